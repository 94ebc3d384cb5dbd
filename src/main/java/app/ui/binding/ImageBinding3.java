/*
 * Abstract binding with a single ImageView and a ContentFormatModel that subclasses receive
 * through setModel. It reserves no local observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentFormatModel;

public abstract class ImageBinding3 extends ViewDataBinding {

	public ContentFormatModel model;

	public static final int bindingVersion = 0;

	@NonNull
	public final ImageView imageView;

	public ImageBinding3(Object object, View view, ImageView imageView) {
		super(object, view, 0);

		this.imageView = imageView;
	}

	public abstract void setModel(ContentFormatModel model);
}
