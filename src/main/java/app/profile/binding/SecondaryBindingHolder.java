/*
 * View holder that narrows a generic data binding to ProfileHeaderBinding2; any other binding type
 * throws ClassCastException in the constructor.
 */
package app.profile.binding;

import app.factory.BindingViewHolder2;

import app.ui.binding.ProfileHeaderBinding2;

import androidx.databinding.ViewDataBinding;

public final class SecondaryBindingHolder extends BindingViewHolder2<ProfileHeaderBinding2> {
    public SecondaryBindingHolder(ViewDataBinding binding) {
        super((ProfileHeaderBinding2) binding);
    }
}
