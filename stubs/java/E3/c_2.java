// Stand-in for WireGuard's KeyFormatException.
package E3;

public final class c_2 extends Exception {
    public c_2(String message) {
        super(message);
    }
}
