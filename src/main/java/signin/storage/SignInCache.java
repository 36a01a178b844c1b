/*
 * Reads the default Google sign-in account from a private SharedPreferences file through one
 * process-wide instance. getInstance creates that instance once under a static lock.
 * getDefaultSignInAccount then looks up the stored account id and, with it, the account's JSON,
 * each read taken under the instance lock.
 */
package signin.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;

public class SignInCache {
    /**
     * Returns null when no id is stored, the id is empty, no JSON exists under the scoped key, or
     * GoogleSignInAccount.zab throws JSONException.
     */
    public GoogleSignInAccount getDefaultSignInAccount() {
        String accountId = readString("defaultGoogleSignInAccount");
        GoogleSignInAccount googleSignInAccount = null;
        if (!TextUtils.isEmpty(accountId)) {
            String accountJson = readString(buildScopedKey("googleSignInAccount", accountId));
            if (accountJson != null) {
                try {
                    googleSignInAccount = GoogleSignInAccount.zab(accountJson);
                } catch (JSONException unused) {
                }
            }
        }
        return googleSignInAccount;
    }

    private static final String buildScopedKey(String prefix, String id) {
        // Joins prefix and id with a colon, so "googleSignInAccount" and "42" give
        // "googleSignInAccount:42"; the builder is sized to that length up front.
        return new StringBuilder(prefix.length() + 1 + String.valueOf(id).length()).append(prefix).append(":").append(id).toString();
    }

    private final Lock lock = new ReentrantLock();
    @GuardedBy("mLk")
    private final SharedPreferences preferences;
    @GuardedBy("sLk")
    private static SignInCache instance;
    private static final Lock instanceLock = new ReentrantLock();

    protected final String readString(String key) {
        this.lock.lock();
        try {
            return this.preferences.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }

    SignInCache(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    public static SignInCache getInstance(Context context) {
        Preconditions.checkNotNull(context);
        instanceLock.lock();
        try {
            if (instance == null) {
                // Keeps the application context, so the first call's context decides the
                // preferences and later contexts are ignored.
                instance = new SignInCache(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }
}
