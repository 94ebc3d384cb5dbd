/*
 * Recycler view holder whose binding must be a SwitchBindingBase; any other binding type fails the
 * cast in the constructor with ClassCastException.
 */
package filter.apply;

import androidx.databinding.ViewDataBinding;
import app.factory.BindingViewHolder2;
import app.ui.binding.SwitchBindingBase;

public final class ViewBindingHolder extends BindingViewHolder2<SwitchBindingBase> {
    public ViewBindingHolder(ViewDataBinding viewDataBinding) {
        super((SwitchBindingBase) viewDataBinding);
    }
}
