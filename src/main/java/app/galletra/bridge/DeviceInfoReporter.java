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

    public final BasePresenter state;

    public DeviceInfoReporter(WebOpenerImpl webOpenerImpl, BasePresenter state) {
        this.state = state;
    }

    @Override
    public void onSuccess(DeviceInfo result, Object[] extras) {
        // These SdkHelper statics must be set before device info collection finishes, because the
        // report reads them here.
        String appKey = SdkHelper.appKey;
        int channelId = SdkHelper.channelId;
        String extra = SdkHelper.extra;
        // The cast requires state to be an InitCallbackHolder; any other BasePresenter throws
        // ClassCastException here.
        InitCallbackHolder presenter = (InitCallbackHolder) state;
        final InitHolder holder = presenter.holder;
        InitCallbackAdapter adapter = new InitCallbackAdapter(presenter);
        ApiFactory.getInstance().api.getConfig(appKey, channelId, extra)
                .enqueue(new InitResultHandler(holder, adapter));
    }

    @Override
    public void onError(SDKError error) {
    }
}
