/*
 * Shows the first privacy-policy prompt as an activity that cannot be left by touching outside or
 * pressing back, so the user has to pick one of its two buttons. initData builds the text from a
 * string resource plus any permissions text from SdkState.config and turns the two bracketed
 * titles into links that open PolicyWebActivity.
 */
package com.ixtania.sdk.useragreement.policy.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.ixtania.sdk.useragreement.R;
import com.ixtania.sdk.useragreement.SdkState;
import com.ixtania.sdk.useragreement.base.BaseActivity;

import app.model.impl.StateModelHolder;
import app.listener.LifecycleListener;
import app.model.base.ModelHolder;

/**
 * 隐私协议第一阶段dialog
 */
public class PolicyDialogActivity extends BaseActivity implements LifecycleListener {


    /**
     * Created in createPresenter, which BaseActivity.onCreate calls before initView and initData.
     */
    public StateModelHolder presenter;

    public TextView contentText;

    @Override
    public final void initView()
    {
        setContentView(R.layout.uasdk_activity_policy_dialog);
        contentText = findViewById(R.id.tv_content);
    }

    @Override
    public final ModelHolder getPresenter()
    {
        return presenter;
    }

    /**
     * Starts the second-stage dialog with an explicit Intent; the cancel branch of onClick calls
     * it right after close.
     */
    @Override
    public final void openSecondDialog()
    {
        //拉起第二个dialog
        Intent intent = new Intent();
        intent.setClass(this,PolicySecondDialogActivity.class);
        startActivity(intent);
    }

    /**
     * 重写点击事件
     */
    public void onClick(View v)
    {
        // presenter.view is this activity, bound in BaseActivity.onCreate. Cancel closes this
        // dialog and opens PolicySecondDialogActivity; agree closes it and reports through the
        // callback.
        int id = v.getId();
        //取消
        if (id == R.id.btn_negative)
        {
            ((LifecycleListener) presenter.view).close();
            ((LifecycleListener) presenter.view).openSecondDialog();
        }
        //同意
        else if (id == R.id.btn_positive)
        {
            ((LifecycleListener) presenter.view).close();
            // policyCallback is a static field that may be unset; the dialog closes either way.
            if (SdkState.policyCallback != null)
                SdkState.policyCallback.onPositiveBtnClick();
        }
    }

    /**
     * 禁止点击外部关闭dialog
     * @param savedInstanceState
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so initView and initData have already run by the time outside
        // touches are disabled.
        setFinishOnTouchOutside(false);
    }

    @Override
    public final void close()
    {
        finish();
    }

    @Override
    public final void initData()
    {
        //隐私文本替换为内容
        String content = getString(R.string.uasdk_policy_content);
        //判断是否有应用权限说明文本
        if (!TextUtils.isEmpty(SdkState.config.getPermissions()))
            content+="\n"+SdkState.config.getPermissions();
        // Offsets come from the final text, and each marker must occur in it, since indexOf gives
        // -1 otherwise and setSpan rejects a negative start; for "请阅读《隐私政策》" index1 is 3 and the
        // span covers 3 to 9.
        int index1=content.indexOf("《隐私政策》");
        SpannableString spannableString = new SpannableString(content);
        ClickableSpan clickableSpan1 = new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                // The URL is read at click time, and a missing config, channel object or empty URL
                // makes the tap do nothing.
                if (SdkState.config !=null && SdkState.config.getPolicyUrls() !=null &&
                        !TextUtils.isEmpty(SdkState.config.getPolicyUrls().getPrivacyUrl()))
                {
                    Intent intent =new Intent();
                    intent.setClass(PolicyDialogActivity.this,PolicyWebActivity.class);
                    intent.putExtra("url",SdkState.config.getPolicyUrls().getPrivacyUrl());
                    startActivity(intent);
                }
            }
        };
        // The end offset is the start plus the marker length, so the span covers exactly the
        // bracketed title.
        spannableString.setSpan(clickableSpan1, index1, index1 + "《隐私政策》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int index2= content.indexOf("《用户协议》");
        ClickableSpan clickableSpan2 = new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                if (SdkState.config !=null && SdkState.config.getPolicyUrls() !=null &&
                        !TextUtils.isEmpty(SdkState.config.getPolicyUrls().getContractUrl()))
                {
                    Intent intent =new Intent();
                    intent.setClass(PolicyDialogActivity.this,PolicyWebActivity.class);
                    intent.putExtra("url",SdkState.config.getPolicyUrls().getContractUrl());
                    startActivity(intent);
                }
            }
        };
        spannableString.setSpan(clickableSpan2, index2, index2 + "《用户协议》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        contentText.setText(spannableString);
        // LinkMovementMethod passes taps on the TextView to the spans' onClick; without it the
        // titles show but do not respond.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 禁止点击回退键关闭dialog
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void createPresenter()
    {
        presenter = new StateModelHolder();
    }
}
