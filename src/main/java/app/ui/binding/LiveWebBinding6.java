/*
 * Plain view-binding holder for a ConstraintLayout root with a ContentLoadingProgressBar and a
 * GripLiveWebView. The constructor stores the three references as given, and getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

import live.grip.presentation.web.view.GripLiveWebView;

public final class LiveWebBinding6 implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ContentLoadingProgressBar progressBar;

	@NonNull
	public final GripLiveWebView webView;

	public LiveWebBinding6(
			@NonNull ConstraintLayout root,
			@NonNull ContentLoadingProgressBar progressBar,
			@NonNull GripLiveWebView webView
	) {
		this.root = root;
		this.progressBar = progressBar;
		this.webView = webView;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return root;
	}
}
