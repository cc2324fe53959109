/*
 * Abstract contract for posting data and for opening a web page by web id; both methods may throw
 * NotInitException.
 */
package app.galletra.bridge;

import android.content.Context;

import com.ixtania.galletra.NotInitException;

public abstract class WebOpener {

    public abstract void postData(String jsonParams, String ext) throws NotInitException;

    public abstract void openWeb(Context context, String widId, String jsonParams, String ext,
                                 boolean isFullScreen, int width, int height) throws NotInitException;
}
