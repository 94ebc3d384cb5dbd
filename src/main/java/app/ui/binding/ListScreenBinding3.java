/*
 * Abstract binding for a list screen with an app bar, title bar, title text and images, a
 * RecyclerView inside a swipe-refresh layout, a progress bar, header, content and footer layouts,
 * and a floating banner with its own close button. Its single bound variable is a
 * DiscoverContract; a subclass supplies setUiState, and getUiState reads the stored value back.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import contract.DiscoverContract;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import show.grip.presentation.shared.view.TitleBar;

/**
 * Base for a generated binding; the concrete subclass supplies the view lookup and implements
 * setUiState.
 */
public abstract class ListScreenBinding3 extends ViewDataBinding {
    /**
     * Always 0, assigned in the static block.
     */
    public static final int DEFAULT_ID;
    /**
     * Bound variable; assign it only through setUiState so the subclass can mark it dirty
     * and rebind.
     */
    protected DiscoverContract mUiState;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final NestedSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final ImageView floatingBannerCloseButton;
    @NonNull
    public final ConstraintLayout floatingBannerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ImageView actionImage;

    static {
        DEFAULT_ID = 0;
    }

    public ListScreenBinding3(Object _bindingComponent, View _root, AppBarLayout appBar, ImageView shareButton, ContentLoadingProgressBar progressBar, RecyclerView recyclerView, ImageView headerImage, ConstraintLayout contentLayout, ConstraintLayout footerLayout, NestedSwipeRefreshLayout swipeRefresh, ImageView floatingBannerCloseButton, ConstraintLayout floatingBannerView, TextView titleText, TitleBar titleBar, ImageView actionImage) {
        // Reserves 21 observed-field slots for the subclass to register observables in.
        super(_bindingComponent, _root, 21);
        this.appBar = appBar;
        this.shareButton = shareButton;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.headerImage = headerImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.swipeRefresh = swipeRefresh;
        this.floatingBannerCloseButton = floatingBannerCloseButton;
        this.floatingBannerView = floatingBannerView;
        this.titleText = titleText;
        this.titleBar = titleBar;
        this.actionImage = actionImage;
    }

    public abstract void setUiState(DiscoverContract uiState);

    public DiscoverContract getUiState() {
        // Returns the field as stored; it neither schedules nor runs a bind.
        return mUiState;
    }
}
