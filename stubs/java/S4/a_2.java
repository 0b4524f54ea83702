// Stand-in for a coroutine context of a job and a dispatcher.
package S4;

public final class a_2 {
    public final u4.W_2 a;
    public final B4.d_2 b;

    private a_2(u4.W_2 a, B4.d_2 b) {
        this.a = a;
        this.b = b;
    }

    public static a_2 y(u4.W_2 job, B4.d_2 dispatcher) {
        return new a_2(job, dispatcher);
    }

    public Object e(Object key) {
        return key == u4.s_2.h ? a : null;
    }
}
