package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import app.ui.contract.TabScreenState;
import show.grip.presentation.shared.view.TitleBar;
import show.grip.presentation.shared.widget.tablayout.GripTabLayout;

/**
 * Data binding base for a tabbed screen with pull to refresh, a title bar and a view switcher.
 */
public abstract class TabbedScreenBinding extends ViewDataBinding {
    /**
     * Declared here, but the constructor passes the literal 11 to super.
     */
    public static final int sIncludeIndex = 0;
    /**
     * Container for a swipe-to-refresh gesture.
     */
    @NonNull
    public final NestedSwipeRefreshLayout refreshLayout;
    /**
     * Tab layout of the screen.
     */
    @NonNull
    public final GripTabLayout tabLayout;
    /**
     * Title bar of the screen.
     */
    @NonNull
    public final TitleBar titleBar;
    /**
     * View switcher for the screen's content.
     */
    @NonNull
    public final ViewPager viewSwitcher;
    /**
     * The ViewModel providing data for this screen.
     */
    public TabScreenState viewModel;

    /**
     * Constructor that takes all UI components as parameters and sets them as final fields.
     */
    public TabbedScreenBinding(Object components, View root, NestedSwipeRefreshLayout refreshContainer,
                           GripTabLayout navigationMenu, TitleBar headerBar, ViewPager contentSwitcher) {
        // The 11 sits in the same argument position where BaseItemBinding3 passes sNoIncludeId.
        super(components, root, 11);
        refreshLayout = refreshContainer;
        tabLayout = navigationMenu;
        titleBar = headerBar;
        viewSwitcher = contentSwitcher;
    }

    /**
     * Sets the ViewModel that provides data for this screen.
     */
    public abstract void setViewModel(TabScreenState viewModel);

    /** Inflates my_page_view (2131559077) as its TabbedPageBinding. */
    public static TabbedScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(2131559077, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new TabbedPageBinding(null, view);
    }
}
