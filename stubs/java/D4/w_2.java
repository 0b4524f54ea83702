// Stand-in for OkHttp's RequestBody of bytes.
package D4;

public final class w_2 {
    public final r_2 a;
    public final int b;
    public final byte[] c;
    public final int d;

    public w_2(r_2 a, int b, byte[] c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
