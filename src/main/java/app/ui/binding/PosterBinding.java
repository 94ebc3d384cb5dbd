/*
 * Abstract data binding for a poster made of a badge, a video player, an image and a caption. It
 * holds a VideoPlaybackState that subclasses set through setPoster and that getPoster reads back.
 * Its inflate builds the poster layout and returns a PosterBindingImpl wrapping the new view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

import app.ui.contract.VideoPlaybackState;

import show.grip.R;

abstract public class PosterBinding extends ViewDataBinding {

    public static final int ROOT_INDEX = 0;

    // views
    @NonNull
    public final ImageView badge;
    @NonNull
    public final CoveredVideoPlayerView player;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView caption;

    // data
    public VideoPlaybackState model;

    public PosterBinding(Object bindingComponent, View root,
                            ImageView badge,
                            CoveredVideoPlayerView player,
                            ImageView image,
                            TextView caption)

    {
        // Reserves ten local observable-field slots for subclasses.
        super(bindingComponent, root, 10);

        this.badge = badge;
        this.player = player;
        this.image = image;
        this.caption = caption;
    }

    public abstract void setPoster(VideoPlaybackState model);

    public VideoPlaybackState getPoster() {
        return model;
    }

    /** Inflates the poster layout (`welrivia_poster_view`) and binds it. */
    @NonNull
    public static PosterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.welrivia_poster_view, root, false);
        // The view is attached only when asked and when a parent exists; otherwise the caller adds
        // the returned root itself.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new PosterBindingImpl(view);
    }
}
