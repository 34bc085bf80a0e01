// Stand-in: the ads SDK's full-screen ad load callback.
package j4;

import a4.k_2;

public class b_2 {
    public void a(k_2 loadAdError) {
    }

    public void b(Object ad) {
    }
}
