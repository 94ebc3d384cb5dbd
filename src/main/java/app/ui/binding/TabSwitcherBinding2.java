/*
 * Abstract binding that pairs a TabLayout and a title TextView with a ViewPager and holds a
 * ProductListState view model, leaving setters and rebinding to a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.model4.ProductListState;

import com.google.android.material.tabs.TabLayout;

public abstract class TabSwitcherBinding2 extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager switcher;

    public ProductListState viewModel;

    public TabSwitcherBinding2(Object _bindingComponent, View _root, TabLayout tabLayout, TextView titleText, ViewPager switcher) {
        // Reserves one observable-field slot for that subclass.
        super(_bindingComponent, _root, 1);
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.switcher = switcher;
    }
}
