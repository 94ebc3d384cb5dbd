/*
 * Binds the horizontal_product_list_item_view_empty layout, a ConstraintLayout holding one button
 * and one text view; inflate creates the layout and hands it to bind, which finds both views or
 * throws.
 */
package app.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

public final class ButtonTextBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final AppCompatButton primaryButton;

	@NonNull
	public final TextView messageText;

	public ButtonTextBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton primaryButton,
	                         @NonNull TextView messageText) {
		this.rootView = rootView;
		this.primaryButton = primaryButton;
		this.messageText = messageText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates without attaching so that the new root, not the parent, is returned. Attaching
		// is then done by hand, which needs a non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.horizontal_product_list_item_view_empty, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ButtonTextBinding bind(@NonNull View rootView) {
		AppCompatButton primaryButton = rootView.findViewById(R.id.primaryButton);
		TextView messageText = rootView.findViewById(R.id.messageText);
		// Both lookups run before this check, so the message does not say which of the two ids was
		// missing.
		if (primaryButton == null || messageText == null) {
			throw new NullPointerException("Missing required view in horizontal_product_list_item_view_empty");
		}
		return new ButtonTextBinding((ConstraintLayout) rootView, primaryButton, messageText);
	}

}
