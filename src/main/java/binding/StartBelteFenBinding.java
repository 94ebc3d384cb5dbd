/*
 * Declares the data-binding base for the flash product start screen. It holds the uiStreams
 * variable that subclasses set, exposes it through a getter, and inflates the layout through
 * DataBindingUtil, which picks the concrete binding class.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import contract.StartFlashProductUiStreams;
import show.grip.R;

/**
 * Binding type of the flash product start screen (`start_flash_product_view`; the presentation
 * DataBinderMapperImpl builds StartBelteFenViewBindingImpl for it).
 */
public abstract class StartBelteFenBinding extends ViewDataBinding {

    @Nullable
    protected StartFlashProductUiStreams mUiStreams;

    protected StartBelteFenBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setUiStreams(@Nullable StartFlashProductUiStreams uiStreams);

    @Nullable
    public StartFlashProductUiStreams getUiStreams() {
        return mUiStreams;
    }

    /**
     * The binding returned is whatever DataBindingUtil builds for start_flash_product_view, so the
     * generated mapper chooses its class, not this method.
     */
    public static StartBelteFenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.start_flash_product_view, root, attachToRoot);
    }
}
