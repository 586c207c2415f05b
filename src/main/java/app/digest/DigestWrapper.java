/*
 * Holds one MessageDigest instance so a pool can hand it out and take it back.
 */
package app.digest;

import java.security.MessageDigest;

/** A pooled message digest. */
public final class DigestWrapper {
    public final MessageDigest messageDigest;

    public DigestWrapper(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
