/*
 * Holds the result of a sign-in call, an int result code and an optional Intent, along with a
 * version, and exposes it as a Result whose Status depends only on the result code. It writes
 * version, result code and intent as safe-parcel fields 1, 2 and 3, which SignInResponseCreator
 * reads back in any order.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** * Response to a signIn request. */
public final class SignInResponse extends AbstractSafeParcelable implements Result {
    /**
     * Must stay public, static and named CREATOR so that Android can find it when unparceling.
     */
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
    final int version;
    private Intent intent;
    private int resultCode;
    public SignInResponse() {
        // Gives version 2, result code 0, which getStatus reports as success, and no intent.
        this(2, 0, null);
    }
    /** * @return Obtain the status for this response */
    @Override
    public final Status getStatus() {
        // Only resultCode 0 gives Status.RESULT_SUCCESS; any other value, negative included, gives
        // Status.RESULT_CANCELED.
        if (resultCode == 0) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int dataPosition = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, version);
        SafeParcelWriter.writeInt(out, 2, resultCode);
        // With the false flag, a null intent is left out of the parcel.
        SafeParcelWriter.writeParcelable(out, 3, intent, flags, false);
        SafeParcelWriter.finishObjectHeader(out, dataPosition);
    }
    /**
     * Package-private; used by the public constructor and by SignInResponseCreator.
     */
    SignInResponse(int version, int resultCode, Intent intent) {
        this.version = version;
        this.resultCode = resultCode;
        this.intent = intent;
    }
}
