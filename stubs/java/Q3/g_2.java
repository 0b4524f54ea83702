// Stand-in for Flutter's MethodChannel: no Dart side is here, so calls to it are logged.
package Q3;

import android.util.Log;

public final class g_2 {
    public final String a;
    // The handler that the Dart side's calls reach.
    public f_2 c;

    public g_2(String a) {
        this.a = a;
    }

    public void b(f_2 handler) {
        c = handler;
    }

    public void a(String method, Object arguments) {
        Log.d("MethodChannel", a + " " + method + " " + arguments);
    }
}
