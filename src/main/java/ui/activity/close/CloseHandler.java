/*
 * Closes the screen by first notifying SdkHelper.webCallback, if one is set, and then finishing
 * the activity through the view, if one is attached.
 */
package ui.activity.close;

import app.galletra.bridge.SdkHelper;
import ui.activity.ActivityPresenter;

public class CloseHandler extends ActivityPresenter {
    
    public final void close() {
        if(SdkHelper.webCallback != null)
            SdkHelper.webCallback.onClose();

        if(view != null) view.finishActivity();
    }
}
