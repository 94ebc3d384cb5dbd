/*
 * Binds a card whose root is a RoundedConstraintLayout by looking up thirteen child views by id,
 * one of which is wrapped in a nested RoundedCardBinding. bind checks each lookup right after
 * making it and throws a NullPointerException naming the layout and the missing id, so the first
 * absent view stops the whole bind. There is no inflate method, so callers pass a view that is
 * already in the tree; ProductSectionBinding.bind does this with the view it finds under
 * stream_content.
 */
package app.binding8;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

public final class ProductDetailsBinding implements ViewBinding {
    @NonNull
    public final RoundedConstraintLayout root;
    /**
     * Typed as a plain View, so a widget of any kind under that id is accepted.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final TextView subtitleText;
    /**
     * This is a nested binding rather than a view; its own views are reached through this field.
     */
    @NonNull
    public final RoundedCardBinding priceBinding;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final CoveredVideoPlayerView videoPlayer;
    @NonNull
    public final NumberTextView counter;
    @NonNull
    public final TextView bottomText;

    /**
     * Parameters follow the field order. Several share the TextView or AppCompatImageView type, so
     * a swap would compile and silently bind the wrong view.
     */
    public ProductDetailsBinding(@NonNull RoundedConstraintLayout root, @NonNull View divider, @NonNull RecyclerView recyclerView, @NonNull TextView titleText, @NonNull AppCompatImageView image, @NonNull ConstraintLayout infoLayout, @NonNull AppCompatImageView icon, @NonNull TextView subtitleText, @NonNull RoundedCardBinding priceBinding, @NonNull AppCompatImageView closeButton, @NonNull TextView footerText, @NonNull CoveredVideoPlayerView videoPlayer, @NonNull NumberTextView counter, @NonNull TextView bottomText) {
        this.root = root;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.image = image;
        this.infoLayout = infoLayout;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.priceBinding = priceBinding;
        this.closeButton = closeButton;
        this.footerText = footerText;
        this.videoPlayer = videoPlayer;
        this.counter = counter;
        this.bottomText = bottomText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
    /**
     * Field names do not match the ids they are read from. For example, closeButton comes from
     * stream_sound and footerText from stream_title, so look up the id in this method before
     * changing a field.
     */
    @NonNull
    public static ProductDetailsBinding bind(@NonNull View rootView) {
        // findViewById searches the subtree under rootView, so if an id appears more than once,
        // the first match found is the one bound.
        View divider = rootView.findViewById(R.id.stream_divider);
        if (divider == null) throw new NullPointerException("Missing required view in following_stream_card: stream_divider");
        RecyclerView recyclerView = rootView.findViewById(R.id.stream_chat_list);
        if (recyclerView == null) throw new NullPointerException("Missing required view in following_stream_card: stream_chat_list");
        TextView titleText = rootView.findViewById(R.id.stream_game_label);
        if (titleText == null) throw new NullPointerException("Missing required view in following_stream_card: stream_game_label");
        AppCompatImageView image = rootView.findViewById(R.id.stream_live_badge);
        if (image == null) throw new NullPointerException("Missing required view in following_stream_card: stream_live_badge");
        ConstraintLayout infoLayout = rootView.findViewById(R.id.stream_game_layout);
        if (infoLayout == null) throw new NullPointerException("Missing required view in following_stream_card: stream_game_layout");
        AppCompatImageView icon = rootView.findViewById(R.id.stream_game_icon);
        if (icon == null) throw new NullPointerException("Missing required view in following_stream_card: stream_game_icon");
        TextView subtitleText = rootView.findViewById(R.id.stream_play_time);
        if (subtitleText == null) throw new NullPointerException("Missing required view in following_stream_card: stream_play_time");
        // The price view is found and null-checked first, so RoundedCardBinding.bind is only
        // called with a real view; any failure inside that nested bind propagates out of this
        // method.
        View price = rootView.findViewById(R.id.stream_price);
        if (price == null) throw new NullPointerException("Missing required view in following_stream_card: stream_price");
        RoundedCardBinding priceBinding = RoundedCardBinding.bind(price);
        AppCompatImageView closeButton = rootView.findViewById(R.id.stream_sound);
        if (closeButton == null) throw new NullPointerException("Missing required view in following_stream_card: stream_sound");
        TextView footerText = rootView.findViewById(R.id.stream_title);
        if (footerText == null) throw new NullPointerException("Missing required view in following_stream_card: stream_title");
        CoveredVideoPlayerView videoPlayer = rootView.findViewById(R.id.stream_video_player);
        if (videoPlayer == null) throw new NullPointerException("Missing required view in following_stream_card: stream_video_player");
        NumberTextView counter = rootView.findViewById(R.id.stream_view_count);
        if (counter == null) throw new NullPointerException("Missing required view in following_stream_card: stream_view_count");
        TextView bottomText = rootView.findViewById(R.id.stream_welcome);
        if (bottomText == null) throw new NullPointerException("Missing required view in following_stream_card: stream_welcome");
        // The root is cast to RoundedConstraintLayout. A layout with another root type throws
        // ClassCastException here, after all lookups have passed.
        return new ProductDetailsBinding((RoundedConstraintLayout) rootView, divider, recyclerView, titleText, image, infoLayout, icon, subtitleText, priceBinding, closeButton, footerText, videoPlayer, counter, bottomText);
    }
}
