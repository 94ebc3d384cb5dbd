/*
 * Wraps a generic data-binding object as a list view holder typed to TextImageBinding.
 */
package app.categoryselection;

import app.factory.BindingViewHolder2;
import app.ui.binding.TextImageBinding;

import androidx.databinding.ViewDataBinding;

public final class CategoryItemViewHolder extends BindingViewHolder2<TextImageBinding> {

    public CategoryItemViewHolder(ViewDataBinding binding) {
        // The cast throws ClassCastException if any other binding type is passed.
        super((TextImageBinding) binding);
    }
}
