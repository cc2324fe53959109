/*
 * Empty marker interface that serves as the bound for BasePresenter's view type.
 */
package core.mvp;

public interface BaseView {
}
