/*
 * Binds two buttons, found at ids shorts_overlay_replay and shorts_overlay_more, under a
 * ConstraintLayout root. Each is checked right after its lookup, so the exception names the exact
 * missing id. There is no inflate, so callers bind an existing view.
 */
package app.binding8;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import show.grip.R;

public final class TwoButtonBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final AppCompatButton positiveButton;

	@NonNull
	public final AppCompatButton negativeButton;

	public TwoButtonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton positiveButton,
	                        @NonNull AppCompatButton negativeButton) {
		this.rootView = rootView;
		this.positiveButton = positiveButton;
		this.negativeButton = negativeButton;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static TwoButtonBinding bind(@NonNull View rootView) {
        AppCompatButton positiveButton = rootView.findViewById(R.id.shorts_overlay_replay);
        // The messages name following_shorts_card, so a failure reads as coming from that layout
        // whatever view was passed in.
        if (positiveButton == null) throw new NullPointerException("Missing required view in following_shorts_card: shorts_overlay_replay");
        AppCompatButton negativeButton = rootView.findViewById(R.id.shorts_overlay_more);
        if (negativeButton == null) throw new NullPointerException("Missing required view in following_shorts_card: shorts_overlay_more");
		// positiveButton holds the shorts_overlay_replay view and negativeButton holds the
		// shorts_overlay_more view.
		return new TwoButtonBinding((ConstraintLayout) rootView, positiveButton, negativeButton);
	}
}
