// Stand-in for kotlinx.coroutines' Dispatchers.
package u4;

public final class D_2 {
    public static final B4.e_2 a = new B4.e_2();
}
