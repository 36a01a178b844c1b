/*
 * An immutable options value for a Google Play services Api, exposed through the shared DEFAULT
 * constant. The constructor stores fixed defaults whatever it is given, so every instance holds
 * false flags and null strings and Longs. Because equals and hashCode compare only those fields,
 * any two instances are equal.
 */
package api.options;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.signin.zaf;

public final class SignInOptions implements Api.ApiOptions.Optional {
    /**
     * Shared default instance; its arguments already match the values the constructor stores.
     */
    public static final SignInOptions DEFAULT = new SignInOptions(false, false, null, false, null, null, false, null, null, null);
    private final String accountName;
    private final boolean forceCodeForRefreshToken;
    private final boolean forceRefresh;
    private final String idToken;
    private final boolean idTokenRequested;
    private final Long issuedAt;
    private final Long expirationTime;
    private final String serverClientId;
    private final boolean serverAuthRequested;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SignInOptions)) {
            return false;
        }
        SignInOptions signInOptions = (SignInOptions) obj;
        // Compares the four flags with == and the string and Long fields with Objects.equal,
        // stopping at the first mismatch.
        return this.forceCodeForRefreshToken == signInOptions.forceCodeForRefreshToken && this.serverAuthRequested == signInOptions.serverAuthRequested && Objects.equal(this.accountName, signInOptions.accountName) && this.idTokenRequested == signInOptions.idTokenRequested && this.forceRefresh == signInOptions.forceRefresh && Objects.equal(this.idToken, signInOptions.idToken) && Objects.equal(this.serverClientId, signInOptions.serverClientId) && Objects.equal(this.expirationTime, signInOptions.expirationTime) && Objects.equal(this.issuedAt, signInOptions.issuedAt);
    }

    @Override
    public final int hashCode() {
        // The null slots take the place of the non-flag fields, so the hash depends only on the
        // four flags, which equal instances always share.
        return Objects.hashCode(this.forceCodeForRefreshToken, this.serverAuthRequested, null, this.idTokenRequested, this.forceRefresh, null, null, null, null);
    }

    // The arguments are ignored: every instance holds the default values.
    SignInOptions(boolean forceCodeForRefreshToken, boolean serverAuthRequested, String accountName, boolean idTokenRequested, String idToken, String serverClientId, boolean forceRefresh, Long expirationTime, Long issuedAt, zaf apiOptionsFlags) {
        this.forceCodeForRefreshToken = false;
        this.serverAuthRequested = false;
        this.accountName = null;
        this.idTokenRequested = false;
        this.forceRefresh = false;
        this.idToken = null;
        this.serverClientId = null;
        this.expirationTime = null;
        this.issuedAt = null;
    }
}
