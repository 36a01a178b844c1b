package app.signin;

/** * Default implementation of {@link SignInCallbacks}. */
public class DefaultSignInCallbacks extends SignInCallbacksStub {
    @Override
    public void onResolveAccount(ResolveAccountResponse response) {
    }
}
