/*
 * Holds no state or behavior and has only an empty public constructor.
 */
package bridge.parse;

public final class Placeholder {

    public Placeholder() {
    }
}
