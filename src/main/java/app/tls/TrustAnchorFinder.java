/*
 * Finds the trusted root certificate for a given certificate by reflectively calling a lookup
 * method on an X509TrustManager. findTrustedCert invokes that method with the certificate and
 * returns the anchor's certificate, or null when nothing matches or the method throws. Equality
 * and the hash code depend on both the manager and the method.
 */
package app.tls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import app.certindex.TrustRootIndex;

public final class TrustAnchorFinder implements TrustRootIndex {

    /**
     * Invoked on trustManager with one X509Certificate argument, and its result is cast to
     * TrustAnchor.
     */
    public final Method findTrustAnchorMethod;

    public final X509TrustManager trustManager;

    public TrustAnchorFinder(X509TrustManager x509TrustManager, Method method) {
        this.findTrustAnchorMethod = method;
        this.trustManager = x509TrustManager;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TrustAnchorFinder)) {
            return false;
        }
        TrustAnchorFinder other = (TrustAnchorFinder) obj;
        return this.trustManager.equals(other.trustManager) && this.findTrustAnchorMethod.equals(other.findTrustAnchorMethod);
    }

    @Override
    public final X509Certificate findTrustedCert(X509Certificate x509Certificate) {
        try {
            TrustAnchor trustAnchor = (TrustAnchor) this.findTrustAnchorMethod.invoke(this.trustManager, x509Certificate);
            if (trustAnchor != null) {
                return trustAnchor.getTrustedCert();
            }
            // When no anchor is found the result is null rather than an exception.
            return null;
        } catch (IllegalAccessException e2) {
            // An inaccessible method is treated as an impossible state and raised as an Error
            // instead of being returned as null.
            throw new AssertionError("unable to get issues and signature", e2);
        } catch (InvocationTargetException unused) {
            // An exception thrown inside the looked-up method counts as no trusted certificate.
            return null;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields as equals, so equal finders always hash alike.
        return this.trustManager.hashCode() + (this.findTrustAnchorMethod.hashCode() * 31);
    }

}
