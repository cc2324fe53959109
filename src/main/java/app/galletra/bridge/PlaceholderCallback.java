/*
 * A BaseView with no members; its constructor ignores the given WebOpenerImpl.
 */
package app.galletra.bridge;

import core.mvp.BaseView;

public class PlaceholderCallback implements BaseView {

    public PlaceholderCallback(WebOpenerImpl webOpenerImpl) {
    }
}
