/*
 * Base activity that fixes the startup order: onCreate creates the presenter, binds this activity
 * as its view, then runs initView and initData; onDestroy clears the binding.
 */
package com.ixtania.sdk.useragreement.base;

import android.app.Activity;
import android.os.Bundle;

import app.model.base.Model;
import app.model.base.ModelHolder;

/**
 * activity基类
 */
public abstract class BaseActivity<P extends ModelHolder, V extends Model>
        extends Activity
{

    /**
     * mvp模型中的持有者
     */
    public abstract P getPresenter();


    /**
     * createPresenter must set the field that getPresenter returns, since it is read right after;
     * the cast requires every subclass to implement Model.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //创建presenter
        createPresenter();
        //view绑定presenter
        if (getPresenter() != null)
            getPresenter().view = (Model) this;
        initView();
        initData();
    }

    /**
     * 创建presenter实例
     */
    public abstract void createPresenter();

    /**
     * 创建view
     */
    public abstract void initView();

    /**
     * 执行view逻辑
     */
    public abstract void initData();

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        //view解绑presenter
        if (getPresenter() != null)
            getPresenter().view = null;
    }
}
