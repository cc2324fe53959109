/*
 * Empty type passed into WidMapCallback; it holds no state.
 */
package web.result.params;

public class ParamHolder {
    
}
