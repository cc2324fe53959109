/*
 * Concrete token presenter; each instance gets its own new TokenHolder in resultHolder.
 */
package app.galletra.bridge.token.callback;

import app.galletra.bridge.token.TokenPresenter;
import app.galletra.bridge.token.params.TokenHolder;

public class TokenPresenterHolder extends TokenPresenter {
    public TokenHolder resultHolder = new TokenHolder();
}
