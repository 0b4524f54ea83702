// Stand-in for WireGuard's ParseException: g is the type that was being parsed.
package D3;

public final class k_2 extends Exception {
    public final Class<?> g;

    public k_2(Class<?> g, String text) {
        super("Cannot parse '" + text + "' as " + g.getSimpleName());
        this.g = g;
    }
}
