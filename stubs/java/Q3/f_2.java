// Stand-in for Flutter's MethodChannel.MethodCallHandler.
package Q3;

public interface f_2 {
    void onMethodCall(String method, Object arguments, P3.i_2 result);
}
