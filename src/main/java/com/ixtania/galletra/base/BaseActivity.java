/*
 * Base Activity that runs a fixed setup order on create and links its presenter to itself as the
 * view for the Activity's lifetime.
 */
package com.ixtania.galletra.base;

import android.app.Activity;
import android.os.Bundle;

import core.mvp.BasePresenter;
import core.mvp.BaseView;

public abstract class BaseActivity<P extends BasePresenter,V extends BaseView> extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
        // A null presenter is allowed and skips the link; the cast requires the subclass to
        // implement BaseView.
        if(getPresenter()!=null){
            getPresenter().view = (BaseView) this;
        }
        findView();
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(getPresenter()!=null){
            getPresenter().view = null;
        }
    }

    public abstract P getPresenter();
    public abstract void initPresenter();
    public abstract void findView();
    public abstract void init();
}
