package app.listener;

import app.model.base.Model;

/**
 * A Model receiving onCreate2 and onDestroy2 callbacks, neither taking arguments.
 */
public interface LifecycleListener extends Model {

	void onCreate2();

	void onDestroy2();

}
