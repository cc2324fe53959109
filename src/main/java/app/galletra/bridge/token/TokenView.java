/*
 * View contract for the token flow, where onToken receives the token string that
 * TokenCallbackAdapter forwards.
 */
package app.galletra.bridge.token;

import core.mvp.BaseView;

public interface TokenView extends BaseView {
    void onToken(String token);
}
