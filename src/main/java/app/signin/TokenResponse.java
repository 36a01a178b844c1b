/*
 * Holds a list of scopes and a token string as a Result that reports success only when a token is
 * present. It writes the scopes as safe-parcel field 1 and the token as field 2, the ids
 * TokenResponseCreator reads back.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class TokenResponse extends AbstractSafeParcelable implements Result {
    /**
     * Must stay public, static and named CREATOR so that Android can find it when unparceling.
     */
    public static final Parcelable.Creator<TokenResponse> CREATOR = new TokenResponseCreator();
    private final List<String> scopes;
    private final String token;
    public TokenResponse(List<String> scopes, String token) {
        this.scopes = scopes;
        this.token = token;
    }
    @Override
    public final Status getStatus() {
        // Any non-null token gives Status.RESULT_SUCCESS. A null token, which is also what a parcel
        // without field 2 produces, gives Status.RESULT_CANCELED.
        if (token != null) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int dataPosition = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeStringList(out, 1, scopes, false);
        // With the false flag, a null scope list or token is left out of the parcel, and the
        // reader keeps null for it.
        SafeParcelWriter.writeString(out, 2, token, false);
        SafeParcelWriter.finishObjectHeader(out, dataPosition);
    }
}
