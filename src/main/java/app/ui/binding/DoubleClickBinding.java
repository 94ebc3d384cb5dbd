package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.DoubleClickAnimationLayout;
import contract.DoubleClickModel;

public abstract class DoubleClickBinding extends ViewDataBinding {

    @NonNull
    public final DoubleClickAnimationLayout firstLayout;
    @NonNull
    public final DoubleClickAnimationLayout secondLayout;
    public DoubleClickModel model;

    public DoubleClickBinding(final Object _bindingComponent, final View _root,
                              final DoubleClickAnimationLayout firstLayout,
                              final DoubleClickAnimationLayout secondLayout) {
        super(_bindingComponent, _root, 0);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
    }

    public abstract void setModel(DoubleClickModel ViewModel);

}
