/*
 * Class with no fields whose static initializer creates one instance and discards it.
 */
package app.recycler.spacing2;

public final class PlayerConstants2 {
    static {
        new PlayerConstants2();
    }
}
