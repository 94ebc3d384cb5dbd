/*
 * Re-runs StatusMessage for kind 0 or TimePickerDialog for any other kind. The two untyped fields
 * change meaning with kind: title is a String or a picker state, and icon is a Modifier or a
 * second callback.
 */
package app.live.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.compose.ui.TimePickerScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import timepicker.TimePickerState;

public final class DispatchContent implements Function2 {
    public final Object title;
    public final Function0 onAction;
    public final Object icon;
    public final int flags;
    public final int kind;

    /**
     * Arguments arrive as title, callback, icon, mask, then kind.
     */
    public DispatchContent(Object obj, Function0 provider, Object obj2, int i, int i2) {
        this.kind = i2;
        this.title = obj;
        this.onAction = provider;
        this.icon = obj2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        switch (this.kind) {
            case 0:
                // StatusMessage takes the mask first and the composer last, with the callback,
                // modifier and text between them.
                VideoDetailComposablesKt.StatusMessage(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.onAction, (Modifier) this.icon, (String) this.title, composer);
                break;
            default:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function0 provider = (Function0) this.icon;
                // TimePickerDialog takes the state, both callbacks, the composer, then the mask.
                TimePickerScreensKt.TimePickerDialog((TimePickerState) this.title, this.onAction, provider, composer, updateChangedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
