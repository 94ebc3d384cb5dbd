/*
 * Abstract data-binding holder for a toolbar-like layout with back and close buttons, a title, an
 * action text, a progress bar, a divider and a rounded container. It has no model or setter and
 * tells the base there are no observable local fields, so a subclass only holds and binds these
 * views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public abstract class ToolbarBinding2 extends ViewDataBinding {
    public static final int dirtyFlagsStatic = 0;
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final View divider;
    @NonNull
    public final RoundedConstraintLayout container;
    @NonNull
    public final AppCompatTextView actionView;
    @NonNull
    public final ImageButton closeButton;

    /**
     * Parameters come in a different order from the fields: divider, title, progress bar, back
     * button, container, action text, close button.
     */
    public ToolbarBinding2(Object obj, View view, View view2, TextView textView, ContentLoadingProgressBar contentLoadingProgressBar, ImageButton imageButton, RoundedConstraintLayout roundedConstraintLayout, AppCompatTextView appCompatTextView, ImageButton imageButton2) {
        super(obj, view, 0);
        this.divider = view2;
        this.titleView = textView;
        this.progressBar = contentLoadingProgressBar;
        this.backButton = imageButton;
        this.container = roundedConstraintLayout;
        this.actionView = appCompatTextView;
        this.closeButton = imageButton2;
    }
}
