/*
 * Signs a purchase JSON with a fresh RSA key, then checks that SignatureVerifier.verifyPurchase
 * accepts it, rejects an altered payload and rejects an empty signature.
 */
package app.dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class SignatureVerifierTest {
    @Test
    public void goodSignatureVerifiesChangedPayloadAndEmptyArgumentDoNot() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        // The public key is passed as Base64 of its X.509 encoding.
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);
        String data = "{\"productId\":\"com.photo.photocreatepdf4.iab.product.forever\",\"purchaseState\":1}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(data.getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.DEFAULT);

        assertTrue(SignatureVerifier.verifyPurchase(key, data, signature));
        // Replacing '1' with '2' changes only purchaseState, so the unchanged signature no longer
        // matches.
        assertFalse(SignatureVerifier.verifyPurchase(key, data.replace('1', '2'), signature));
        assertFalse(SignatureVerifier.verifyPurchase(key, data, ""));
    }
}
