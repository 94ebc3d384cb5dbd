package app.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import show.grip.R;

/**
 * Maps a selector to a string resource id; any other selector yields Unit.
 */
public final class ConstantProvider implements Function0 {
    public final int resid;

    public ConstantProvider(int i) {
        this.resid = i;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 return Integer resource ids, so callers must handle the non-Integer
        // default.
        switch (this.resid) {
            case 0:
                return Integer.valueOf(R.string.filters_subtitle);
            case 1:
                return Integer.valueOf(R.string.call_permission_rationale_message);
            default:
                return Unit.INSTANCE;
        }
    }
}
