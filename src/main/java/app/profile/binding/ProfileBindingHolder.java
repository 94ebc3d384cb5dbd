/*
 * View holder that narrows a generic data binding to FooterBinding2; any other binding type throws
 * ClassCastException in the constructor.
 */
package app.profile.binding;

import app.factory.BindingViewHolder2;

import app.ui.binding.FooterBinding2;

import androidx.databinding.ViewDataBinding;

public final class ProfileBindingHolder extends BindingViewHolder2<FooterBinding2> {
    public ProfileBindingHolder(ViewDataBinding binding) {
        super((FooterBinding2) binding);
    }
}
