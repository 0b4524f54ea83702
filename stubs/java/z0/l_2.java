// Stand-in for WireGuard's KeyPair: the X25519 public key comes from the JDK.
package z0;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPrivateKeySpec;
import java.security.spec.XECPublicKeySpec;

import javax.crypto.KeyAgreement;

public final class l_2 {
    public final E3.b_2 h;
    public final E3.b_2 i;

    public l_2(E3.b_2 h) {
        this.h = h;
        try {
            // The public key is the private scalar times the base point, u = 9.
            KeyFactory factory = KeyFactory.getInstance("XDH");
            KeyAgreement agreement = KeyAgreement.getInstance("XDH");
            agreement.init(factory.generatePrivate(new XECPrivateKeySpec(NamedParameterSpec.X25519, h.a)));
            agreement.doPhase(factory.generatePublic(
                    new XECPublicKeySpec(NamedParameterSpec.X25519, BigInteger.valueOf(9))), true);
            i = new E3.b_2(agreement.generateSecret());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
