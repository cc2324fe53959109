package app.listener;

import app.model.base.Model;

/**
 * A Model offering one callback, refresh, with no arguments or result.
 */
public interface Refreshable extends Model {

	void refresh();

}
