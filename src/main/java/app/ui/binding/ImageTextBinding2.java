/*
 * View-binding holder for include_image_text that keeps the root plus a thumbnail, a badge and a
 * name text view. bind looks up the three children under a given view and throws if any is absent.
 * inflate inflates the layout straight into parent and binds against parent.
 */
package app.ui.binding;

import show.grip.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

    @NonNull
    public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null parent, this two-argument inflate attaches the layout to parent, so the
        // binding's root is parent itself rather than a new view.
        inflater.inflate(R.layout.include_image_text, parent);
        return bind(parent);
    }

    @NonNull
    public static ImageTextBinding2 bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the missing view's id, so the error
        // names it. For example, if thumbnail is found but badge is not, the message names the
        // badge resource.
        missingId: {
            id = R.id.thumbnail;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.badge;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            return new ImageTextBinding2(rootView, imageView, imageView2, textView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
