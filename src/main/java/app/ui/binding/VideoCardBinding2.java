/*
 * Binds a VideoPlayerState model to a video card. Plain getters drive the thumbnail, avatar,
 * overlay, loading animation, play icon, caption and title views, and configure the player view's
 * target, mute state, player state and cover image. Two LiveData values are observed on their own:
 * tags feed the player's tags and owner feeds its loading flag. A dirty bit mask decides which of
 * these three groups each executeBindings pass reapplies, and a click on the root calls the
 * model's release method.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickAdapter;

import co.dalleno.common.ui.widget.FixedLottieAnimationView;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

public final class VideoCardBinding2 extends VideoAnimBinding implements ClickAdapter.Callback {

    public static final SparseIntArray VIEW_INDEXES;

    /**
     * Bit 0x1 marks a tags change, 0x2 an owner change, 0x4 a new model and 0x8 a full
     * invalidation; the constructor's invalidateAll replaces the -1 start value with 0x8.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageThumbnail;

    @NonNull
    public final ImageView imageAvatar;

    @NonNull
    public final TextView textTitle;

    public final ClickAdapter clickCallback;

    static {
        // Media card and header have ids but no binding tags, so they are placed in slots 11 and
        // 12 of the 13-slot array.
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(R.id.media_card, 11);
        VIEW_INDEXES.put(R.id.media_header, 12);
    }

    public VideoCardBinding2(DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 13, null, VIEW_INDEXES));
    }

    // Receives the views looked up once by the public constructor.
    private VideoCardBinding2(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView,
                    (ImageView) bindings[7]
                    ,(FixedLottieAnimationView) bindings[4]
                    ,(ImageView) bindings[3]
                    ,(CoveredVideoPlayerView) bindings[1]
                    ,(ImageView) bindings[8]
                    ,(View) bindings[6]
                    ,(TextView) bindings[5]
                    );
        // Binding tags are cleared once mapBindings has located every view; setRootTag below links
        // the root back to this binding.
        this.thumbnail.setTag(null);
        this.loadingAnimation.setTag(null);
        this.playIcon.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.imageThumbnail = (ImageView) bindings[10];
        this.imageThumbnail.setTag(null);
        this.imageAvatar = (ImageView) bindings[2];
        this.imageAvatar.setTag(null);
        this.textTitle = (TextView) bindings[9];
        this.textTitle.setTag(null);
        this.videoPlayer.setTag(null);
        this.coverIcon.setTag(null);
        this.overlay.setTag(null);
        this.captionView.setTag(null);
        setRootTag(rootView);
        // Assigned before invalidateAll so the root's listener exists when the first bind runs.
        this.clickCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and reset under the lock; a LiveData change arriving mid-pass sets a
        // new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.player.VideoPlayerState model = this.model;
        int modelPosition = 0;
        boolean modelPlaying = false;
        boolean modelNotLive = false;
        boolean modelIsLive = false;
        app.math.LogAccumulators.LogTarget.ContentTarget videoPlayerLabel = null;
        java.util.List<java.lang.String> modelTagsTags = null;
        java.lang.String modelThumbnailUrl = null;
        java.lang.String modelCaption = null;
        boolean modelAutoPlay = false;
        java.lang.String modelSubtitle = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.String>> modelTags = null;
        co.dalleno.common.ui.widget.player.VideoPlayerView.PlayerState modelPlayerView = null;
        java.lang.String modelUrl = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelOwner = null;
        java.lang.String modelTitle = null;
        boolean modelMuted = false;
        boolean modelOwnerValue = false;
        java.lang.Boolean modelOwnerGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Mask 0xc is 0x4|0x8, so these getters are re-read only for a new model or a full
            // invalidation, never for a tags or owner emission.
            if ((dirtyFlags & 0xcL) != 0) {
                // With a null model every string and state stays null and every flag false, so
                // modelNotLive is true: imageThumbnail gets visible flag true while the views
                // keyed to live get false.
                if (model != null) {
                    // read model.thumbnailUrl
                    modelThumbnailUrl = model.getThumbnailUrl();
                    // read model.caption
                    modelCaption = model.getCaption();
                    // read model.url
                    modelUrl = model.getUrl();
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.playing
                    modelPlaying = model.isPlaying();
                    // read model.autoPlay
                    modelAutoPlay = model.isAutoPlay();
                    // read model.position
                    modelPosition = model.getPosition();
                    // read model.live
                    modelIsLive = model.isLive();
                    // read model.muted
                    modelMuted = model.isMuted();
                    // read model.playerConfig
                    videoPlayerLabel = model.getPlayerConfig();
                    // read model.playerView
                    modelPlayerView = model.getPlayerView();
                }

                // read !model.live
                modelNotLive = !modelIsLive;
            }
            // Mask 0xd is 0x1|0x4|0x8. Example: when tags emits, onChangeModelTags sets 0x1, so
            // only this block and setTags run; the getter block (0xc) and the owner block (0xe)
            // are skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    // read model.tags
                    modelTags = model.getTags();
                }

                // Slot 0 must match case 0 in onFieldChange; re-registering drops the observer on any
                // previous LiveData.
                updateLiveDataRegistration(0, modelTags);


                // A null tags LiveData leaves modelTagsTags null, and null is what setTags
                // receives.
                if (modelTags != null) {
                    // read model.tags.getValue()
                    modelTagsTags = modelTags.getValue();
                }
            }
            // Mask 0xe is 0x2|0x4|0x8, so the owner value is re-read for its own emission, for a
            // new model or for a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    // read model.owner
                    modelOwner = model.getOwner();
                }

                // Slot 1 must match case 1 in onFieldChange.
                updateLiveDataRegistration(1, modelOwner);


                if (modelOwner != null) {
                    // read model.owner.getValue()
                    modelOwnerGetValue = modelOwner.getValue();
                }


                // A null owner LiveData or a null value unboxes to false, so loading is then set
                // to false.
                modelOwnerValue = ViewDataBinding.safeUnbox(modelOwnerGetValue);
            }
        }
        // Same 0xc mask as the getter block, so these views only receive values read in this pass.
        if ((dirtyFlags & 0xcL) != 0) {
            app.binding6.ImageViewBindings.setImageLevel(this.thumbnail, modelPosition);
            app.binding6.ViewBindingAdapter.setVisibleFlag(this.thumbnail, modelIsLive);
            app.binding6.ViewBindingAdapter.setVisibleFlag(this.loadingAnimation, modelPlaying);
            app.binding6.ViewBindingAdapter.setVisibleFlag(this.playIcon, modelPlaying);
            // imageThumbnail is the one view driven by !live; thumbnail, avatar and overlay take
            // live directly, and the loading animation and play icon both take playing.
            app.binding6.ViewBindingAdapter.setVisibleFlag(this.imageThumbnail, modelNotLive);
            // caption is loaded as imageThumbnail's image at F_W450_H675, while thumbnailUrl is
            // set below as captionView's text.
            app.binding6.ImageViewBindings.loadImage(this.imageThumbnail, modelCaption, co.dalleno.common.ui.model.ImageType.F_W450_H675, false, false);
            app.binding6.ViewBindingAdapter.setVisibleFlag(this.imageAvatar, modelIsLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, modelSubtitle);
            // The player view is configured from playerConfig, muted and playerView, and url
            // becomes its cover at the same F_W450_H675 size.
            playerbinding.ButtonBindings.setTarget(this.videoPlayer, videoPlayerLabel);
            playerbinding.ButtonBindings.setMuted(this.videoPlayer, modelMuted);
            playerbinding.ButtonBindings.setPlayerState(this.videoPlayer, modelPlayerView);
            playerbinding.CoverBindings.setCoverUrl(this.videoPlayer, modelUrl, co.dalleno.common.ui.model.ImageType.F_W450_H675);
            app.binding6.ImageViewBindings.loadImage(this.coverIcon, modelTitle, co.dalleno.common.ui.model.ImageType.F_W50_H50, false, false);
            app.binding6.ViewBindingAdapter.setVisibleFlag(this.overlay, modelIsLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, modelThumbnailUrl);
            app.binding6.ViewBindingAdapter.setVisibleFlag(this.captionView, modelAutoPlay);
        }
            // Only a full invalidation attaches the listener; onItemClick reads the model at click
            // time, so a new model needs no re-attachment.
            if ((dirtyFlags & 0x8L) != 0) {
                this.root.setOnClickListener(this.clickCallback);
            }
            // Gated by 0xe, so modelOwnerValue is only applied in passes that re-read it, never
            // left at its default false during a tags-only pass.
            if ((dirtyFlags & 0xeL) != 0) {
                playerbinding.ButtonBindings.setLoading(this.videoPlayer, modelOwnerValue);
            }
            // Gated by 0xd for the same reason: setTags is not called with a stale null during an
            // owner-only pass.
            if ((dirtyFlags & 0xdL) != 0) {
                playerbinding.ButtonBindings.setTags(this.videoPlayer, modelTagsTags);
            }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 drops pending bits, but 0x8 satisfies the 0xc, 0xd and 0xe masks,
                // so every group is rebound.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case numbers are the slots passed to updateLiveDataRegistration; any other slot
                // is ignored.
                return onChangeModelTags((androidx.lifecycle.LiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 1 :
                return onChangeModelOwner((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTags(final androidx.lifecycle.LiveData<java.util.List<java.lang.String>> ModelTags, final int fieldId) {
        // Only whole-value notifications count; returning true makes the framework schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOwner(final androidx.lifecycle.LiveData<java.lang.Boolean> ModelOwner, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is treated as the model; a value of another type fails the cast.
        this.model = (app.player.VideoPlayerState) variable;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(final int command, final View view_1) {
        app.player.VideoPlayerState model = this.model;

        // A click before any model is set does nothing; command and view are ignored.
        if ((model) != (null)) {
            model.release();
        }
    }
}
