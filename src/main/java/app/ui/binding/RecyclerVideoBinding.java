/*
 * Abstract binding that holds eleven views of a video item: a MaxHeightRecyclerView, a
 * CoveredVideoPlayerView, a thumbnail and a play icon, a NumberTextView and several text views. It
 * also has a PlayerScreenState viewModel for the subclass to set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model4.PlayerScreenState;
import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.recyclerview.widget.MaxHeightRecyclerView;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

public abstract class RecyclerVideoBinding extends ViewDataBinding {

	public PlayerScreenState viewModel;

	public static final int bindingVersion = 0;

	@NonNull
	public final MaxHeightRecyclerView recyclerView;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final AppCompatTextView subtitleText;

	@NonNull
	public final CoveredVideoPlayerView videoPlayer;

	@NonNull
	public final ImageView thumbnail;

	@NonNull
	public final AppCompatTextView durationText;

	@NonNull
	public final AppCompatImageView playIcon;

	@NonNull
	public final TextView countText;

	@NonNull
	public final TextView dateText;

	@NonNull
	public final TextView commentText;

	@NonNull
	public final NumberTextView viewCountText;

	public RecyclerVideoBinding(Object object, View view, MaxHeightRecyclerView maxHeightRecyclerView,
								TextView textView, AppCompatTextView appCompatTextView,
								CoveredVideoPlayerView coveredVideoPlayerView, ImageView imageView,
								AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView,
								TextView textView2, TextView textView3, TextView textView4,
								NumberTextView numberTextView) {
		// Reserves five local observable field ids for the subclass.
		super(object, view, 5);

		// Fields take the constructor arguments strictly by position. The three plain TextViews
		// after the play icon become countText, dateText and commentText in that order, so a
		// subclass must pass its views in this sequence.
		this.recyclerView = maxHeightRecyclerView;
		this.titleText = textView;
		this.subtitleText = appCompatTextView;
		this.videoPlayer = coveredVideoPlayerView;
		this.thumbnail = imageView;
		this.durationText = appCompatTextView2;
		this.playIcon = appCompatImageView;
		this.countText = textView2;
		this.dateText = textView3;
		this.commentText = textView4;
		this.viewCountText = numberTextView;
	}
}
