// Stand-in for Kotlin's CharSequence.isBlank.
package t4;

public final class f_2 {
    public static boolean O(CharSequence text) {
        return text.chars().allMatch(Character::isWhitespace);
    }
}
