package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;

/**
 * Holds a swipe-to-refresh list with header, footer and empty texts, a progress bar and two
 * buttons. The constructor order differs from the field order, and headerText, footerText and
 * emptyText share a type, so swapped arguments would still compile.
 */
public final class RefreshListBinding2 implements ViewBinding {
    @NonNull public final AppCompatImageButton backButton;
    @NonNull public final AppCompatImageButton actionButton;
    @NonNull public final TextView emptyText;
    @NonNull public final TextView footerText;
    @NonNull public final TextView headerText;
    @NonNull public final RecyclerView list;
    @NonNull public final ContentLoadingProgressBar progress;
    @NonNull public final ConstraintLayout root;
    @NonNull public final NestedSwipeRefreshLayout swipeRefresh;

    public RefreshListBinding2(@NonNull ConstraintLayout root,
                               @NonNull AppCompatImageButton backButton,
                               @NonNull ContentLoadingProgressBar progress,
                               @NonNull AppCompatImageButton actionButton,
                               @NonNull TextView emptyText,
                               @NonNull NestedSwipeRefreshLayout swipeRefresh,
                               @NonNull RecyclerView list, @NonNull TextView headerText,
                               @NonNull TextView footerText) {
        this.root = root;
        this.backButton = backButton;
        this.progress = progress;
        this.actionButton = actionButton;
        this.emptyText = emptyText;
        this.swipeRefresh = swipeRefresh;
        this.list = list;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    @Override @NonNull public View getRoot() {return root;}
}
