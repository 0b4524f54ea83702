// Stand-in for Kotlin's String.trimIndent.
package t4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class g_2 {
    public static String y(String text) {
        List<String> lines = new ArrayList<>(Arrays.asList(text.split("\n", -1)));
        if (!lines.isEmpty() && f_2.O(lines.get(0))) lines.remove(0);
        if (!lines.isEmpty() && f_2.O(lines.get(lines.size() - 1))) lines.remove(lines.size() - 1);
        int indent = lines.stream().filter(l -> !f_2.O(l))
                .mapToInt(l -> l.length() - l.stripLeading().length()).min().orElse(0);
        lines.replaceAll(l -> f_2.O(l) ? "" : l.substring(indent));
        return String.join("\n", lines);
    }
}
