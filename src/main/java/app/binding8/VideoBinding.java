/*
 * Holds typed references to eleven views under a ConstraintLayout root. They include a
 * CoveredVideoPlayerView, a ConstraintLayout Group, a RoundedFrameLayout and several text and
 * image views. The class has no inflate or bind, so instances come only from the constructor.
 * Nothing here checks that the views exist or belong to the same layout.
 */
package app.binding8;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.RoundedFrameLayout;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

public final class VideoBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final TextView titleText;

	/**
	 * A ConstraintLayout Group applies its visibility setting to the views it references, so
	 * toggling it shows or hides several views together.
	 */
	@NonNull
	public final Group detailGroup;

	@NonNull
	public final CoveredVideoPlayerView videoPlayer;

	@NonNull
	public final AppCompatImageView playIcon;

	@NonNull
	public final ConstraintLayout infoLayout;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView durationText;

	@NonNull
	public final AppCompatImageView statusIcon;

	@NonNull
	public final TextView captionText;

	@NonNull
	public final RoundedFrameLayout mediaFrame;

	@NonNull
	public final TextView hintText;

	/**
	 * Parameters follow the field order; several are TextView, so a swapped pair would compile
	 * unnoticed.
	 */
	public VideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
	                    @NonNull Group detailGroup, @NonNull CoveredVideoPlayerView videoPlayer,
	                    @NonNull AppCompatImageView playIcon, @NonNull ConstraintLayout infoLayout,
	                    @NonNull TextView subtitleText, @NonNull TextView durationText,
	                    @NonNull AppCompatImageView statusIcon, @NonNull TextView captionText,
	                    @NonNull RoundedFrameLayout mediaFrame, @NonNull TextView hintText) {
		this.rootView = rootView;
		this.titleText = titleText;
		this.detailGroup = detailGroup;
		this.videoPlayer = videoPlayer;
		this.playIcon = playIcon;
		this.infoLayout = infoLayout;
		this.subtitleText = subtitleText;
		this.durationText = durationText;
		this.statusIcon = statusIcon;
		this.captionText = captionText;
		this.mediaFrame = mediaFrame;
		this.hintText = hintText;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

}
