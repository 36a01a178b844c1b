package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import y3.l0_2;

/** * Response to resolving an account. */
public final class ResolveAccountResponse extends z3.a_2 {
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();
    final int version;
    private final v3.b_2 connectionResult;
    private final l0_2 account;
    ResolveAccountResponse(int version, v3.b_2 connectionResult, l0_2 account) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.account = account;
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field ids are 1 version, 2 connectionResult and 3 account. They must match the cases in
        // ResolveAccountResponseCreator.
        int dataPosition = z3.b_2.a(out);
        z3.b_2.i(out, 1, version);
        z3.b_2.m(out, 2, connectionResult, flags, false);
        z3.b_2.m(out, 3, account, flags, false);
        z3.b_2.b(out, dataPosition);
    }
    /**
     * Returns null when the parcel had no field 2.
     */
    public final v3.b_2 getConnectionResult() {
        return connectionResult;
    }
    /**
     * Returns null when the parcel had no field 3.
     */
    public final l0_2 getAccountInfo() {
        return account;
    }
}
