package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import show.grip.R;
import show.grip.presentation.shared.widget.WheelView;

/**
 * Data binding of layout roulette_view (the views RouletteViewBinding holds); only the presentation
 * DataBinderMapperImpl builds it, mapping the views itself.
 */
public class RouletteViewBindingImpl extends ViewDataBinding {

    /** The wheel and the arrow: views with an id and no expression, slots 1 and 2. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.roulette_wheel_view, 1);
        sViewsWithIds.put(R.id.roulette_arrow_image, 2);
    }

    /** Bit 0x1 marks a full rebind; the layout binds no variable. */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final WheelView wheelView;

    public RouletteViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, ImageView imageView,
            WheelView wheelView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.wheelView = wheelView;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
