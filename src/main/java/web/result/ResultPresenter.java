/*
 * Abstract presenter base for result handling, typed to the plain BaseView.
 */
package web.result;

import core.mvp.BasePresenter;
import core.mvp.BaseView;

public abstract class ResultPresenter extends BasePresenter<BaseView> {
}
