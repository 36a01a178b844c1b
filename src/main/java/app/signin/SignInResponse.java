package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/** * Response to a signIn request. */
public final class SignInResponse extends z3.a_2 implements w3.d_2 {
    /**
     * The field ids written here (1 version, 2 resultCode, 3 intent) must match the case labels in
     * SignInResponseCreator.
     */
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
    final int version;
    private Intent intent;
    private int resultCode;
    /**
     * Defaults to version 2, resultCode 0 and no intent.
     */
    public SignInResponse() {
        this(2, 0, null);
    }
    /** * @return Obtain the status for this response */
    @Override
    public final Status a() {
        // Only resultCode 0 gives Status.k; any other value, negative included, gives Status.o.
        if (resultCode == 0) {
            return Status.k;
        }
        return Status.o;
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int dataPosition = z3.b_2.a(out);
        z3.b_2.i(out, 1, version);
        z3.b_2.i(out, 2, resultCode);
        z3.b_2.m(out, 3, intent, flags, false);
        z3.b_2.b(out, dataPosition);
    }
    SignInResponse(int version, int resultCode, Intent intent) {
        this.version = version;
        this.resultCode = resultCode;
        this.intent = intent;
    }
}
