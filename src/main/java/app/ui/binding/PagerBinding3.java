/*
 * Abstract data binding for a title text and a ViewPager2. It holds a RefreshableState that
 * subclasses set through the abstract setModel. Its inflate delegates to DataBindingUtil, which
 * builds the generated binding for the layout and returns it typed as this class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.contract.RefreshableState;

abstract public class PagerBinding3 extends ViewDataBinding {

    public static final int ROOT_INDEX = 0;

    // views
    @NonNull
    public final TextView title;
    @NonNull
    public final ViewPager2 pager;

    // data
    public RefreshableState model;

    public PagerBinding3(Object bindingComponent, View root,
                            TextView title,
                            ViewPager2 pager)
    {
        // Reserves three local observable-field slots.
        super(bindingComponent, root, 3);

        this.title = title;
        this.pager = pager;
    }

    public abstract void setModel(RefreshableState model);

    @NonNull
    public static PagerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through, so DataBindingUtil does the attaching.
        return DataBindingUtil.inflate(inflater, show.grip.R.layout.detail_images_flash_product_view, root, attachToRoot);
    }
}
