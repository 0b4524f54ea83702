// Stand-in for kotlinx.coroutines' CoroutineScope() and launch.
package u4;

public final class v_2 {
    public static z4.c_2 b(S4.a_2 context) {
        return new z4.c_2(context);
    }

    public static void m(z4.c_2 scope, S4.a_2 context, Runnable block, int mask) {
        S4.a_2 target = context != null ? context : scope.g;
        ((k0_2) target.e(s_2.h)).start(target.b.a, block);
    }
}
