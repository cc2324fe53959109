/*
 * Second policy prompt, opened when the first dialog is cancelled: agree and refuse both close it,
 * then report to SdkState.policyCallback through onPositiveBtnClick or onNegativeBtnClick when a
 * callback is set. It does not override onBackPressed, so the back key finishes it without calling
 * either callback.
 */
package com.ixtania.sdk.useragreement.policy.view;

import android.os.Bundle;
import android.view.View;

import com.ixtania.sdk.useragreement.R;
import com.ixtania.sdk.useragreement.SdkState;
import com.ixtania.sdk.useragreement.base.BaseActivity;

import app.model.impl.ConfigModelHolder;
import app.listener.Refreshable;
import app.model.base.ModelHolder;

/**
 * 隐私协议第二阶段dialog
 */
public class PolicySecondDialogActivity extends BaseActivity implements Refreshable {

    public ConfigModelHolder presenter;

    @Override
    public final void initView()
    {
        setContentView(R.layout.uasdk_activity_policy_second_dialog);
    }

    @Override
    public final ModelHolder getPresenter()
    {
        return presenter;
    }

    /**
     * presenter.view is this activity, bound in BaseActivity.onCreate, so the cast to Refreshable
     * reaches this activity's close.
     */
    public void onClick(View v)
    {
        int id = v.getId();
        //同意
        if (id == R.id.btn_second_positive)
        {
            ((Refreshable) presenter.view).close();
            if (SdkState.policyCallback != null)
                SdkState.policyCallback.onPositiveBtnClick();
        }
        //拒绝
        else if (id == R.id.btn_second_negative)
        {
            ((Refreshable) presenter.view).close();
            if (SdkState.policyCallback != null)
                SdkState.policyCallback.onNegativeBtnClick();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uasdk_activity_policy_second_dialog);
    }

    /**
     * Empty: this dialog fills no views at runtime.
     */
    @Override
    public final void initData()
    {

    }

    @Override
    public final void close()
    {
        finish();
    }

    @Override
    public final void createPresenter()
    {
        presenter = new ConfigModelHolder();
    }
}
