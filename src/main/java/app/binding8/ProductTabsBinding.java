/*
 * Holds a tabbed screen's views: a ConstraintLayout root, a title and subtitle, back, share and
 * favorite buttons, a TabLayout and a ViewPager2. The constructor stores the eight views as passed
 * and getRoot returns the root; nothing here finds the views or links the tabs to the pager.
 */
package app.binding8;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class ProductTabsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatImageButton shareButton;
    @NonNull
    public final AppCompatImageButton favoriteButton;

    /**
     * Three AppCompatImageButton parameters sit in the list, so swapping the back, share or
     * favorite arguments compiles but wires the wrong button.
     */
    public ProductTabsBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText, @NonNull AppCompatImageButton backButton, @NonNull TabLayout tabLayout, @NonNull ViewPager2 pager, @NonNull TextView subtitleText, @NonNull AppCompatImageButton shareButton, @NonNull AppCompatImageButton favoriteButton) {
        this.root = root;
        this.titleText = titleText;
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.subtitleText = subtitleText;
        this.shareButton = shareButton;
        this.favoriteButton = favoriteButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
