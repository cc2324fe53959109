/*
 * Implements WebOpener on top of SdkHelper's static state. openWeb finds the URL configured for a
 * web id and requests a token through the login API. When the token arrives, it starts WebActivity
 * with every argument passed as intent extras. An unknown id is reported through
 * SdkHelper.webCallback instead. postData sends the parameters to the config-state API and hands
 * the reply to WidMapCallback.
 */
package app.galletra.bridge;

import android.content.Context;
import android.content.Intent;

import com.ixtania.galletra.NotInitException;
import com.ixtania.galletra.GalleTraCallback;
import com.ixtania.galletra.entity.InitConfig;
import com.ixtania.sdk.useragreement.entity.WebConfigSimple;
import com.ixtania.galletra.web.view.WebActivity;

import galletra.http.ApiFactory;
import core.mvp.BaseView;
import web.result.params.ParamHolder;
import web.result.params.WidMapCallback;
import web.result.callback.ResultHandlerHolder;
import web.result.callback.StateCallbackHandler;
import app.galletra.bridge.token.TokenView;
import app.galletra.bridge.token.params.TokenHolder;
import app.galletra.bridge.token.params.TokenResultCallback;
import app.galletra.bridge.token.callback.TokenCallbackAdapter;
import app.galletra.bridge.token.callback.TokenPresenterHolder;

public class WebOpenerImpl extends WebOpener {

    @Override
    public void openWeb(Context context, String widId,
                        String jsonParams, String ext,
                        boolean isFullScreen, int width, int height)
            throws NotInitException {

        InitConfig config = SdkHelper.config;
        if (config == null) {
            throw new NotInitException("请先初始化");
        }
        // look up the page url configured for this web id
        String url = null;
        // A separate flag is needed because a matching item may carry a null URL, which still
        // counts as found.
        boolean hasUrl = false;
        for (WebConfigSimple it : config.getWebInit().getItems()) {
            // If several items share the web id, the first match wins.
            if (it.getWid().equals(widId)) {
                url = it.getUrl();
                hasUrl = true;
                break;
            }
        }
        if (!hasUrl) {
            GalleTraCallback.WebCallback w = SdkHelper.webCallback;
            // With no web callback registered, an unknown id fails silently.
            if (w != null) {
                w.onFailure("未找到web id");
            }
            return;
        }
        TokenPresenterHolder tokenPresenter = new TokenPresenterHolder();
        // Copied into a final local because url is reassigned above, and the anonymous TokenView
        // can only capture an effectively final variable.
        final String pageUrl = url;
        tokenPresenter.view = new TokenView() {
            @Override
            public void onToken(String token) {
                // This runs only when the token request delivers a token; the resolved URL and
                // token travel with the caller's arguments.
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("web_id", widId);
                intent.putExtra("ext", ext);
                intent.putExtra("json_params", jsonParams);
                intent.putExtra("token", token);
                intent.putExtra("is_full_screen", isFullScreen);
                intent.putExtra("width", width);
                intent.putExtra("height", height);
                intent.putExtra("url", pageUrl);
                context.startActivity(intent);
            }
        };
        String appId = SdkHelper.appId;
        TokenHolder holder = tokenPresenter.resultHolder;
        TokenCallbackAdapter adapter = new TokenCallbackAdapter(tokenPresenter);
        // jsonParams is sent unchanged to login; the token arrives later through
        // TokenResultCallback, which feeds the holder and adapter tied to tokenPresenter.
        ApiFactory.getInstance().api.login(appId, jsonParams)
                .enqueue(new TokenResultCallback(holder, adapter));
    }

    @Override
    public void postData(String jsonParams, String ext) throws NotInitException {
        // Unlike openWeb, this takes no web id to check against the configured items.
        InitConfig config = SdkHelper.config;
        if (config == null) {
            throw new NotInitException("请先初始化");
        }
        ResultHandlerHolder postService = new ResultHandlerHolder();
        postService.view = new BaseView() {
        };
        String appId = SdkHelper.appId;
        ParamHolder holder = postService.holder;
        StateCallbackHandler handler = new StateCallbackHandler(postService);
        // ext is forwarded together with the app id and parameters, and the reply fills
        // postService's holder through WidMapCallback.
        ApiFactory.getInstance().api.getConfigState(appId, jsonParams, ext)
                .enqueue(new WidMapCallback(holder, handler));
    }
}
