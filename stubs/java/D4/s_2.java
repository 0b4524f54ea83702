// Stand-in for OkHttpClient.Builder: timeouts in milliseconds.
package D4;

public final class s_2 {
    public int r;
    public int s;
    public int t;
}
