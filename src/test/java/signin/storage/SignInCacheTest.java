/*
 * Checks that SignInCache finds the default account in the "com.google.android.gms.signin"
 * preferences. The key defaultGoogleSignInAccount holds an id, and googleSignInAccount:<id> holds
 * that account's JSON.
 */
package signin.storage;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInCacheTest {
    @Test
    public void returnsTheStoredDefaultAccount() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("com.google.android.gms.signin", 0).edit()
                .putString("defaultGoogleSignInAccount", "42")
                .putString("googleSignInAccount:42", "{\"id\":\"42\",\"email\":\"driver@example.com\","
                        + "\"expirationTime\":\"4102444800\",\"obfuscatedIdentifier\":\"obf42\","
                        + "\"grantedScopes\":[\"email\"]}")
                .commit();
        GoogleSignInAccount account = SignInCache.getInstance(context).getDefaultSignInAccount();
        assertEquals("42", account.getId());
        assertEquals("driver@example.com", account.getEmail());
    }
}
