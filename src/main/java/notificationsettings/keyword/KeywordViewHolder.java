/*
 * View holder for keyword rows; the binding passed in must be a TextViewBaseBinding or the cast
 * throws.
 */
package notificationsettings.keyword;

import app.ui.binding.TextViewBaseBinding;

import androidx.databinding.ViewDataBinding;

import adapter.BindingViewHolder;

public final class KeywordViewHolder extends BindingViewHolder<TextViewBaseBinding> {
    public KeywordViewHolder(ViewDataBinding binding) {
        super((TextViewBaseBinding) binding);
    }
}
