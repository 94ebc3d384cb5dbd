package app.binding8;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ConstraintLayout root, one AppCompatButton and one message TextView, all final and
 * non-null.
 */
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

}
