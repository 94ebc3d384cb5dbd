/*
 * Abstract binding for a video detail item: a covered video player, a thumbnail and an icon,
 * title, subtitle, primary, secondary and footer texts, a number text and a height-capped recycler
 * view, with a ContentLifecycleModel view model. Its inflate factory inflates the layout directly
 * and wraps the root in a PlayerItemBinding with a null binding component, rather than asking the
 * data binding mapper.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model4.ContentLifecycleModel;

import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.recyclerview.widget.MaxHeightRecyclerView;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

public abstract class VideoDetailBinding extends ViewDataBinding {

    public static final int UNSET = 0;

    public ContentLifecycleModel viewModel;

    @NonNull
    public final MaxHeightRecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView thumbnail;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CoveredVideoPlayerView videoPlayer;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final NumberTextView numberText;

    @NonNull
    public final TextView footerText;

    /**
     * Parameter order differs from field order; same-typed pairs such as thumbnail and icon,
     * titleText and subtitleText, or the three plain TextViews still compile when swapped, so
     * callers must follow this exact sequence.
     */
    public VideoDetailBinding(Object _bindingComponent, View _root, MaxHeightRecyclerView recyclerView,
                              AppCompatImageView thumbnail, AppCompatTextView titleText, CoveredVideoPlayerView videoPlayer,
                              AppCompatTextView subtitleText, AppCompatImageView icon, TextView primaryText,
                              TextView secondaryText, NumberTextView numberText, TextView footerText) {
        // Reserves sixteen observable local field slots for subclasses.
        super(_bindingComponent, _root, 16);
        this.recyclerView = recyclerView;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.videoPlayer = videoPlayer;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.numberText = numberText;
        this.footerText = footerText;
    }

	public abstract void setViewModel(ContentLifecycleModel viewModel);

    /** The Discover core live page (PlayerItemBinding on layout discover_item_core_live_item_view). */
    @NonNull
    public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates unattached and adds the view by hand when attachToRoot is true, which needs a
        // non-null root; the wrapped view is always the item root.
        View view = inflater.inflate(show.grip.R.layout.discover_item_core_live_item_view, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new PlayerItemBinding(null, view);
    }

}
