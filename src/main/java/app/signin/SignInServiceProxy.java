package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceProxy extends i4.a_2 {
    SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }
    /**
     * Sent as transaction 12. The request is written before the callbacks, and the remote side
     * reads them in that order.
     */
    public final void signIn(SignInRequest request, SignInCallbacks callbacks) throws RemoteException {
        Parcel data = H();
        i4.c_2.b(data, request);
        i4.c_2.c(data, callbacks);
        r0(12, data);
    }
}
