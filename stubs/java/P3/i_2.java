// Stand-in for Flutter's MethodChannel.Result.
package P3;

public interface i_2 {
    void c(Object result);

    void a(String code, String message, Object details);

    void b();
}
