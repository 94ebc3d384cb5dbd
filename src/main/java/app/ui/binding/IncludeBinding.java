/*
 * View binding for a layout whose root ConstraintLayout holds an image view and three text views.
 * bind finds the four children by id and throws as soon as one is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IncludeBinding implements androidx.viewbinding.ViewBinding
{

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
    
    /**
     * bind passes the same ConstraintLayout as both root and layout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout layout;
    
    @NonNull
    public final ImageView imageView;
    
    @NonNull
    public final TextView titleView;
    
    @NonNull
    public final TextView subtitleView;
    
    @NonNull
    public final TextView valueView;
    
    public IncludeBinding(@NonNull final ImageView imageView, @NonNull final TextView titleView, @NonNull final TextView subtitleView, @NonNull final TextView valueView, @NonNull final ConstraintLayout root, @NonNull final ConstraintLayout layout) {
        super();
        this.root = root;
        this.layout = layout;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }
    
    @NonNull
    public static IncludeBinding bind(@NonNull final View view) {
        // The cast runs first, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any lookup.
        final ConstraintLayout constraintLayout = (ConstraintLayout)view;
        // Holds the id of the view being looked up, reported when it is missing
        int n = 2131362118;
        // Lookups run in a fixed order: image, title, subtitle, value. Each nested check goes on
        // only after a success, so n holds the id of the first view not found.
        final ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, n);
        if (imageView != null) {
            n = 2131362178;
            final TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, n);
            if (textView != null) {
                n = 2131363912;
                final TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, n);
                if (textView2 != null) {
                    n = 2131365198;
                    final TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, n);
                    if (textView3 != null) {
                        return new IncludeBinding(imageView, textView, textView2, textView3, constraintLayout, constraintLayout);
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns n into the
        // resource's name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }
}
