/*
 * Binds a card holding a CoveredVideoPlayerView to a PlaybackControls handler. Four dirty bits
 * drive executeBindings: 0x1 when the play-when-ready LiveData changes, 0x2 when the playlist
 * LiveData changes, 0x4 when setVariable installs a handler, and 0x8 from invalidateAll. Each mask
 * in executeBindings is the union of the bits that can change its output, so a playlist emission
 * re-reads only the playlist. The two LiveData values are observed through slots 0 and 1, whose
 * changes arrive in onFieldChange, and a click on the root dispatches the handler's player events.
 */
package app.ui.binding;

import show.grip.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners.ClickAdapter;
import app.model4.PlaybackControls;
import app.lifecycle3.ActionDispatcher;
import drawables.DrawableLoader;
import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;
import playerbinding.ButtonBindings;
import playerbinding.CoverBindings;

import java.util.List;

public final class PlayerCardBinding extends VideoPlayerBinding3 implements ClickAdapter.Callback {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // bindings
    public final ClickAdapter clickListener;

    // data
    public long dirtyFlags = -1L;

    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        // Extra id-to-slot mapping that places the controls view at slot 2 of the three slots
        // mapBindings fills.
        idToIndex.put(R.id.controls, 2);
    }

    public PlayerCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, idToIndex));
    }

    // The views are mapped once and shared with the superclass constructor.
    private PlayerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the player view, goes to the superclass, and the code below reaches it as
        // videoPlayer.
        super(bindingComponent, root, (CoveredVideoPlayerView) bindings[1]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Clearing these tags drops the binding markers that mapBindings relied on.
        videoPlayer.setTag(null);

        setRootTag(root);

        clickListener = new ClickAdapter(this, 1);
        // Sets the flags to 0x8, so the first pass attaches the listener, sets the play icon and
        // computes all three values.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Local copy of the handler; when it is null, null and false are pushed to the player
        // view.
        PlaybackControls model = playbackHandler;
        LiveData<Boolean> playWhenReady = null;
        boolean isPlaying = false;

        LiveData<List<String>> playlist = null;

        String statusTextValue = null;

        // For example, setVariable leaves 0x4, which passes 0xf, 0xd, 0xe and 0xc, so all three
        // values are recomputed but the 0x8-only block is skipped; a playlist emission gives 0x2,
        // which passes only 0xf and 0xe.
        if ((dirtyFlags & 0xfL) != 0) {
            if((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    playWhenReady = model.getPlayWhenReady();
                }
                // Slot 0 is re-pointed at the current LiveData, or released when it is null, so
                // later play-state changes come back through onFieldChange as bit 0x1.
                updateLiveDataRegistration(0, playWhenReady);
                // safeUnbox turns a missing LiveData or a null value into false.
                isPlaying = ViewDataBinding.safeUnbox(playWhenReady != null ? playWhenReady.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    playlist = model.getPlaylist();
                }
                // Re-registering slot 1 keeps observation on whichever playlist the current
                // handler exposes, or drops it when there is none.
                updateLiveDataRegistration(1, playlist);
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (model != null) {
                    statusTextValue = model.getStatusText();
                }
            }
        }

        List<String> playListValue = null;
        if ((dirtyFlags & 0xeL) != 0) {
            playListValue = playlist != null ? playlist.getValue() : null;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on full invalidation, because the listener and the play icon do not depend
            // on the handler.
            this.rootLayout.setOnClickListener(this.clickListener);

            Context ctx = videoPlayer.getContext();
            Drawable playDrawable = DrawableLoader.getDrawable(ctx, R.drawable.uploader_ic_play_bordered);
            CoverBindings.setIcon(videoPlayer, playDrawable);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Uses the unboxed play-when-ready value computed under the same 0xd mask.
            ButtonBindings.setLoading(videoPlayer, isPlaying);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ButtonBindings.setTags(videoPlayer, playListValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            CoverBindings.setCoverUrl(videoPlayer, statusTextValue, ImageType.W_W560);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {

            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 match the registrations made in executeBindings; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangePlayWhenReady((LiveData) object, fieldId);
            case 1 :
                return onChangePlaylist((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangePlayWhenReady(LiveData<Boolean> LiveData, int fieldId) {
        // LiveData changes arrive as BR._all; marking the bit and returning true makes the base
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }

            return true;
        }
        return false;
    }

    private boolean onChangePlaylist(LiveData<List<String>> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }

            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 7 with a PlaybackControls value or null is taken; anything else is not consumed.
        if (variableId != 7 || (variable != null && !(variable instanceof PlaybackControls))) {
            return false;
        }
        this.playbackHandler = (PlaybackControls) variable;
        synchronized (this) {
            // Bit 0x4 covers every value derived from the handler, but not the listener and icon
            // bit 0x8.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();

        return true;
    }

    @Override
    public final void onItemClick(int position, View v) {
        PlaybackControls handler = this.playbackHandler;
        // Clicks made before a handler is set do nothing.
        if (handler != null) ActionDispatcher.dispatch(handler.getPlayerEvents());
    }
}
