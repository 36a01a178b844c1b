package app.signin;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * The descriptor string must equal the one the remote side uses, or its transactions are not
 * matched to this stub.
 */
public abstract class SignInCallbacksStub extends i4.b_2 implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }
    @Override
    protected final boolean z2(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        Status status;
        // Each case reads its arguments in the order the caller wrote them. For example, code 3
        // reads the connection result before the SignInResponse. Only code 8 is passed on, to
        // onResolveAccount.
        switch (code) {
            case 3:
                v3.b_2 connectionResult = i4.c_2.a(parcel, v3.b_2.CREATOR);
                SignInResponse signInResponse = i4.c_2.a(parcel, SignInResponse.CREATOR);
                break;
            case 4:
                status = i4.c_2.a(parcel, Status.CREATOR);
                break;
            case 6:
                status = i4.c_2.a(parcel, Status.CREATOR);
                break;
            case 7:
                status = i4.c_2.a(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = i4.c_2.a(parcel, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                onResolveAccount(i4.c_2.a(parcel, ResolveAccountResponse.CREATOR));
                break;
            case 9:
                TokenResponse tokenResponse = i4.c_2.a(parcel, TokenResponse.CREATOR);
                break;
            // An unknown code returns false and writes nothing to reply.
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
