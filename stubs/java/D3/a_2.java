// Stand-in for WireGuard's Attribute: one "key = value" line.
package D3;

import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class a_2 {
    public static final Pattern d = Pattern.compile("\\s*,\\s*");
    private static final Pattern LINE = Pattern.compile("\\s*(\\w+)\\s*=\\s*(.*?)\\s*");
    public final String a;
    public final String b;

    private a_2(String a, String b) {
        this.a = a;
        this.b = b;
    }

    public static Optional<a_2> a(String line) {
        Matcher matcher = LINE.matcher(line);
        return matcher.matches() ? Optional.of(new a_2(matcher.group(1), matcher.group(2))) : Optional.empty();
    }
}
