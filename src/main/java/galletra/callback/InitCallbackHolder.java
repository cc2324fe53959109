/*
 * Presenter for the init flow, typed on BaseView; InitCallbackAdapter takes one in its
 * constructor.
 */
package galletra.callback;

import core.mvp.BasePresenter;
import core.mvp.BaseView;
import galletra.init.InitHolder;

public class InitCallbackHolder extends BasePresenter<BaseView> {
    /**
     * Each presenter owns its own fresh InitHolder.
     */
    public InitHolder holder = new InitHolder();
}
