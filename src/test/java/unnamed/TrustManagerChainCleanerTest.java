/*
 * Runs TrustManagerChainCleaner under Robolectric against a trust store holding one certificate
 * loaded from PEM test resources. When the CA is trusted, a chain of just the leaf is cleaned to
 * the leaf followed by that CA. When the chain is rejected, the cleaner throws
 * SSLPeerUnverifiedException with the platform's CertificateException as its cause.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.http.X509TrustManagerExtensions;

import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrustManagerChainCleanerTest {

    static Certificate pem(String name) throws Exception {
        // Parses an X.509 certificate from a resource at the classpath root, such as /ca.pem.
        return CertificateFactory.getInstance("X.509").generateCertificate(TrustManagerChainCleanerTest.class.getResourceAsStream("/" + name));
    }

    // A cleaner over the platform's default trust manager, trusting only the given certificate.
    static TrustManagerChainCleaner trusting(Certificate anchor) throws Exception {
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        // load(null, null) initializes an empty store, which must happen before entries can be
        // set.
        store.load(null, null);
        store.setCertificateEntry("anchor", anchor);
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(store);
        // The cast assumes the factory's first trust manager is an X509TrustManager.
        X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
        return new TrustManagerChainCleaner(trustManager, new X509TrustManagerExtensions(trustManager));
    }

    @Test
    public void cleansALeafToTheLeafAndItsCa() throws Exception {
        Certificate ca = pem("ca.pem");
        Certificate leaf = pem("leaf.pem");
        assertEquals(List.of(leaf, ca), trusting(ca).cleanChain("example.com", List.of(leaf)));
    }

    @Test
    public void aRejectedChainThrowsSslPeerUnverifiedWithThePlatformsCause() throws Exception {
        try {
            // Only the leaf is trusted, and a chain holding only the CA does not lead to it, so
            // the platform rejects the chain.
            trusting(pem("leaf.pem")).cleanChain("example.com", List.of(pem("ca.pem")));
            fail();
        } catch (Exception e) {
            assertEquals(SSLPeerUnverifiedException.class, e.getClass());
            // The platform's CertificateException is kept as the cause.
            assertTrue(e.getCause() instanceof CertificateException);
        }
    }
}
