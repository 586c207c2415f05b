/*
 * Login reply's user part: every UserInfo field plus the session token and whether the account was
 * just created.
 */
package model;

/** The user part of a login reply. */
public class UserData extends UserInfo {
    private String token;
    private boolean newAccount;

    public String getToken() { return token; }
    public boolean isNewAccount() { return newAccount; }

    @Override
    public String toString() {
        // Only the id and the new-account flag are printed, so the token stays out of logged text.
        return "UserData{id=" + getId() + ", newAccount=" + newAccount + "}";
    }
}
