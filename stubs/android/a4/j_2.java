// Stand-in: the ads SDK's full-screen callback.
package a4;

public abstract class j_2 {
    public abstract void a();

    public abstract void b(a_2 adError);

    public abstract void c();
}
