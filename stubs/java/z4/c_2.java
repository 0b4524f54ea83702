// Stand-in for kotlinx.coroutines' ContextScope.
package z4;

public final class c_2 {
    public final S4.a_2 g;

    public c_2(S4.a_2 g) {
        this.g = g;
    }
}
