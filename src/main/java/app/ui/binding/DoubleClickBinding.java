/*
 * Base data binding for a view holding two DoubleClickAnimationLayout children and a
 * TrackingViewModel; subclasses implement setModel, which decides how the model field is stored
 * and bound.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.TrackingViewModel;
import show.grip.presentation.shared.widget.DoubleClickAnimationLayout;

public abstract class DoubleClickBinding extends ViewDataBinding {

    @NonNull
    public final DoubleClickAnimationLayout firstLayout;
    @NonNull
    public final DoubleClickAnimationLayout secondLayout;
    public TrackingViewModel model;

    public DoubleClickBinding(final Object _bindingComponent, final View _root,
                              final DoubleClickAnimationLayout firstLayout,
                              final DoubleClickAnimationLayout secondLayout) {
        // Zero observable local fields, so the library keeps no change-listener slots for this
        // binding.
        super(_bindingComponent, _root, 0);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    public abstract void setModel(TrackingViewModel ViewModel);

}
