package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

public final class TokenResponse extends z3.a_2 implements w3.d_2 {
    public static final Parcelable.Creator<TokenResponse> CREATOR = new TokenResponseCreator();
    private final List<String> scopes;
    private final String token;
    public TokenResponse(List<String> scopes, String token) {
        this.scopes = scopes;
        this.token = token;
    }
    @Override
    public final Status a() {
        // Any non-null token gives Status.k. A null token, which is also what a parcel without
        // field 2 produces, gives Status.o.
        if (token != null) {
            return Status.k;
        }
        return Status.o;
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field ids are 1 for scopes and 2 for token. They must match the cases in
        // TokenResponseCreator.
        int dataPosition = z3.b_2.a(out);
        z3.b_2.p(out, 1, scopes, false);
        z3.b_2.n(out, 2, token, false);
        z3.b_2.b(out, dataPosition);
    }
}
