/*
 * Abstract presenter base bound to ActivityView; it adds no members of its own.
 */
package ui.activity;

import core.mvp.BasePresenter;

public abstract class ActivityPresenter extends BasePresenter<ActivityView> {
}
