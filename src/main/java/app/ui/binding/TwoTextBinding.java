/*
 * View binding for a constraint-layout item with two text views around a nested SimpleBinding.
 * inflate creates the view and hands it to bind, which looks up each child by id and throws as
 * soon as one is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import show.grip.R;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final SimpleBinding contentView;
    @NonNull
    public final TextView secondText;

    public TwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
            @NonNull SimpleBinding contentView, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.contentView = contentView;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /** Inflates view_my_shopping_item, the layout of MyShoppingItemView. */
    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // root takes layout parameters from parent without being attached; attaching is done by
        // hand so bind always gets the inflated root, not the parent.
        View root = inflater.inflate(R.layout.view_my_shopping_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so the exception below names the first view that
        // was missing.
        int id = R.id.first_text;
        TextView firstText = rootView.findViewById(id);
        if (firstText != null) {
            id = R.id.content_view;
            View contentView = rootView.findViewById(id);
            if (contentView != null) {
                // The content child is itself wrapped by SimpleBinding.bind, which must accept
                // that view.
                SimpleBinding contentViewBinding = SimpleBinding.bind(contentView);
                id = R.id.second_text;
                TextView secondText = rootView.findViewById(id);
                if (secondText != null) {
                    // The root is cast to ConstraintLayout; any other root type throws
                    // ClassCastException.
                    return new TwoTextBinding((ConstraintLayout) rootView, firstText, contentViewBinding, secondText);
                }
            }
        }
        // Reached when any lookup returns null. Example: if first_text is found but content_view
        // is not, id is still content_view and the message names it.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
