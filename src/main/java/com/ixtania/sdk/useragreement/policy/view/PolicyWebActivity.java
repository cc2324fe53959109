/*
 * Shows a policy or agreement page in a WebView. initView inflates the layout and finds the view,
 * initData loads the URL passed as the "url" intent extra, and the back image closes the screen
 * through the presenter's view.
 */
package com.ixtania.sdk.useragreement.policy.view;

import android.view.View;
import android.webkit.WebView;

import com.ixtania.sdk.useragreement.R;
import com.ixtania.sdk.useragreement.base.BaseActivity;

import app.model.impl.ConfigModelHolder;
import app.listener.Refreshable;
import app.model.base.ModelHolder;

/**
 * 隐私政策和用户协议网页
 */
public class PolicyWebActivity extends BaseActivity implements Refreshable {

    public ConfigModelHolder presenter;

    public WebView webView;

    @Override
    public final void initView()
    {
        setContentView(R.layout.uasdk_activity_policy_web);
        webView = findViewById(R.id.webview);
    }

    @Override
    public final ModelHolder getPresenter()
    {
        return presenter;
    }

    /**
     * Only the back image reacts, and the close goes through presenter.view, which must be a
     * Refreshable.
     */
    public void onClick(View v)
    {
        //返回
        if (v.getId() == R.id.img_back)
            ((Refreshable) presenter.view).close();
    }

    @Override
    public final void initData()
    {
        // Uses webView, so initView must have run before this.
        webView.loadUrl(getIntent().getStringExtra("url"));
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
