/*
 * Yields checked combined by logical AND with the Boolean held in a mutable state, read again on
 * each call.
 */
package app.compose;

import app.runtime.MutableValueState;
import app.runtime.ValueState;
import kotlin.jvm.functions.Function0;

public final class ToggleStateProvider implements Function0 {
    public final boolean enabled;
    public final boolean checked;
    public final ValueState state;

    public ToggleStateProvider(boolean checked, MutableValueState state) {
        // enabled is always true here. So checked true with a false state returns false, and
        // checked false returns false without reading the state at all.
        this.enabled = true;
        this.checked = checked;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        boolean checked = this.checked;
        if (enabled) {
            checked = checked && ((Boolean) ((MutableValueState) this.state).getValue()).booleanValue();
        }
        return Boolean.valueOf(checked);
    }
}
