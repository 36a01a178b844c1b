/*
 * Holds the outcome of resolving an account, a ConnectionResult and a zav value, along with a
 * version, and writes them to a Parcel in the safe-parcel field format. Field 1 is the version, 2
 * the ConnectionResult and 3 the account; ResolveAccountResponseCreator reads the same ids back,
 * so the two classes must change together.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zav;

/** * Response to resolving an account. */
public final class ResolveAccountResponse extends AbstractSafeParcelable {
    /**
     * Android looks this field up by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();
    final int version;
    private final ConnectionResult connectionResult;
    private final zav account;
    ResolveAccountResponse(int version, ConnectionResult connectionResult, zav account) {
        this.version = version;
        this.connectionResult = connectionResult;
        this.account = account;
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned position marks where the object header starts; finishObjectHeader uses it
        // to record the object's length, which the reader later uses to find the end.
        int dataPosition = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, version);
        // With the false flag, a null value is left out rather than written, so the reader finds
        // no such field and keeps its null default.
        SafeParcelWriter.writeParcelable(out, 2, connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(out, 3, account, flags, false);
        SafeParcelWriter.finishObjectHeader(out, dataPosition);
    }
    public final ConnectionResult getConnectionResult() {
        return connectionResult;
    }
    public final zav getAccountInfo() {
        return account;
    }
}
