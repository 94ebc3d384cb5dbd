/*
 * Abstract binding for a list item with title, subtitle, date and status texts, left and right
 * icons, and container and footer layouts, with a ThumbnailState view model set through an
 * abstract setter. Its inflate factory inflates the layout itself and wraps the root in a
 * CardItemBinding3 with a null binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ThumbnailState;

public abstract class ItemBinding2 extends ViewDataBinding {

    public static final int UNSET = 0;

    public ThumbnailState viewModel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final TextView statusText;

    /**
     * Views arrive as titleText, container, leftIcon, rightIcon, ... rather than in field order;
     * the two icons, the two layouts and the four texts each share a type, so a misordered call
     * still compiles.
     */
    public ItemBinding2(Object _bindingComponent, View _root, TextView titleText, ConstraintLayout container,
                        ImageView leftIcon, ImageView rightIcon, TextView subtitleText, TextView dateText, ConstraintLayout footer, TextView statusText) {
        // Reserves two observable local field slots for subclasses.
        super(_bindingComponent, _root, 2);
        this.titleText = titleText;
        this.container = container;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.footer = footer;
        this.statusText = statusText;
    }

	public abstract void setViewModel(ThumbnailState viewModel);

	/** The in-app push banner: CardItemBinding3 on layout in_app_push_view. */
	@NonNull
	public static ItemBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// Inflating unattached returns the item root itself; it is added by hand afterwards, so
		// root must be non-null whenever attachToRoot is true.
		View view = inflater.inflate(2131558957 /* in_app_push_view */, root, false);
		if (attachToRoot) {
			root.addView(view);
		}
		return new CardItemBinding3(null, view);
	}

}
