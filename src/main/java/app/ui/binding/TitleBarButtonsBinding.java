/*
 * Abstract binding holding two buttons, a TitleBar and the two wake-up method buttons, with no
 * model and no observed fields. inflate and bind build the concrete ButtonBarBinding2. They pick
 * its views from the array that mapBindings fills according to ButtonBarBinding2.viewIdMap.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import show.grip.R;
import show.grip.presentation.shared.view.TitleBar;

public abstract class TitleBarButtonsBinding extends ViewDataBinding {

	public static final int bindingVersion = 0;

	@NonNull
	public final AppCompatButton leftButton;

	@NonNull
	public final AppCompatButton rightButton;

	@NonNull
	public final TitleBar titleBar;

	/** The dormant-account wake-up choices, by email and by mobile phone. */
	@NonNull
	public final AppCompatButton methodByMail;

	@NonNull
	public final AppCompatButton methodByMobile;

	public TitleBarButtonsBinding(
			Object bindingTag,
			View rootView,
			AppCompatButton leftButton,
			AppCompatButton rightButton,
			TitleBar titleBar,
			AppCompatButton methodByMail,
			AppCompatButton methodByMobile
	) {
		// Reserves no local observable field ids.
		super(bindingTag, rootView, 0);
		this.leftButton = leftButton;
		this.rightButton = rightButton;
		this.titleBar = titleBar;
		this.methodByMail = methodByMail;
		this.methodByMobile = methodByMobile;
	}

	/** Inflates dormant_account_auth_select_view and binds its views by id. */
	@NonNull
	public static TitleBarButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.dormant_account_auth_select_view, parent, false);
		if (attachToParent) {
			// A null parent with attachToParent true throws NullPointerException.
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TitleBarButtonsBinding bind(@NonNull View root) {
		// The slot indices here must stay in step with viewIdMap across the eight slots. Slot 1 is
		// cast to TitleBar, and slots 2, 3, 6 and 7 are cast to AppCompatButton.
		Object[] views = mapBindings(null, root, 8, null, ButtonBarBinding2.viewIdMap);
		return new ButtonBarBinding2(null, root, (AppCompatButton) views[2], (AppCompatButton) views[3],
				(TitleBar) views[1], (AppCompatButton) views[6], (AppCompatButton) views[7]);
	}
}
