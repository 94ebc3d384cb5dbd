/*
 * Abstract binding that pairs two nested bindings, a LottieStateBinding and a LottieButtonBinding,
 * under one root with an ItemViewModel variable. Subclasses supply setViewModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ItemViewModel;

public abstract class DualPanelBinding extends ViewDataBinding {

    @NonNull
    public final LottieStateBinding leftPanel;

    @NonNull
    public final LottieButtonBinding rightPanel;

    public ItemViewModel viewModel;

    public DualPanelBinding(Object component, View view, LottieStateBinding lottieStateBinding, LottieButtonBinding lottieButtonBinding) {
        // The 2 is the number of observable fields a subclass may register.
        super(component, view, 2);
        this.leftPanel = lottieStateBinding;
        this.rightPanel = lottieButtonBinding;
    }

    public abstract void setViewModel(ItemViewModel viewModel);
}
