/*
 * Abstract binding holding a back button, a ConstraintLayout container, a GripTabLayout and a
 * ViewPager, with a SelectionSource as its one variable that a subclass sets through
 * setSelectionSource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.contract.SelectionSource;

import show.grip.presentation.shared.widget.tablayout.GripTabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public SelectionSource selectionSource;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final GripTabLayout tabLayout;
    @NonNull
    public final ViewPager viewSwitcher;

    static {
        DEFAULT_ID = 0;
    }

    public TabPagerBinding2(Object _bindingComponent, View _root, ImageButton backButton, ConstraintLayout container, GripTabLayout tabLayout, ViewPager viewSwitcher) {
        // Reserves two observed-field slots for the subclass; the constructor only stores the
        // views it is given.
        super(_bindingComponent, _root, 2);
        this.backButton = backButton;
        this.container = container;
        this.tabLayout = tabLayout;
        this.viewSwitcher = viewSwitcher;
    }

    public abstract void setSelectionSource(SelectionSource selectionSource);
}
