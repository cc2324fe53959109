/*
 * Empty type passed into TokenResultCallback; it holds no state.
 */
package app.galletra.bridge.token.params;

public class TokenHolder {
}
