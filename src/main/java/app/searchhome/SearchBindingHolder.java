/*
 * Wraps an ImageBinding3 in a BindingViewHolder and passes the binding to the superclass.
 */
package app.searchhome;

import app.ui.binding.ImageBinding3;
import adapter.BindingViewHolder;


public final class SearchBindingHolder extends BindingViewHolder<ImageBinding3> {
    public SearchBindingHolder(ImageBinding3 binding) {
        super(binding);
    }
}
