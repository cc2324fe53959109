package app.listener;

import app.model.base.Model;

/**
 * A Model offering one callback, close, with no arguments or result.
 */
public interface Refreshable extends Model {

	void close();

}
