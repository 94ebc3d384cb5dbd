/*
 * Wraps a generic data-binding object as a list view holder typed to CardBinding3.
 */
package app.contenttag;

import app.factory.BindingViewHolder2;
import app.ui.binding.CardBinding3;

import androidx.databinding.ViewDataBinding;

public final class ContentTagViewHolder extends BindingViewHolder2<CardBinding3> {

    public ContentTagViewHolder(ViewDataBinding binding) {
        // The cast throws ClassCastException for any other binding type.
        super((CardBinding3) binding);
    }
}
