/*
 * Robolectric tests for the sign-in parcel types and callback binder. A SignInResponse that is
 * written, read back and written again must give identical bytes. A raw transaction 8 sent to
 * SignInCallbacksStub must be decoded and delivered to onResolveAccount.
 */
package app.signin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Parcel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zac;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInBinderTest {
    @Test
    public void signInResponseSurvivesAParcelRoundTrip() {
        SignInResponse sent = new SignInResponse(2, 4, new Intent("com.example.RESOLVE"));
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed before reading. Otherwise createFromParcel would start
        // after the data just written.
        parcel.setDataPosition(0);
        SignInResponse read = SignInResponse.CREATOR.createFromParcel(parcel);
        Parcel again = Parcel.obtain();
        read.writeToParcel(again, 0);
        assertEquals(2, read.version);
        // assertSame requires the very Status.RESULT_CANCELED object, not just an equal status.
        assertSame(Status.RESULT_CANCELED, read.getStatus());
        // Comparing the marshalled bytes of both parcels shows that the read copy writes exactly
        // what the original wrote.
        assertArrayEquals(parcel.marshall(), again.marshall());
    }

    @Test
    public void transactionEightReachesOnResolveAccount() throws Exception {
        // A one-element array lets the anonymous callback store the response, because a captured
        // local must be effectively final.
        ResolveAccountResponse[] received = new ResolveAccountResponse[1];
        SignInCallbacksStub callbacks = new SignInCallbacksStub() {
            @Override
            public void onResolveAccount(ResolveAccountResponse response) {
                received[0] = response;
            }
        };
        Parcel data = Parcel.obtain();
        // The parcel is laid out as an incoming binder call: interface token first, then the
        // response written by zac.zad. It is then rewound so the stub reads from the start.
        data.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
        zac.zad(data, new ResolveAccountResponse(1, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED), null));
        data.setDataPosition(0);
        callbacks.transact(8, data, Parcel.obtain(), 0);
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, received[0].getConnectionResult().getErrorCode());
    }
}
