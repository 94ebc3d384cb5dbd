/*
 * Abstract data binding around one CoveredVideoPlayerView with an ImageItemState model, reserving
 * two local observable-field slots; concrete subclasses supply the binding logic.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.model4.ImageItemState;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

abstract public class VideoBinding extends ViewDataBinding {

    public static final int ROOT_INDEX = 0;

    // views
    @NonNull
    public final CoveredVideoPlayerView player;

    // data
    public ImageItemState model;

    public VideoBinding(Object bindingComponent, View root, CoveredVideoPlayerView player) {
        super(bindingComponent, root, 2);

        this.player = player;
    }
}
