/*
 * Carries a version and a zat options value for a sign-in call and writes them as safe-parcel
 * fields 1 and 2, the ids SignInRequestCreator reads back.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.zat;

/** * Request for a Service#signIn request */
public final class SignInRequest extends AbstractSafeParcelable {
    /**
     * Must stay public, static and named CREATOR so that Android can find it when unparceling.
     */
    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
    final int version;
    final zat options;
    SignInRequest(int version, zat options) {
        this.version = version;
        this.options = options;
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int dataPosition = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, version);
        // With the false flag, null options are left out of the parcel, and the reader then keeps
        // null for them.
        SafeParcelWriter.writeParcelable(out, 2, options, flags, false);
        SafeParcelWriter.finishObjectHeader(out, dataPosition);
    }
}
