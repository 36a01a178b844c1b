/*
 * Sends sign-in calls over an IBinder for the service interface named in the constructor. signIn
 * writes the request and then the callbacks object into a parcel from zaa and passes it with code
 * 12 to zac.
 */
package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

public final class SignInServiceProxy extends zaa {
    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }
    public final void signIn(SignInRequest request, SignInCallbacks callbacks) throws RemoteException {
        Parcel data = zaa();
        zac.zad(data, request);
        zac.zae(data, callbacks);
        zac(12, data);
    }
}
