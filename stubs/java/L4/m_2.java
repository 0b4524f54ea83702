// Stand-in for OkHttp's Platform.
package L4;

public final class m_2 {
    public static final m_2 a = new m_2();

    // The stack trace of where a call was made, kept to report a leaked response.
    public Object g() {
        return new Throwable("response.body().close()");
    }
}
