/*
 * Callback that records completion and may start a load. Each invoke first marks loaded when
 * progress is exactly 1.0, then runs onLoad under the busy guard. The three states come from the
 * creator, and this class never resets busy or loaded.
 */
package app.profile.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadOnceAction implements Function0 {
    public final Function0 onLoad;
    public final State progress;
    public final MutableState loaded;
    public final MutableState busy;

    public LoadOnceAction(Function0 onLoad, State progress, MutableState loaded, MutableState busy) {
        this.onLoad = onLoad;
        this.progress = progress;
        this.loaded = loaded;
        this.busy = busy;
    }

    @Override
    public final Object invoke() {
        // This is an exact float comparison, so 0.99f leaves loaded untouched. loaded is set even
        // when the load below is skipped.
        if (((Number) this.progress.getValue()).floatValue() == 1.0f) {
            this.loaded.setValue(Boolean.TRUE);
        }
        // onLoad runs only while busy has not been set yet
        if (((Boolean) this.busy.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        // busy is set before onLoad runs, so if onLoad calls invoke again, that call returns early
        // instead of loading twice.
        this.busy.setValue(Boolean.TRUE);
        this.onLoad.invoke();
        return Unit.INSTANCE;
    }
}
