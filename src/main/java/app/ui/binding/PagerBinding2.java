/*
 * Abstract data-binding base exposing a ViewPager2 and a loadable-state view model, with two
 * observable slots reserved in the base binding. The view model setter is left to a subclass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.contract.LoadableStateHolder;

public abstract class PagerBinding2 extends ViewDataBinding {
    public static final int pageCount = 0;

    @NonNull
    public final ViewPager2 viewPager;

    public LoadableStateHolder viewModel;

    public PagerBinding2(Object _bindingComponent, View _root,
                         ViewPager2 viewPager) {
        super(_bindingComponent, _root, 2);
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(LoadableStateHolder viewModel);

}
