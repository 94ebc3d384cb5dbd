package app.listener;

import app.core.UnitValue;
import app.function.Provider;

import show.grip.R;

/**
 * Maps a selector to a string resource id; any other selector yields UnitValue.
 */
public final class ConstantProvider implements Provider {
    public final int resid;

    public ConstantProvider(int i) {
        this.resid = i;
    }

    @Override // app.function.Provider
    public final Object invoke() {
        // Only 0 and 1 return Integer resource ids, so callers must handle the non-Integer
        // default.
        switch (this.resid) {
            case 0:
                return Integer.valueOf((int) R.string.filters_subtitle);
            case 1:
                return Integer.valueOf((int) R.string.call_permission_rationale_message);
            default:
                return UnitValue.INSTANCE;
        }
    }
}
