/*
 * Builds the binding from create_story_fragment: inflate inflates it with no parent and hands it
 * to bind, which makes five direct lookups and four two-view nested bindings and passes all ten in
 * constructor order. No lookup is checked for null, so every id must exist in the layout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import show.grip.R;

/**
 * Holds the views of the story editor (CreateStoryFragment), including nested bindings for the
 * header (register), filters (notification switch), footer (products) and toolbar (tags).
 */
public final class SearchScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * header through toolbar are nested binding objects, each built in bind from a pair of ids.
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
     * Assigns all ten arguments unchecked; title and subtitle are both AppCompatTextView, so
     * swapping them still compiles.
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
        return root;
    }

    /** The story editor's layout (create_story_fragment), not attached to a parent. */
    @NonNull
    public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes get no LayoutParams, so a caller adding
        // the view to a container supplies its own.
        return bind(inflater.inflate(R.layout.create_story_fragment, null, false));
    }

    /**
     * Each nested binding takes an outer id and the child inside it, e.g. create_story_products as
     * TextOnlyBinding's root and create_story_products_text as its label.
     */
    @NonNull
    public static SearchScreenBinding bind(@NonNull View view) {
        // Argument position fixes each field: create_story_images fills recyclerView,
        // create_story_body fills searchInput and create_story_reservation fills subtitle; a view
        // of the wrong type throws ClassCastException at the inferred cast.
        return new SearchScreenBinding(
            (ConstraintLayout) view,
            view.findViewById(R.id.create_story_back),
            view.findViewById(R.id.create_story_images),
            new TextItemBinding(view.findViewById(R.id.create_story_register), view.findViewById(R.id.create_story_register_text)),
            new SwitchItemBinding(view.findViewById(R.id.create_story_notification), view.findViewById(R.id.create_story_notification_switch)),
            new TextOnlyBinding(view.findViewById(R.id.create_story_products), view.findViewById(R.id.create_story_products_text)),
            view.findViewById(R.id.create_story_title),
            view.findViewById(R.id.create_story_body),
            new EditTextItemBinding(view.findViewById(R.id.create_story_tags), view.<EditText>findViewById(R.id.create_story_tags_input)),
            view.findViewById(R.id.create_story_reservation));
    }
}
