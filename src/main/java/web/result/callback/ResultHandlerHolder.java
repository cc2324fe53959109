/*
 * Concrete result presenter that carries its own new ParamHolder in holder.
 */
package web.result.callback;

import web.result.ResultPresenter;
import web.result.params.ParamHolder;

public class ResultHandlerHolder extends ResultPresenter {
    public ParamHolder holder = new ParamHolder();
}
