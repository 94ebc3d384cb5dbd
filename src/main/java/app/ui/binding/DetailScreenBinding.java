/*
 * Abstract holder for a scrolling detail screen made of a top toolbar binding, a loading bar,
 * three recycler lists, several texts, a footer and a headered nested scroll container. Three view
 * models feed it: a SettingsState2 for the profile part, a ContentSheetModel for the feed and a
 * PagerViewModel for the menu, each with an abstract setter that the concrete binding implements.
 * No inflate method is declared here, so a subclass supplies every view through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import show.grip.presentation.shared.widget.HeaderedNestedScrollView;

import app.model4.ContentSheetModel;
import app.model4.PagerBinder;
import app.ui.contract.SettingsState2;

public abstract class DetailScreenBinding extends ViewDataBinding {

    /**
     * topToolbar and listContainer are nested bindings for included layouts, not plain views. Their
     * own views are reached through them.
     */
    public DetailScreenBinding(Object bindObj, View root, PagerBinding topToolbar, ContentLoadingProgressBar loadingBar, RecyclerView postList, TextView emptyText, ListContainerBinding listContainer, RecyclerView commentList, LinearLayoutCompat footer, TextView countText, RecyclerView sideList, TextView sideText, HeaderedNestedScrollView scrollContainer) {
        // Fifteen slots are reserved in the base class for the observable fields that the concrete
        // binding watches.
        super(bindObj, root, 15);
        this.topToolbar = topToolbar;
        this.loadingBar = loadingBar;
        this.postList = postList;
        this.emptyText = emptyText;
        this.listContainer = listContainer;
        this.commentList = commentList;
        this.footer = footer;
        this.countText = countText;
        this.sideList = sideList;
        this.sideText = sideText;
        this.scrollContainer = scrollContainer;
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * The three model fields are public, so assigning them directly bypasses the abstract setters
     * declared below.
     */
    public SettingsState2 profileViewModel;
    public ContentSheetModel feedViewModel;
    public PagerBinder.PagerViewModel menuViewModel;

    @NonNull
    public final ListContainerBinding listContainer;

    @NonNull
    public final ContentLoadingProgressBar loadingBar;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final RecyclerView postList;
    @NonNull
    public final RecyclerView sideList;
    @NonNull
    public final HeaderedNestedScrollView scrollContainer;
    @NonNull
    public final PagerBinding topToolbar;

    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView sideText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayoutCompat footer;

    public abstract void setMenuViewModel(PagerBinder.PagerViewModel pagerViewModel);
    public abstract void setProfileViewModel(SettingsState2 viewModel);
    public abstract void setFeedViewModel(ContentSheetModel viewModel);
}
