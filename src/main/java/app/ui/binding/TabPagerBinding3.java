/*
 * Abstract binding for a tab screen with a back button, a tab layout and a ViewPager2, driven by a
 * FragmentTabsView. Its static inflate creates the concrete subclass for the recommend tab layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.main.tabs.FragmentTabsView;
import show.grip.R;
import show.grip.presentation.shared.widget.tablayout.GripTabLayout;

public abstract class TabPagerBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final GripTabLayout tabLayout;

    @NonNull
    public final ViewPager2 pager;

    public FragmentTabsView viewModel;

    public final static int layoutId = 0;

    public TabPagerBinding3(Object component, View view, AppCompatImageButton imageButton, GripTabLayout tabs, ViewPager2 viewPager) {
        // Reserves 2 observable field slots for the subclass.
        super(component, view, 2);
        this.backButton = imageButton;
        this.tabLayout = tabs;
        this.pager = viewPager;
    }

    public abstract void setViewModel(FragmentTabsView value);

    /**
     * Inflates the recommend tab layout (content_recommend_tab_view) and binds it.
     */
    @NonNull
    public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false and adding the view afterwards means root must be
        // non-null whenever attachToRoot is true.
        View view = inflater.inflate(R.layout.content_recommend_tab_view, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // The returned object is a concrete subclass built with no DataBindingComponent, so
        // callers see only the abstract type.
        return new BriviZoTabViewBinding(null, view);
    }
}
