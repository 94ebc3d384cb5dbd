package app.layout.rect;

import android.util.SparseArray;

public final class PositionerRegistry implements PositionerProvider {
    public SparseArray<RectPositioner> positioners;

    @Override
    public final RectPositioner getPositioner(int id) {
        // Returns null if neither the id nor key 1 is registered. positioners must be set before
        // the first call.
        SparseArray registered = this.positioners;
        RectPositioner positioner = (RectPositioner)registered.get(id);
        // Unknown ids fall back to the positioner registered under key 1.
        return positioner == null ? (RectPositioner)registered.get(1) : positioner;
    }

    
}
