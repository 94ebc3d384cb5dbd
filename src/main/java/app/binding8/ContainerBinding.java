package app.binding8;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with only a root ConstraintLayout and no child fields; getRoot returns that layout.
 */
public final class ContainerBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	public ContainerBinding(@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

}
