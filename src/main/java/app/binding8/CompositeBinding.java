/*
 * Binds the following_shorts_card layout by finding two included sub-layouts and wrapping each in
 * its own binding. The view with id shorts_article goes to ArticleBinding.bind, and the view with
 * id shorts_video goes to ProductVideoBinding.bind. A missing sub-layout root raises a
 * NullPointerException that names it. A view missing inside the article part is reported by
 * ArticleBinding.bind with its resource name.
 */
package app.binding8;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import show.grip.R;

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

	@NonNull
	public static CompositeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.following_shorts_card, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CompositeBinding bind(@NonNull View rootView) {
        View article = rootView.findViewById(R.id.shorts_article);
        if (article == null) throw new NullPointerException("Missing required view in following_shorts_card: shorts_article");
        View video = rootView.findViewById(R.id.shorts_video);
        if (video == null) throw new NullPointerException("Missing required view in following_shorts_card: shorts_video");
		// ArticleBinding.bind casts the article view to ConstraintLayout, so the shorts_article
		// include must be rooted in one.
		return new CompositeBinding((ConstraintLayout) rootView, ArticleBinding.bind(article), ProductVideoBinding.bind(video));
	}
}
