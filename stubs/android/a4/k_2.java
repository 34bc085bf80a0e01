// Stand-in: the ads SDK's load error.
package a4;

public class k_2 {
}
