/*
 * Empty marker interface; callback interfaces extend it, and it bounds ModelHolder's type
 * parameter.
 */
package app.model.base;

public interface Model {

}
