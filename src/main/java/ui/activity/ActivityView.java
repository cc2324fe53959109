/*
 * View contract for an activity screen that can hide its toolbar or finish itself.
 */
package ui.activity;

import core.mvp.BaseView;

public interface ActivityView extends BaseView {
    void hideToolBar();
    void finishActivity();
}
