/*
 * An empty public class that holds no state and defines no members.
 */
package galletra.init;

public class InitHolder {
}
