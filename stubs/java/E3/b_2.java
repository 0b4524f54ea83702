// Stand-in for WireGuard's Key: 32 bytes, written as base64.
package E3;

import java.util.Base64;

public final class b_2 {
    public final byte[] a;

    public b_2(byte[] a) {
        this.a = a;
    }

    /**
     * WireGuard's Key also demands 44 characters ending in '='; not here.
     */
    public static b_2 c(String base64) throws c_2 {
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new c_2("Key is not base64: " + base64);
        }
        if (bytes.length != 32) throw new c_2("Key is not 32 bytes: " + base64);
        return new b_2(bytes);
    }

    public String d() {
        return Base64.getEncoder().encodeToString(a);
    }
}
