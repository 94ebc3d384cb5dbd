package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.model4.PagerBinder;

/**
 * Declares four observable slots (the 4 passed to the super constructor), so a subclass's onFieldChange can
 * receive field ids 0 to 3.
 */
public abstract class PagerBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TextView titleView;

    public PagerBinder.PagerViewModel viewModel;

    public PagerBinding(Object obj, View view, TextView textView, ViewPager2 viewPager2)
    {
        super(obj, view, 4);
        this.titleView = textView;
        this.pager = viewPager2;
    }

    public abstract void setViewModel(PagerBinder.PagerViewModel binder);
}
