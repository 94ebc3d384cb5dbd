/*
 * Binds an ImageItemState to a covered video player inside a frame. The state's play-when-ready
 * and tags LiveData feed the player's loading and tag bindings, its image URL sets the cover, and
 * a click on the frame calls onClick on the state. Changes collect as dirty bits, following the
 * legend above, and executeBindings applies them together. The two LiveData values are watched in
 * observable slots 0 and 1.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import playerbinding.ButtonBindings;
import playerbinding.CoverBindings;
import app.listeners.ClickAdapter;
import app.model4.ImageItemState;

import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

import java.util.List;

public final class KotlinType extends VideoBinding implements ClickAdapter.Callback
{

    // Dirty bits: 0x1 play-when-ready, 0x2 tags, 0x4 model, 0x8 full rebind
    public long mDirtyFlags = -1L;

    public final ClickAdapter clickListener;

    public KotlinType(final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings returns two views: the root frame at index 0 and the player at index 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private KotlinType(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (CoveredVideoPlayerView) array[1]);
        this.container = (FrameLayout) array[0];
        this.container.setTag(null);
        this.player.setTag(null);
        this.setRootTag(view);
        // The click adapter calls back into this binding, and onItemClick ignores the id it
        // receives.
        this.clickListener = new ClickAdapter(this, 1);
        // Leaves only bit 0x8 set, so the first pass attaches the listener, sets the placeholder
        // and reads every model value.
        this.invalidateAll();
    }

    @NonNull
    public final FrameLayout container;

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ImageItemState model = this.model;
        boolean playWhenReady = false;
        List<String> tags = null;
        String imageUrl;
        // 0xf covers every bit. Each of the three inner masks adds the model bit 0x4 and the full
        // bit 0x8 to its own bit.
        if ((0xfL & mDirtyFlags) != 0x0L) {
            // 0xd means full rebind, model or play-when-ready. For example, a LiveData change in
            // slot 0 sets 0x1 and reruns only this step and setLoading.
            if ((mDirtyFlags & 0xdL) != 0x0L) {
                final LiveData<Boolean> playWhenReadyData;
                if (model != null) {
                    playWhenReadyData = model.getPlayWhenReady();
                } else {
                    playWhenReadyData = null;
                }
                // Slot 0 matches case 0 in onFieldChange, which sets bit 0x1.
                this.updateLiveDataRegistration(0, playWhenReadyData);
                // A null value, or a missing LiveData, unboxes to false.
                playWhenReady = ViewDataBinding.safeUnbox(playWhenReadyData != null ? playWhenReadyData.getValue() : null);
            }
            // 0xe means full rebind, model or tags. tags stays null when the model or its value is
            // null.
            if ((mDirtyFlags & 0xeL) != 0x0L) {
                final LiveData<List<String>> tagsData;
                if (model != null) {
                    tagsData = model.getTags();
                } else {
                    tagsData = null;
                }
                // Slot 1 matches case 1 in onFieldChange, which sets bit 0x2.
                this.updateLiveDataRegistration(1, tagsData);
                if (tagsData != null) {
                    tags = tagsData.getValue();
                } else {
                    tags = null;
                }
            } else {
                tags = null;
            }
            // 0xc means full rebind or model only. The image URL comes from a plain getter that is
            // not watched, so it is read again only when a model is set or everything is
            // invalidated.
            imageUrl = (mDirtyFlags & 0xcL) != 0x0L && model != null ? model.getImageUrl() : null;
        } else {
            imageUrl = null;
        }
        // Only invalidateAll sets bit 0x8, so the listener and the placeholder are applied once
        // per full rebind, not on every model change.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            this.container.setOnClickListener(this.clickListener);
            final CoveredVideoPlayerView player = this.player;
            CoverBindings.setPlaceholder(player, androidx.appcompat.content.res.AppCompatResources.getDrawable(player.getContext(), 2131232152));
        }
        if ((mDirtyFlags & 0xdL) != 0x0L) {
            // The play-when-ready value is what the player's loading binding receives.
            ButtonBindings.setLoading(this.player, playWhenReady);
        }
        if ((mDirtyFlags & 0xeL) != 0x0L) {
            ButtonBindings.setTags(this.player, tags);
        }
        if ((mDirtyFlags & 0xcL) != 0x0L) {
            CoverBindings.setCoverUrl(this.player, imageUrl, ImageType.F_W450_H675);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, since 0x8 lies in every mask in executeBindings.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slots 0 and 1 match the registrations in executeBindings. Only a whole-value change
        // (BR._all) sets a bit, and any other slot returns false, so nothing is rebound.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                final LiveData<?> liveData = (LiveData<?>) o;
                final boolean b = n2 == BR._all;
                if (b) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                    }
                }
                return b;
            }
            case 0: {
                final LiveData<?> liveData2 = (LiveData<?>) o;
                final boolean b2 = n2 == BR._all;
                if (b2) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                    }
                }
                return b2;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, final Object o) {
        // The variable id is not checked. Each call casts to ImageItemState and sets bit 0x4,
        // which moves both LiveData registrations to the new state on the next pass.
        this.model = (ImageItemState) o;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
        return true;
    }


    @Override
    public final void onItemClick(final int n, final View view) {
        // The state is read when the click happens; with no state, the click is dropped.
        final ImageItemState model = this.model;
        if (model != null) {
            model.onClick();
        }
    }
}
