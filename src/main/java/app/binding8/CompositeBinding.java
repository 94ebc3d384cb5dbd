package app.binding8;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a root layout and two nested bindings, ArticleBinding and ProductVideoBinding, exposed as
 * fields instead of single views.
 */
public final class CompositeBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ArticleBinding includedArticle;

	@NonNull
	public final ProductVideoBinding itemBinding;

	public CompositeBinding(@NonNull ConstraintLayout rootView, @NonNull ArticleBinding includedArticle,
	                        @NonNull ProductVideoBinding itemBinding) {
		this.rootView = rootView;
		this.includedArticle = includedArticle;
		this.itemBinding = itemBinding;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

}
