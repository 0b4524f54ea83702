// Stand-in for Kotlin's String.startsWith(prefix, ignoreCase).
package t4;

public final class n_2 {
    public static boolean G(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }
}
