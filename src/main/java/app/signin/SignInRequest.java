package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import y3.j0_2;

/** * Request for a Service#signIn request */
public final class SignInRequest extends z3.a_2 {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
    final int version;
    final j0_2 options;
    SignInRequest(int version, j0_2 options) {
        this.version = version;
        this.options = options;
    }
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field ids are 1 for version and 2 for options. They must match the cases in
        // SignInRequestCreator.
        int dataPosition = z3.b_2.a(out);
        z3.b_2.i(out, 1, version);
        z3.b_2.m(out, 2, options, flags, false);
        z3.b_2.b(out, dataPosition);
    }
}
