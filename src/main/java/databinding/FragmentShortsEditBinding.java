/*
 * Holds the shorts edit screen's views as public final fields set once by the public constructor,
 * so whoever creates the binding must supply the root, twelve child views and a ToolbarBinding.
 * getRoot returns the ConstraintLayout root. The toolbar arrives as a nested binding rather than a
 * view, so its widgets are reached through that binding.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.binding5.ToolbarBinding;

/**
 * View binding of the shorts edit screen (fragment_shorts_edit, inflated and bound by
 * SylaLinFragment.onCreateView): the views SylaLinContextProvider renders the state into and the
 * inputs and buttons ShortsEditViewBinder (ui.bridge.SylaLinViewBinder) wires to the view model.
 */
public final class FragmentShortsEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView thumbnailImageView;
    @NonNull
    public final TextView descriptionCountTextView;
    @NonNull
    public final View descriptionUnderline;
    @NonNull
    public final EditText descriptionEditText;
    @NonNull
    public final TextView durationTextView;
    /**
     * Typed as a plain View, so any view class in the layout fits, and only View methods are
     * available without a cast.
     */
    @NonNull
    public final View productLayout;
    @NonNull
    public final TextView productCountTextView;
    @NonNull
    public final AppCompatButton reservationButton;
    @NonNull
    public final ConstraintLayout reservationLayout;
    @NonNull
    public final TextView reservationTimeTextView;
    /**
     * Typed as EditText, so the tag text is editable like descriptionEditText.
     */
    @NonNull
    public final EditText tagTextView;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final AppCompatButton uploadButton;

    public FragmentShortsEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView thumbnailImageView,
            @NonNull TextView descriptionCountTextView, @NonNull View descriptionUnderline,
            @NonNull EditText descriptionEditText, @NonNull TextView durationTextView, @NonNull View productLayout,
            @NonNull TextView productCountTextView, @NonNull AppCompatButton reservationButton,
            @NonNull ConstraintLayout reservationLayout, @NonNull TextView reservationTimeTextView,
            @NonNull EditText tagTextView, @NonNull ToolbarBinding toolbar, @NonNull AppCompatButton uploadButton) {
        this.rootView = rootView;
        this.thumbnailImageView = thumbnailImageView;
        this.descriptionCountTextView = descriptionCountTextView;
        this.descriptionUnderline = descriptionUnderline;
        this.descriptionEditText = descriptionEditText;
        this.durationTextView = durationTextView;
        this.productLayout = productLayout;
        this.productCountTextView = productCountTextView;
        this.reservationButton = reservationButton;
        this.reservationLayout = reservationLayout;
        this.reservationTimeTextView = reservationTimeTextView;
        this.tagTextView = tagTextView;
        this.toolbar = toolbar;
        this.uploadButton = uploadButton;
    }

    /**
     * The return type narrows ViewBinding's View to ConstraintLayout, so callers get
     * layout-specific methods without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
