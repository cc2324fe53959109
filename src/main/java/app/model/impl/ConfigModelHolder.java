package app.model.impl;

import app.model.base.ModelHolder;

/**
 * Extends the raw ModelHolder, so view is typed only as Model.
 */
public final class ConfigModelHolder extends ModelHolder {

}
