/*
 * Once device info is collected, this requests the remote config for the app id, channel id and
 * game version held in SdkHelper's static fields. The reply goes through InitResultHandler into
 * the presenter's init holder. Those static fields must be set before onSuccess runs.
 */
package app.galletra.bridge;

import com.ixtania.galletra.entity.DeviceInfo;
import com.ixtania.galletra.entity.SDKError;

import galletra.http.ApiFactory;
import core.mvp.BasePresenter;
import galletra.init.InitHolder;
import galletra.init.InitResultHandler;
import galletra.callback.InitCallbackAdapter;
import galletra.callback.InitCallbackHolder;
import core.mvp.Callback;

public class DeviceInfoReporter implements Callback<DeviceInfo> {

    public final BasePresenter presenter;

    /**
     * The WebOpenerImpl argument is not stored; only the presenter is kept.
     */
    public DeviceInfoReporter(WebOpenerImpl webOpenerImpl, BasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(DeviceInfo result, Object[] extras) {
        String appId = SdkHelper.appId;
        int channelId = SdkHelper.channelId;
        String gameVersion = SdkHelper.gameVersion;
        // The cast requires presenter to be an InitCallbackHolder; any other BasePresenter throws
        // ClassCastException here.
        InitCallbackHolder initPresenter = (InitCallbackHolder) presenter;
        final InitHolder holder = initPresenter.holder;
        InitCallbackAdapter adapter = new InitCallbackAdapter(initPresenter);
        ApiFactory.getInstance().api.getConfig(appId, channelId, gameVersion)
                .enqueue(new InitResultHandler(holder, adapter));
    }

    /**
     * Errors are dropped here, so a failed collection never leads to a config request.
     */
    @Override
    public void onError(SDKError error) {
    }
}
