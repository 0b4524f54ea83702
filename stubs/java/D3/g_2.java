// Stand-in for the supplier of a BadConfigException.
package D3;

import java.util.function.Supplier;

public final class g_2 implements Supplier<b_2> {
    public g_2(int kind) {
    }

    @Override
    public b_2 get() {
        return new b_2(null);
    }
}
