// Stand-in for OkHttp's MediaType.
package D4;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

/**
 * Keeps only the text and charset, not OkHttp's type and subtype.
 */
public final class r_2 {
    private static final String TOKEN = "[\\w!#$%&'*+.^`|~-]+";
    public static final Pattern c = Pattern.compile("\\s*" + TOKEN + "/" + TOKEN
            + "(\\s*;\\s*" + TOKEN + "=(" + TOKEN + "|\"[^\"]*\"))*\\s*");
    private final String text;
    private final String charset;

    public r_2(String text, String charset) {
        this.text = text;
        this.charset = charset;
    }

    public Charset a(Charset fallback) {
        try {
            return charset == null ? fallback : Charset.forName(charset);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }

    @Override
    public String toString() {
        return text;
    }
}
