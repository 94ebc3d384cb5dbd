package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import show.grip.presentation.shared.view.TitleBar;

/**
 * Binding for a title bar with left and right buttons. It has no variables and no observable
 * fields, so the superclass gets 0.
 */
public abstract class TitleBarButtonsBinding extends ViewDataBinding {

	public static final int bindingVersion = 0;

	@NonNull
	public final AppCompatButton leftButton;

	@NonNull
	public final AppCompatButton rightButton;

	@NonNull
	public final TitleBar titleBar;

	public TitleBarButtonsBinding(
			Object bindingTag,
			View rootView,
			AppCompatButton leftButton,
			AppCompatButton rightButton,
			TitleBar titleBar
	) {
		super(bindingTag, rootView, 0);
		this.leftButton = leftButton;
		this.rightButton = rightButton;
		this.titleBar = titleBar;
	}
}
