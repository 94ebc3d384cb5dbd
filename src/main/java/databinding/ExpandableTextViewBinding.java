/*
 * Creates the binding for the expandable text layout: either inflate overload produces the view
 * tree and passes it to bind. bind finds the four text views in a fixed order and wraps them with
 * the LinearLayout root, or throws naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import show.grip.R;

/**
 * View binding of layout expandable_text_view: the two text views of ExpandableTextView (the
 * shrinked one and the line-limited one) and its toggle and copy labels.
 */
public final class ExpandableTextViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView shrinkedTextView;

    @NonNull
    public final TextView expandedTextView;

    @NonNull
    public final TextView toggleTextView;

    @NonNull
    public final TextView copyTextView;

    private ExpandableTextViewBinding(@NonNull LinearLayout rootView, @NonNull TextView shrinkedTextView,
            @NonNull TextView expandedTextView, @NonNull TextView toggleTextView,
            @NonNull TextView copyTextView) {
        this.rootView = rootView;
        this.shrinkedTextView = shrinkedTextView;
        this.expandedTextView = expandedTextView;
        this.toggleTextView = toggleTextView;
        this.copyTextView = copyTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach, so the root's layout attributes have no parent to build
     * layout params from until the caller adds the view somewhere.
     */
    @NonNull
    public static ExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so the inflater returns the new root; a
        // true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.expandable_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExpandableTextViewBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so a break leaves it on the id that failed; for
        // example, it stays on toggleTextView if only the first two views exist.
        int id = R.id.shrinkedTextView;
        missingId: {
            TextView shrinkedTextView = ViewBindings.findChildViewById(rootView, id);
            if (shrinkedTextView == null) {
                break missingId;
            }
            id = R.id.expandedTextView;
            TextView expandedTextView = ViewBindings.findChildViewById(rootView, id);
            if (expandedTextView == null) {
                break missingId;
            }
            id = R.id.toggleTextView;
            TextView toggleTextView = ViewBindings.findChildViewById(rootView, id);
            if (toggleTextView == null) {
                break missingId;
            }
            id = R.id.copyTextView;
            TextView copyTextView = ViewBindings.findChildViewById(rootView, id);
            if (copyTextView == null) {
                break missingId;
            }
            // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
            return new ExpandableTextViewBinding((LinearLayout) rootView, shrinkedTextView,
                    expandedTextView, toggleTextView, copyTextView);
        }
        // The message carries the full resource name from getResourceName, in package:id/entry
        // form, such as one ending in id/copyTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
