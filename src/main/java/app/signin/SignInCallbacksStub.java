/*
 * Handles incoming binder calls for the sign-in callbacks and dispatches them by transaction code.
 * Each recognised code reads its arguments from the parcel through zac.zaa with the matching
 * CREATOR. Only code 8 passes its value, a ResolveAccountResponse, on to a subclass through
 * onResolveAccount.
 */
package app.signin;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

public abstract class SignInCallbacksStub extends zab implements SignInCallbacks {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }
    @Override
    protected final boolean zaa(int code, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 3:
                zac.zaa(parcel, ConnectionResult.CREATOR);
                zac.zaa(parcel, SignInResponse.CREATOR);
                break;
            case 4:
                zac.zaa(parcel, Status.CREATOR);
                break;
            case 6:
                zac.zaa(parcel, Status.CREATOR);
                break;
            case 7:
                zac.zaa(parcel, Status.CREATOR);
                zac.zaa(parcel, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                onResolveAccount((ResolveAccountResponse) zac.zaa(parcel, ResolveAccountResponse.CREATOR));
                break;
            case 9:
                zac.zaa(parcel, TokenResponse.CREATOR);
                break;
            default:
                // An unrecognised code returns false without writing a reply.
                return false;
        }
        // Every recognised code, including those whose arguments are discarded, writes a
        // no-exception reply and reports the call as handled.
        reply.writeNoException();
        return true;
    }
}
