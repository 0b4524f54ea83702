// Stand-in for WireGuard's BadConfigException.
package D3;

/**
 * Carries only a cause, unlike WireGuard's exception, which also names a section, location and
 * reason.
 */
public final class b_2 extends Exception {
    public b_2(Throwable cause) {
        super("Invalid tunnel config" + (cause == null ? "" : ": " + cause.getMessage()), cause);
    }
}
