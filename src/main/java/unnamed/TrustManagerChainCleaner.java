/*
 * Cleans a server certificate chain by passing it to the platform's
 * X509TrustManagerExtensions.checkServerTrusted with auth type RSA and the hostname, then returns
 * the list that call yields. Two cleaners are equal when they hold the same trustManager instance,
 * and hashCode uses that instance's identity hash so it stays consistent with equals.
 */
package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class TrustManagerChainCleaner extends CertificateChainCleaner {

    public final X509TrustManager trustManager;
    public final X509TrustManagerExtensions extensions;

    public TrustManagerChainCleaner(X509TrustManager trustManager, X509TrustManagerExtensions extensions) {
        this.trustManager = trustManager;
        this.extensions = extensions;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TrustManagerChainCleaner && ((TrustManagerChainCleaner) other).trustManager == this.trustManager;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.trustManager);
    }

    @Override
    public List cleanChain(String hostname, List chain) {
        try {
            chain.getClass();
            hostname.getClass();
            // The list is converted to an array because checkServerTrusted takes an
            // X509Certificate[].
            X509Certificate[] certs = (X509Certificate[]) chain.toArray(new X509Certificate[0]);
            try {
                List<X509Certificate> checked = this.extensions.checkServerTrusted(certs, "RSA", hostname);
                checked.getClass();
                return checked;
            } catch (CertificateException e) {
                // A failed check surfaces as SSLPeerUnverifiedException carrying the original
                // message, with the CertificateException kept as its cause.
                Throwable wrapped = new SSLPeerUnverifiedException(e.getMessage());
                wrapped.initCause(e);
                throw wrapped;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
