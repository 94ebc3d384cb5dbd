/*
 * Binds a PlaybackState to a CoveredVideoPlayerView inside a screen-ratio layout. The
 * play-when-ready LiveData drives the loading state, the playlist LiveData the player's tags, and
 * the status text the cover image URL. A click on the root layout dispatches the state's player
 * events. Dirty bits 1 and 2 come from the two observed LiveData, bit 4 from setVariable() and bit
 * 8 from invalidateAll(), and executeBindings() applies only the updates whose masks they hit.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.model4.PlaybackState;

import drawables.DrawableLoader;

import playerbinding.ButtonBindings;
import playerbinding.CoverBindings;

import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.RoundedFrameLayout;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

import java.util.List;

import show.grip.presentation.shared.widget.ScreenRatioConstraintLayout;

public final class VideoPlayerBinding2 extends VideoPlayerBinding implements ClickAdapter.Callback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final ScreenRatioConstraintLayout mboundView0;
    public final ClickAdapter mCallback;

    static {
        // The rounded layout has no binding expression and lands in slot 2 of the three slots that
        // mapBindings() fills.
        sViewsWithIds.put(R.id.rounded_layout, 2);
    }

    public VideoPlayerBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private VideoPlayerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (CoveredVideoPlayerView) objArr[1]);
        // the rounded layout is not bound, only checked for its type
        RoundedFrameLayout roundedLayout = (RoundedFrameLayout) objArr[2];
        this.mboundView0 = (ScreenRatioConstraintLayout) objArr[0];
        this.mboundView0.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(view);
        // Id 1 comes back to onItemClick(), which does not check it, as this is the only click
        // forwarder.
        this.mCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Nothing is dispatched while no playback state is set.
        PlaybackState playbackState = this.playerState;
        if (playbackState != null) {
            ActionDispatcher.dispatch(playbackState.getPlayerEvents());
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PlaybackState playbackState = this.playerState;
        List list = null;
        boolean z = false;
        String str = null;
        // 13 is 8 | 4 | 1, 14 is 8 | 4 | 2 and 12 is 8 | 4. Each value is therefore recomputed on
        // a full rebind or a new state, and each LiveData value also on its own change.
        if ((15L & j) != 0L) {
            if ((j & 13L) != 0L) {
                LiveData<Boolean> playWhenReady = playbackState != null ? playbackState.getPlayWhenReady() : null;
                updateLiveDataRegistration(0, playWhenReady);
                z = ViewDataBinding.safeUnbox(playWhenReady != null ? playWhenReady.getValue() : null);
            }
            if ((j & 14L) != 0L) {
                LiveData<List<String>> playlist = playbackState != null ? playbackState.getPlaylist() : null;
                updateLiveDataRegistration(1, playlist);
                if (playlist != null) {
                    list = playlist.getValue();
                }
            }
            // The status text comes from a plain getter rather than a LiveData, so it is refreshed
            // only by setVariable() or invalidateAll(); a null state leaves it null.
            if ((j & 12L) != 0L && playbackState != null) {
                str = playbackState.getStatusText();
            }
        }
        // Bit 8 is set only by invalidateAll(), so the click listener and the placeholder drawable
        // are applied once per full rebind.
        if ((8L & j) != 0L) {
            this.mboundView0.setOnClickListener(this.mCallback);
            CoveredVideoPlayerView coveredVideoPlayerView = this.videoPlayer;
            CoverBindings.setPlaceholder(coveredVideoPlayerView, DrawableLoader.getDrawable(coveredVideoPlayerView.getContext(), 2131232518));
        }
        // For example, a change in the play-when-ready LiveData sets bit 1; 1 & 13 is non-zero, so
        // only setLoading() runs, and a null value unboxes to false.
        if ((j & 13L) != 0L) {
            ButtonBindings.setLoading(this.videoPlayer, z);
        }
        if ((14L & j) != 0L) {
            ButtonBindings.setTags(this.videoPlayer, list);
        }
        if ((j & 12L) != 0L) {
            CoverBindings.setCoverUrl(this.videoPlayer, str, ImageType.W_W560);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L ? true : false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with bit 8, which lies in every gating mask, so the next pass
            // applies all four updates.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Slot 0 (play-when-ready) maps to bit 1 and slot 1 (playlist) to bit 2, but only on a
        // BR._all notification.
        if (i == 0) {
            LiveData data = (LiveData) obj;
            if (i2 == BR._all) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                }
            }
        } else if (i != 1) {
            return false;
        } else {
            LiveData data = (LiveData) obj;
            if (i2 == BR._all) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Any variable id is taken as the playback state; bit 4 makes the next pass re-read and
        // re-register both LiveData and the status text.
        this.playerState = (PlaybackState) obj;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }
}
