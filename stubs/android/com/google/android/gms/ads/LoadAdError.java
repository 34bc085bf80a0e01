// Stand-in: the ads SDK's load error.
package com.google.android.gms.ads;

/**
 * Does not extend AdError, unlike the SDK's LoadAdError.
 */
public class LoadAdError {
}
