/*
 * Abstract base that holds one public, mutable view reference of a Model subtype.
 */
package app.model.base;

public abstract class ModelHolder<V extends Model> {

	public V view;

}
