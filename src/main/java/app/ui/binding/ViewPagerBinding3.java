/*
 * Abstract data-binding base for a screen with a title text view and a ViewPager2, plus a
 * ContentGridModel slot for subclasses; it gives ViewDataBinding two local observable field slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.model4.ContentGridModel;

public abstract class ViewPagerBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @NonNull
    public final ViewPager2 viewPager;

    public ContentGridModel viewModel;

    public ViewPagerBinding3(
            Object _bindingComponent, View _root, TextView titleView,
            ViewPager2 viewPager) {
        super(_bindingComponent, _root, 2);
        this.titleView = titleView;
        this.viewPager = viewPager;
    }
}
