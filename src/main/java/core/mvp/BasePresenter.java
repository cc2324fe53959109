/*
 * Generic presenter base holding one public view reference, which stays null until something
 * assigns it.
 */
package core.mvp;

public abstract class BasePresenter<V extends BaseView> {
    public V       view;
}
