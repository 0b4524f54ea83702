// Stand-in for OkHttpClient.
package D4;

public final class t_2 {
    public final int r;
    public final int s;
    public final N1.u_2 g = new N1.u_2();

    /**
     * The builder's t is not kept, while OkHttpClient keeps every timeout its builder sets.
     */
    public t_2(s_2 builder) {
        r = builder.r;
        s = builder.s;
    }
}
