package calletra;

import androidx.databinding.ViewDataBinding;

import app.model4.TripleIntState;
import app.ui.binding.ImageTextBinding4;

import app.factory.BindingViewHolder2;

/**
 * Holds the data binding for one guide tip row.
 */
public final class CalleTraViewHolder extends BindingViewHolder2<ImageTextBinding4> {

    /**
     * Constructs a new instance of [CalleTraViewHolder].
     *
     * @param viewDataBinding {@link ViewDataBinding}
     */
    public CalleTraViewHolder(ViewDataBinding viewDataBinding) {
        // The binding must be an ImageTextBinding4 for the typed holder to work.
        super((ImageTextBinding4) viewDataBinding);
    }

    /** Binds one tip row and applies it at once, so a recycled row shows no stale tip. */
    public final void bind(TripleIntState viewModel) {
        getBinding().setViewModel(viewModel);
        getBinding().executePendingBindings();
    }
}
