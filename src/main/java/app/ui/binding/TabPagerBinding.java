/*
 * Abstract data-binding base pairing a ViewPager2 with a circle indicator and holding a
 * VideoBannerState model. It reserves three observable slots, 0 to 2, for a subclass to register
 * values in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.model4.VideoBannerState;

import me.relex.circleindicator.CircleIndicator;

public abstract class TabPagerBinding extends ViewDataBinding
{

    @NonNull
    public final CircleIndicator indicator;
    
    @NonNull
    public final ViewPager2 pager;

    public TabPagerBinding(final Object o, final View view, final CircleIndicator indicator, final ViewPager2 pager) {
        super(o, view, 3);
        this.indicator = indicator;
        this.pager = pager;
    }

    public VideoBannerState model;

    public static final int defaultTag = 0;
}
