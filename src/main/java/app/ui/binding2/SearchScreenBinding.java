package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the search screen, including nested bindings for the header, filters, footer
 * and toolbar.
 */
public final class SearchScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The header, filters, footer and toolbar are nested bindings; reach their views through these
     * objects.
     */
    @NonNull
    public final TextItemBinding header;

    @NonNull
    public final SwitchItemBinding filters;

    @NonNull
    public final TextOnlyBinding footer;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatEditText searchInput;

    @NonNull
    public final EditTextItemBinding toolbar;

    @NonNull
    public final AppCompatTextView subtitle;

    /**
     * Arguments must be passed in the same order as the fields; many share a type, so swapping two
     * of them still compiles.
     */
    public SearchScreenBinding(
        @NonNull final ConstraintLayout root,
        @NonNull final AppCompatImageButton backButton,
        @NonNull final RecyclerView recyclerView,
        @NonNull final TextItemBinding header,
        @NonNull final SwitchItemBinding filters,
        @NonNull final TextOnlyBinding footer,
        @NonNull final AppCompatTextView title,
        @NonNull final AppCompatEditText searchInput,
        @NonNull final EditTextItemBinding toolbar,
        @NonNull final AppCompatTextView subtitle
    ) {
        this.root = root;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.header = header;
        this.filters = filters;
        this.footer = footer;
        this.title = title;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The constraint layout is what callers attach to the parent.
        return root;
    }
}
