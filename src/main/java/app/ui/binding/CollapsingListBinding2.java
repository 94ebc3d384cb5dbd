/*
 * Typed view holder for a collapsing-header list screen bound to a HeaderState. An app bar with a
 * collapsing toolbar, header image, count and two text lines sits above a swipe-to-refresh
 * RecyclerView. The static inflate builds the view tree from review_history_view itself and wraps
 * it in TitleBarLayoutBinding, a concrete subclass, so callers get a binding without going through
 * DataBindingUtil. setViewModel is left to that subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.HeaderState;
import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import show.grip.R;
import show.grip.presentation.shared.view.TitleBar;

public abstract class CollapsingListBinding2 extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final NumberTextView countText;
    public static final int defaultValue = 0;
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final NestedSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TitleBar titleBar;
    public HeaderState viewModel;

    public abstract void setViewModel(HeaderState headerState);

    public CollapsingListBinding2(Object obj, View view, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout, NumberTextView numberTextView, ImageView imageView, RecyclerView recyclerView2, NestedSwipeRefreshLayout nestedSwipeRefreshLayout, TitleBar titleBar2, TextView textView, TextView textView2) {
        // Reserves 10 observable-field slots in the ViewDataBinding base for the layout's bound
        // expressions.
        super(obj, view, 10);
        this.appBar = appBarLayout;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.countText = numberTextView;
        this.headerImage = imageView;
        this.recyclerView = recyclerView2;
        this.swipeRefresh = nestedSwipeRefreshLayout;
        this.titleBar = titleBar2;
        this.primaryText = textView;
        this.secondaryText = textView2;
    }

    @NonNull
    public static CollapsingListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so the parent only supplies layout params, then
        // added by hand. When attachToParent is true the parent must be non-null despite
        // @Nullable, or addView throws NullPointerException.
        View view = inflater.inflate(R.layout.review_history_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // No DataBindingComponent is passed. The result is typed as this abstract class, so
        // callers reach the views through the fields above.
        return new TitleBarLayoutBinding(null, view);
    }
}
