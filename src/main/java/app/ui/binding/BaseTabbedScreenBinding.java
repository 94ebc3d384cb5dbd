/*
 * Base for a generated binding that holds a tab strip and a view pager, plus a product state field
 * that subclasses can fill.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.model4.ObjectListState;

import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabbedScreenBinding extends ViewDataBinding {

    public ObjectListState productState;

    @NonNull
    public final ViewPager contentSwitcher;

    @NonNull
    public final TabLayout tabLayout;

    public BaseTabbedScreenBinding(Object bindingComponent, View root, TabLayout tabLayout, ViewPager contentSwitcher) {
        // ViewDataBinding's third constructor argument is the number of observable local slots
        // this binding tracks, here one.
        super(bindingComponent, root, 1);
        this.tabLayout = tabLayout;
        this.contentSwitcher = contentSwitcher;
    }
}
