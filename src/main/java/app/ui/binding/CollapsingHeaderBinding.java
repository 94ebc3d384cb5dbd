/*
 * Abstract data binding for a collapsing app-bar header screen. It holds the header's views and an
 * ExhibitionViewState that subclasses set through the abstract setEvent. The static inflate builds
 * the view from a fixed layout resource, attaches it only when asked, and returns a
 * MainPageBinding wrapping it, so callers get the concrete subclass through this abstract type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

import show.grip.presentation.contentexhibition.ExhibitionViewState;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import show.grip.presentation.shared.view.TitleBar;

public abstract class CollapsingHeaderBinding extends ViewDataBinding {

    public static final int ROOT_INDEX = 0;

    // views
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final IconHeaderView content;
    @NonNull
    public final ImageView banner;
    @NonNull
    public final NestedSwipeRefreshLayout refreshLayout;
    @NonNull
    public final TitleBar titleBar;

    // data
    public ExhibitionViewState model;

    public CollapsingHeaderBinding(Object bindingComponent, View root,
                                   AppBarLayout appBar,
                                   CollapsingToolbarLayout collapsingToolbar,
                                   IconHeaderView content,
                                   ImageView banner,
                                   NestedSwipeRefreshLayout refreshLayout,
                                   TitleBar titleBar)
    {
        // Reserves eight local observable-field slots for the ExhibitionViewState bound through setEvent.
        super(bindingComponent, root, 8);

        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.content = content;
        this.banner = banner;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    public abstract void setEvent(ExhibitionViewState model);

    /** The content exhibition screen: MainPageBinding on layout content_exhibition_view. */
    @NonNull
    public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false still uses root to create layout params, and leaves
        // the attaching to the step below.
        View view = inflater.inflate(2131558717 /* content_exhibition_view, pinned */, root, false);
        if (attachToRoot) {
            // The view is added by hand only when the caller asked for it to be attached.
            root.addView(view);
        }
        // Returns the concrete MainPageBinding built on the inflated view, with no binding
        // component.
        return new MainPageBinding(null, view);
    }
}
