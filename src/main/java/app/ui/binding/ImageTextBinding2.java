package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding for a thumbnail, a badge and a name; the root may be any view type.
 */
public final class ImageTextBinding2 implements ViewBinding {

	@NonNull
	public final View root;

	@NonNull
	public final ImageView thumbnail;

	@NonNull
	public final ImageView badge;

	@NonNull
	public final TextView nameText;

	public ImageTextBinding2(
			@NonNull View view,
			@NonNull ImageView imageView,
			@NonNull ImageView imageView2,
			@NonNull TextView textView
	) {
		this.root = view;
		this.thumbnail = imageView;
		this.badge = imageView2;
		this.nameText = textView;
	}

	@NonNull
	@Override
	public final View getRoot() {
		return root;
	}
}
