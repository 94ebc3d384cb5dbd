/*
 * Wraps the views of one inflated form in final fields so callers reach them without repeated
 * lookups. inflate creates the view tree, may add it to parent, and then passes the root to bind.
 * bind finds fourteen children by id in a fixed order, casts each one to its field's type and
 * hands them all to the constructor. A child of another class fails the cast with
 * ClassCastException, and a root that is not a ConstraintLayout fails the same way.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import co.dalleno.common.ui.widget.RoundedFrameLayout;
import co.dalleno.common.ui.widget.TouchConsumeConstraintLayout;

import show.grip.R;

/**
 * Holds the views of one input form layout; every field is set once in the constructor and never
 * reassigned. bind and inflate build it from the shorts upload layout, the nested toolbar as a
 * ToolbarBinding.
 */
public final class InputFormBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TouchConsumeConstraintLayout containerScrollView;

    @NonNull
    public final RoundedFrameLayout containerFrame;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText inputEdit;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ConstraintLayout buttonToolbar;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final EditText secondInputEdit;

    @NonNull
    public final ToolbarBinding toolbarLayout;

    @NonNull
    public final AppCompatButton cancelButton;

    /**
     * Stores each view as given without checking it; bind is the path that ensures every argument
     * is non-null and of the right class.
     */
    public InputFormBinding(@NonNull ConstraintLayout rootView,
            @NonNull TouchConsumeConstraintLayout containerScrollView,
            @NonNull RoundedFrameLayout containerFrame, @NonNull ImageView iconImage,
            @NonNull TextView titleText, @NonNull EditText inputEdit,
            @NonNull TextView subtitleText, @NonNull ImageView closeIcon,
            @NonNull TextView infoText, @NonNull AppCompatButton actionButton,
            @NonNull ConstraintLayout buttonToolbar, @NonNull TextView footerText,
            @NonNull EditText secondInputEdit, @NonNull ToolbarBinding toolbarLayout,
            @NonNull AppCompatButton cancelButton) {
        this.rootView = rootView;
        this.containerScrollView = containerScrollView;
        this.containerFrame = containerFrame;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.inputEdit = inputEdit;
        this.subtitleText = subtitleText;
        this.closeIcon = closeIcon;
        this.infoText = infoText;
        this.actionButton = actionButton;
        this.buttonToolbar = buttonToolbar;
        this.footerText = footerText;
        this.secondInputEdit = secondInputEdit;
        this.toolbarLayout = toolbarLayout;
        this.cancelButton = cancelButton;
    }

    /**
     * Satisfies ViewBinding; the returned root is the same view that inflate may have added to
     * parent.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** The shorts upload screen's layout (fragment_shorts_upload), bound. */
    @NonNull
    public static InputFormBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view afterwards lets parent supply layout params
        // while bind still receives the inflated root; passing true would make inflate return
        // parent instead.
        View root = inflater.inflate(R.layout.fragment_shorts_upload, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks each kept view up by its id and throws on the first one absent. */
    @NonNull
    public static InputFormBinding bind(@NonNull View rootView) {
        // Position matters: ids[i] feeds views[i], which fills constructor argument i+1, so
        // views[0] becomes containerScrollView and views[12] the toolbar; inserting an id shifts
        // every later cast.
        int[] ids = {R.id.shorts_upload_loading, R.id.shorts_upload_media_frame, R.id.shorts_upload_thumbnail,
                R.id.shorts_upload_description_count_text, R.id.shorts_upload_description_edit, R.id.shorts_upload_duration_text,
                R.id.shorts_upload_remove_button, R.id.shorts_upload_product_count_text, R.id.shorts_upload_reservation_button,
                R.id.shorts_upload_reservation_layout, R.id.shorts_upload_reservation_time_text, R.id.shorts_upload_tag_edit,
                R.id.shorts_upload_toolbar, R.id.shorts_upload_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the descendants of rootView, not rootView itself.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Fails on the first absent id; for example, if ids[3] is missing, the message
                // carries that id's resource name and ids[4] onward are never looked up.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // views[12] is not cast but wrapped by ToolbarBinding.bind, which throws if the toolbar
        // lacks back_button or toolbar_title_text, so a failure here can come from the nested
        // layout.
        return new InputFormBinding((ConstraintLayout) rootView, (TouchConsumeConstraintLayout) views[0], (RoundedFrameLayout) views[1],
                (ImageView) views[2], (TextView) views[3], (EditText) views[4], (TextView) views[5], (ImageView) views[6],
                (TextView) views[7], (AppCompatButton) views[8], (ConstraintLayout) views[9], (TextView) views[10],
                (EditText) views[11], ToolbarBinding.bind(views[12]), (AppCompatButton) views[13]);
    }
}
