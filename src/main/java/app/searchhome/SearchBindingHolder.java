package app.searchhome;

import app.ui.binding.ImageBinding3;
import app.ui.recycler.BindingViewHolder;

import androidx.databinding.ViewDataBinding;

/**
 * View holder that binds items through ImageBinding3.
 */
public final class SearchBindingHolder extends BindingViewHolder<ImageBinding3> {
    public SearchBindingHolder(ViewDataBinding binding) {
        super(binding);
    }
}
