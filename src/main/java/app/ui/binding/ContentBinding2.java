/*
 * Abstract base holding a header binding, a footer view and a VisibilityState view model; the 3
 * passed to the superclass reserves three observable-field slots for subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.VisibilityState;

public abstract class ContentBinding2 extends ViewDataBinding {
    @NonNull
    public final SearchBarBinding3 headerView;
    @NonNull
    public final ActionFooterView footerView;
    public VisibilityState viewModel;

    public ContentBinding2(Object bc, View root, SearchBarBinding3 headerView,
            ActionFooterView footerView) {
        super(bc, root, 3);
        this.headerView = headerView;
        this.footerView = footerView;
    }

}
