package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import show.grip.R;

/**
 * Abstract data-binding base whose static inflate builds the view for
 * related_query_start_item_view and returns it wrapped in a binding.
 */
public abstract class DetailBaseBinding extends ViewDataBinding{

    public static final int UNSET_FLAG = 0;

    public DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    /** The head row of the search result screen's related list: EmptyBinding2 on layout related_query_start_item_view. */
    public static DetailBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent only for layout params and not attached, then added by hand
        // when asked, so the view is added at most once.
        View view = inflater.inflate(R.layout.related_query_start_item_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new EmptyBinding2(null, view, 0);
    }
}
