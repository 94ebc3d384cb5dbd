package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.contract.PlaybackScreenState;

/**
 * Binding of the VOD and clip pages' tutorial (layout non_live_tutorial_view), which RenteNixPlayerBinding includes
 * at its root and hands the page's playback state.
 */
public abstract class RenteNixTutorialBinding extends ViewDataBinding {

    public PlaybackScreenState playbackScreenState;

    public RenteNixTutorialBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPlaybackScreenState(PlaybackScreenState playbackScreenState);
}
