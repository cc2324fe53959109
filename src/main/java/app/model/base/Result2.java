package app.model.base;

/**
 * Has no members, and T is not used by anything here.
 */
public interface Result2<T> {

}
