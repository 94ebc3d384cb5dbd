/*
 * Extends BaseState with a mutable elapsedMillis field, which starts at zero.
 */
package app.state5;

import base.BaseState;

public final class CounterState extends BaseState {
    public long elapsedMillis;

    public CounterState(int i) {
        super(i);
    }
}
