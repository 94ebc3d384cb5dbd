/*
 * Declares a data binding base that holds a ClickListener item; inflate builds a concrete subclass
 * for one item layout with no binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.model4.ClickListener;
import show.grip.R;

public abstract class ItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public ClickListener item;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /** The "more" tile of the horizontal sellers row: CircleAvatarBinding2 on layout horizontal_sellers_item_more_view. */
    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets parent supply the layout params; the view
        // is added to parent by hand only when asked.
        View view = inflater.inflate(R.layout.horizontal_sellers_item_more_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new CircleAvatarBinding2(null, view);
    }
}
