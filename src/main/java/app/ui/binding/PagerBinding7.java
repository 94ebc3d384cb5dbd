/*
 * Abstract binding exposing a ViewPager2 and a ContentFeedModel variable, with 2 observable field
 * slots for subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.model4.ContentFeedModel;

public abstract class PagerBinding7 extends ViewDataBinding {

    @NonNull
    public final ViewPager2 pager;

    public ContentFeedModel viewModel;

    public final static int layoutId = 0;

    public PagerBinding7(Object component, View view, ViewPager2 pager) {
        super(component, view, 2);
        this.pager = pager;
    }
}
