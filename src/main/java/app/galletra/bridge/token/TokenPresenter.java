/*
 * Abstract presenter base for the token flow, bound to TokenView; it adds no members of its own.
 */
package app.galletra.bridge.token;

import core.mvp.BasePresenter;

public abstract class TokenPresenter extends BasePresenter<TokenView> {
}
