/*
 * Wraps an AvatarCardBinding in a BindingViewHolder for a list row.
 */
package app.search2;

import app.ui.binding.AvatarCardBinding;

import androidx.databinding.ViewDataBinding;

import adapter.BindingViewHolder;

public final class BindingHolder extends BindingViewHolder<AvatarCardBinding> {
    public BindingHolder(ViewDataBinding viewDataBinding) {
        // The cast throws ClassCastException when given any other binding type.
        super((AvatarCardBinding) viewDataBinding);
    }
}
