/*
 * Abstract binding base that holds a title TextView, a ViewPager2 and a public page-change
 * callbacks field for subclasses, and passes 2 to ViewDataBinding as its count of local observable
 * fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.model4.ConstantsHolder;

public abstract class ViewPagerBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public ConstantsHolder.PageChangeListener callbacks;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ViewPager2 pager;

    public ViewPagerBindingBase(Object obj, View view, TextView textView, ViewPager2 viewPager2) {
        super(obj, view, 2);
        this.titleView = textView;
        this.pager = viewPager2;
    }
}
