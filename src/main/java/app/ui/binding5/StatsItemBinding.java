/*
 * Inflates stats_list_view and binds it in one step, keeping two side images, two groups, two
 * captions and a number view as final fields. inflate walks twelve ids in order inside a labelled
 * block. The first null lookup breaks out with id still naming that view, and the code after the
 * block turns it into a NullPointerException. Five of the looked-up views (image_top, text_first,
 * image_bottom, text_second, image_center) must exist but are not stored. Binding happens only
 * inside inflate, so a view inflated elsewhere cannot be wrapped by this class.
 */
package app.ui.binding5;

import show.grip.R;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import co.dalleno.common.number.text.ui.NumberTextView;

public final class StatsItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageLeft;

    @NonNull
    public final AppCompatImageView imageRight;

    @NonNull
    public final Group groupFirstText;

    @NonNull
    public final Group groupSecondText;

    @NonNull
    public final TextView captionTop;

    @NonNull
    public final TextView captionBottom;

    @NonNull
    public final NumberTextView numberText;

    /**
     * Takes only the seven stored children plus the root; nothing here checks the arguments.
     */
    public StatsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageRight,
            @NonNull Group groupFirstText, @NonNull Group groupSecondText,
            @NonNull TextView captionTop, @NonNull TextView captionBottom,
            @NonNull NumberTextView numberText) {
        this.rootView = rootView;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.groupFirstText = groupFirstText;
        this.groupSecondText = groupSecondText;
        this.captionTop = captionTop;
        this.captionBottom = captionBottom;
        this.numberText = numberText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The inflated view is never added to parent; parent only supplies layout params, so the
     * caller must attach getRoot() itself.
     */
    @NonNull
    public static StatsItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.stats_list_view, parent, false);

        // Declared outside the labelled block so the code after it can still read the failing id.
        int id;
        // Each break missingId skips the return and lands on the throw below; the return is the
        // only normal exit from this block.
        missingId: {
            id = R.id.image_left;
            AppCompatImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.image_right;
            AppCompatImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            id = R.id.group_first_text;
            Group groupFirstText = ViewBindings.findChildViewById(rootView, id);
            if (groupFirstText == null) {
                break missingId;
            }

            // Looked up only to require its presence; the reference is dropped, so a layout
            // without image_top fails here even though no field needs it.
            id = R.id.image_top;
            AppCompatImageView imageTop = ViewBindings.findChildViewById(rootView, id);
            if (imageTop == null) {
                break missingId;
            }

            id = R.id.text_first;
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = R.id.group_second_text;
            Group groupSecondText = ViewBindings.findChildViewById(rootView, id);
            if (groupSecondText == null) {
                break missingId;
            }

            id = R.id.image_bottom;
            AppCompatImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
            if (imageBottom == null) {
                break missingId;
            }

            id = R.id.text_second;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = R.id.stats_caption_top;
            TextView captionTop = ViewBindings.findChildViewById(rootView, id);
            if (captionTop == null) {
                break missingId;
            }

            id = R.id.stats_caption_bottom;
            TextView captionBottom = ViewBindings.findChildViewById(rootView, id);
            if (captionBottom == null) {
                break missingId;
            }

            id = R.id.image_center;
            AppCompatImageView imageCenter = ViewBindings.findChildViewById(rootView, id);
            if (imageCenter == null) {
                break missingId;
            }

            id = R.id.number_text;
            NumberTextView numberText = ViewBindings.findChildViewById(rootView, id);
            if (numberText == null) {
                break missingId;
            }

            // The presence-only lookups are left out of the argument list; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new StatsItemBinding((ConstraintLayout) rootView, imageLeft, imageRight,
                    groupFirstText, groupSecondText, captionTop, captionBottom, numberText);
        }
        // Example: if number_text is absent, every earlier lookup succeeded, id equals
        // R.id.number_text, and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
