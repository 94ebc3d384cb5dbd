/*
 * Abstract binding for content_notification_view that holds a flipper, an icon, two text views and
 * two ConstraintLayouts. Its ContentNotificationBoard model is set through setModel. inflate
 * builds the concrete PelteVikBinding2 around the inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import board.ContentNotificationBoard;
import co.dalleno.common.flipper.peltevik.PelteVikFlipper;

public abstract class PelteVikBinding extends ViewDataBinding {

	public ContentNotificationBoard model;

	public static final int bindingVersion = 0;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final PelteVikFlipper flipper;

	@NonNull
	public final ImageView icon;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final ConstraintLayout view;

	@NonNull
	public final TextView footerText;

	public PelteVikBinding(Object object, View view, ConstraintLayout constraintLayout,
							PelteVikFlipper pelteVikFlipper, ImageView imageView,
							TextView textView, ConstraintLayout constraintLayout2, TextView textView2) {
		// Reserves six local observable field ids for the subclass.
		super(object, view, 6);

		this.container = constraintLayout;
		this.flipper = pelteVikFlipper;
		this.icon = imageView;
		this.titleText = textView;
		this.view = constraintLayout2;
		this.footerText = textView2;
	}

	public abstract void setModel(ContentNotificationBoard pelteVikViewModel);

	@NonNull
	public static PelteVikBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The view is inflated with attachToRoot false so root can supply layout params. It is
		// then added by hand only when attachToRoot is true and root is non-null, so with a null
		// root the view comes back detached.
		View view = inflater.inflate(show.grip.R.layout.content_notification_view, root, false);
		if (attachToRoot && root != null) {
			root.addView(view);
		}
		return new PelteVikBinding2(null, view);
	}
}
