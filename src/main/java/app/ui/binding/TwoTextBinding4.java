package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class TwoTextBinding4 extends TwoTextBinding3 {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdToIndex.put(2131363801, 1);
        viewIdToIndex.put(2131365150, 2);
        viewIdToIndex.put(2131363124, 3);
        viewIdToIndex.put(2131362044, 4);
    }

    public TwoTextBinding4(Object _bindingComponent, View _root, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, titleText, subtitleText);
    }

    @Override
    public final void W() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean a0() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void c0() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        h0();
    }

    @Override
    public final boolean f0(int index, int leftTag, Object object) {
        return false;
    }

    @Override
    public final boolean o0(Object variable) {
		return true;
    }

}
