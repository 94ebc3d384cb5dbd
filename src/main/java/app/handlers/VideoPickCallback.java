/*
 * Handles the result of a media pick by telling the view model's mediaHandler whether the chosen
 * item is a video, passing its Uri along.
 */
package app.handlers;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import show.grip.presentation.galnoto.GalnoToNavDestFragment;
import show.grip.presentation.galnoto.GalnoToViewModel;

public final class VideoPickCallback implements ActivityResultCallback<Uri> {
	public final GalnoToNavDestFragment fragment;

	public VideoPickCallback(GalnoToNavDestFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onActivityResult(Uri result) {
		Uri uri = result;
		// A null Uri returns before the view model is touched, so no callback runs.
		if (uri == null) return;

		GalnoToViewModel.MediaHandler streamerModel = fragment.getGalnoToViewModel()
				.mediaHandler;
		Context context = fragment.getContext();
		// This stays false when the context, resolver or MIME type is missing. With ignoreCase
		// false, "video/mp4" gives true, while "image/png" and "Video/mp4" give false.
		boolean videoSelected = false;
		if (context != null) {
			ContentResolver contentResolver = context.getContentResolver();
			if (contentResolver != null) {
				String type = contentResolver.getType(uri);
				if (type != null) {
					videoSelected = kotlin.text.StringsKt.startsWith(type, "video", false);
				}
			}
		}

		streamerModel.onMediaPicked(videoSelected, uri);
	}
}
