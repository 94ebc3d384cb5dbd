/*
 * Callback that syncs two flags with a progress value and returns that progress as a boxed Float.
 * visible goes false when progress is exactly 1.0. A pending dismissed flag then overrides this:
 * it sets visible true and clears dismissed. So with progress 1.0 and dismissed true, one call
 * ends with visible true and dismissed false.
 */
package app.profile.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class ProgressDismissAction implements Function0 {
    public final State progress;
    public final MutableState visible;
    public final MutableState dismissed;

    public ProgressDismissAction(State progress, MutableState visible, MutableState dismissed) {
        this.progress = progress;
        this.visible = visible;
        this.dismissed = dismissed;
    }

    @Override
    public final Object invoke() {
        if (((Number) this.progress.getValue()).floatValue() == 1.0f) {
            this.visible.setValue(Boolean.FALSE);
        }
        if (((Boolean) this.dismissed.getValue()).booleanValue()) {
            this.visible.setValue(Boolean.TRUE);
            this.dismissed.setValue(Boolean.FALSE);
        }
        return ((Number) this.progress.getValue()).floatValue();
    }
}
