/*
 * Shows one web page in a full-screen or dialog-style window and lets the page call back through
 * JSBridge. BaseActivity drives the order: initPresenter creates a CloseHandler, findView picks
 * the theme and inflates the layout, then init gathers query parameters from the Intent, sizes the
 * window and calls initWebview, which installs the clients, registers the bridge and loads the
 * URL. The back key, the close icon and the page's closeWeb all end in the presenter's close.
 */
package com.ixtania.galletra.web.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.ixtania.galletra.R;
import com.ixtania.galletra.base.BaseActivity;
import com.ixtania.galletra.entity.SDKError;
import com.ixtania.galletra.jsbridge.IBridge;
import com.ixtania.galletra.jsbridge.JSBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.galletra.bridge.SdkHelper;
import ui.activity.ActivityPresenter;
import ui.activity.ActivityView;
import ui.activity.close.CloseHandler;

public class WebActivity extends BaseActivity<ActivityPresenter, ActivityView> implements ActivityView {

    public WebView mWebView;
    public ProgressBar mProgressBar;
    public ImageView mCloseImage;
    /**
     * Query parameters appended to mBaseUrl; entries with null values are dropped when the URL is
     * built.
     */
    public HashMap<String, String> mParams;
    public String mBaseUrl;
    public JSBridge mJSBridge = new JSBridge();
    /**
     * Set in setWindow during findView and read later in init, so findView must run first.
     */
    public boolean isFullScreen;
    public ActivityPresenter mPresenter;

    /**
     * Registered as galletra_bridge; its methods arrive from shouldInterceptRequest, which WebView
     * calls off the UI thread, so each hops to the UI thread before touching views or the
     * presenter.
     */
    public IBridge bridgeFuncs = new IBridge() {
        @Override
        public void closeWeb(JSONObject params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((CloseHandler) mPresenter).close();
                }
            });
        }

        @Override
        public void initWebView(JSONObject params) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // onDestroy clears the view link, so a call arriving after destruction does
                    // nothing.
                    if (mPresenter.view != null) {
                        mPresenter.view.hideToolBar();
                    }
                }
            });
        }
    };

    private void initWebview() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    mProgressBar.setProgress(newProgress);//设置进度值
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                return true;
            }
        });

        // Registered before the client is set and before any load, so bridge URLs from the first
        // page are already recognized.
        mJSBridge.register("galletra_bridge", IBridge.class,bridgeFuncs);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Only this overload is called below Lollipop, so bridge URLs are dispatched here
                // on those versions.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    if (url.startsWith(JSBridge.SCHEME)) {
                        mJSBridge.callJava(url);
                    }
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    String uri = request.getUrl().toString();
                    if (uri.startsWith(JSBridge.SCHEME)) {
                        mJSBridge.callJava(uri);
                    }
                }

                // super forwards to the String overload above, whose version check keeps callJava
                // from running twice for one URL.
                return super.shouldInterceptRequest(view, request);
            }
        });

        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);//开启支持js脚本
        //设置可以加载http
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // An & is added here and never a ?, so the base must already carry a query, as in page?x=1
        // becoming page?x=1&appid=a.
        String loadUrl = mBaseUrl + "&";
        Set<Map.Entry<String, String>> entrySet = mParams.entrySet();
        ArrayList<String> paramsList = new ArrayList<>();
        for (Map.Entry<String, String> entry : entrySet) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Intent extras that were not supplied come back null and are skipped rather than sent
            // as the text null.
            if (value == null) {
                continue;
            }
            // Only the value is percent-encoded; the key goes in as is.
            String param = key + "=" + Uri.encode(value);
            paramsList.add(param);
        }
        // Sorting whole key=value strings gives an order independent of HashMap iteration, e.g.
        // appid=a, ext=e, token=t, web_id=w.
        Collections.sort(paramsList);
        StringBuilder stringBuilder = new StringBuilder();
        for (String sortedParam : paramsList) {
            stringBuilder.append(sortedParam).append("&");
        }

        // substring drops the trailing & left by the loop; with appid=a and web_id=w the result
        // ends in &appid=a&web_id=w.
        loadURL(loadUrl + stringBuilder.substring(0, stringBuilder.length() - 1));
    }

    private void setWindow() {
        // 窗口模式处理
        isFullScreen = getIntent().getBooleanExtra("is_full_screen", true);
        if (isFullScreen) {
            setTheme(R.style.GalleTraThemeFullScreen);
        } else {
            setTheme(R.style.GalleTraThemeDialog);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void findView() {
        // setWindow must precede setContentView, since a theme only affects views inflated after
        // it is set.
        setWindow();
        setContentView(R.layout.galletra_activity_web);
        mWebView = findViewById(R.id.webview);
        mProgressBar = findViewById(R.id.progress_bar);
        mCloseImage = findViewById(R.id.iv_close);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        mParams = new HashMap<>();
        // Fixed keys go in first; putAll afterwards lets json_params replace appid, web_id, ext or
        // token when a key matches.
        mParams.put("appid", SdkHelper.appId);
        mParams.put("web_id", intent.getStringExtra("web_id"));
        mParams.put("ext", intent.getStringExtra("ext"));
        mParams.put("token", intent.getStringExtra("token"));
        String jsonParam = intent.getStringExtra("json_params");
        LinkedHashMap<String, String> jsonParams = SdkHelper.parseParams(jsonParam);
        mParams.putAll(jsonParams);
        mBaseUrl = intent.getStringExtra("url");
        // 全屏处理
        if (isFullScreen) {
            // Immersive sticky flags hide the status and navigation bars while content lays out
            // beneath them; onWindowFocusChanged reapplies them.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            setTheme(R.style.GalleTraThemeDialog);
            // Dialog mode sizes the window from the height and width extras, defaulting to 1080 by
            // 1920 pixels, and removes decor padding so the page fills it.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.height = getIntent().getIntExtra("height", 1080);
            params.width = getIntent().getIntExtra("width", 1920);
            getWindow().setAttributes(params);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            // Touching outside does not finish the Activity, so only the close paths end it.
            setFinishOnTouchOutside(false);
        }
        // Runs last because it reads mParams and mBaseUrl filled above.
        initWebview();
    }

    @Override
    public ActivityPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void initPresenter() {
        // Stored as the ActivityPresenter; the close paths cast mPresenter back to CloseHandler.
        mPresenter = new CloseHandler();
    }

    /**
     * finishActivity and hideToolBar are the ActivityView callbacks the presenter reaches through
     * its view field.
     */
    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void hideToolBar() {
        mCloseImage.setVisibility(View.GONE);
    }

    public void loadURL(String url) {
        mWebView.loadUrl(url);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            ((CloseHandler) mPresenter).close();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain in both window modes, restoring the same flags set in init.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public void showToast(int errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * super is not called, so the default finish does not happen here; closing is left to the
     * presenter.
     */
    @Override
    public void onBackPressed() {
        ((CloseHandler) mPresenter).close();
    }

    /**
     * Example traces: -1 and -2 give fixed strings; 4040 formats into galletra_error_4XXX and 5030
     * into galletra_error_5XXX; 10000 gives its fixed string; 10001, and any code outside these
     * ranges, shows the text carried by SDKError.
     */
    public void showErrorMsg(SDKError error) {
        String msg;
        int code = error.getCode();
        if (code == -1) {
            msg = getString(R.string.galletra_error_0);
        } else if (code == -2) {
            msg = getString(R.string.galletra_error_1);
        } else if (code >= 4000 && code < 4999) {
            msg = String.format(getString(R.string.galletra_error_4XXX), code);
        } else if (code >= 5000 && code < 5999) {
            msg = String.format(getString(R.string.galletra_error_5XXX), code);
        }
        else if(code>=10000&&code<19999){
            if(code==10000){
                msg=getString(R.string.galletra_error_10000);
            }else {
                msg = error.getError();
            }
        } else {
            msg = error.getError();
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
