// Stand-in for Flutter's FlutterActivity: the Flutter engine is a host that isn't here.
package G3;

import android.app.Activity;

public class d_2 extends Activity {
}
