// Stand-in for kotlinx.coroutines' Job key.
package u4;

public final class s_2 {
    public static final Object h = new Object();
}
