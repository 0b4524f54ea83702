// Stand-in for OkHttp's MediaType parser.
package a;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class a_2 {
    private static final Pattern CHARSET = Pattern.compile(";\\s*charset=\"?([^\";\\s]+)", Pattern.CASE_INSENSITIVE);

    public static D4.r_2 m(String text) {
        if (!D4.r_2.c.matcher(text).matches()) throw new IllegalArgumentException("Not a media type: " + text);
        Matcher charset = CHARSET.matcher(text);
        // Takes the first charset, while OkHttp refuses text that names two different ones.
        return new D4.r_2(text, charset.find() ? charset.group(1) : null);
    }
}
