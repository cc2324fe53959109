package app.model.impl;

import app.model.base.ModelHolder;

/**
 * Extends the raw ModelHolder, so model is typed only as Model.
 */
public final class ConfigModelHolder extends ModelHolder {

}
