package app.listener;

import app.model.base.Model;

/**
 * A Model that can close itself and open the second dialog, neither taking arguments.
 */
public interface LifecycleListener extends Model {

	void openSecondDialog();

	void close();

}
