package app.signin;

import android.os.IInterface;
import android.os.RemoteException;

/** * Callbacks for sign-in responses and notifications. */
public interface SignInCallbacks extends IInterface {
    /**
     * Receives the response that transaction code 8 delivers to SignInCallbacksStub.
     */
    void onResolveAccount(ResolveAccountResponse response) throws RemoteException;
}
