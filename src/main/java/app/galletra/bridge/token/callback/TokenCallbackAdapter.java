/*
 * Casts a successful result to a String and hands it to the view of the wrapped
 * TokenPresenterHolder; errors are received and ignored.
 */
package app.galletra.bridge.token.callback;

import com.ixtania.galletra.entity.SDKError;

import core.mvp.Callback;

public class TokenCallbackAdapter implements Callback {
    public final TokenPresenterHolder presenter;

    public TokenCallbackAdapter(TokenPresenterHolder presenterHolder) {
        this.presenter = presenterHolder;
    }

    @Override
    public void onSuccess(Object o, Object... args) {
        // Throws ClassCastException unless the success value is a String, which
        // TokenResultCallback.parse yields.
        String token = (String) o;
        // The holder's view must be assigned before a result arrives, or this throws
        // NullPointerException.
        presenter.view.onToken(token);
    }

    @Override
    public void onError(SDKError error) {
    }
}
