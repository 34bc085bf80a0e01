// Stand-in: the ads SDK's ad error.
package a4;

public class a_2 {
}
