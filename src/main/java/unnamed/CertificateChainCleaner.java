package unnamed;

import java.util.List;

/**
 * Turns the chain a server sent into the chain that is trusted for the host.
 */
public abstract class CertificateChainCleaner {
    public abstract List cleanChain(String hostname, List chain);
}
