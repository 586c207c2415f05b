package app.certindex;

import java.security.cert.X509Certificate;

/** Finds the trusted root certificate that issued a certificate, or null. */
public interface TrustRootIndex {
    X509Certificate findTrustedCert(X509Certificate certificate);
}
