/*
 * Binds a ProductDetailState to a row with three video players, a profile image, an icon, a name,
 * a label and three badge texts, and turns clicks on seven views into the state's click actions.
 * Each player reads one PlayerModel, whose playWhenReady and videoUrls LiveData are observed in
 * six slots. Changes in those slots set bits 0x1 to 0x20 of mDirtyFlags, while 0x40 marks a new
 * state and 0x80 a full rebind. executeBindings takes a snapshot of those bits and derives each
 * value only when a mask covering its inputs is dirty. It then pushes the values to the views
 * through the binding helpers. Clicks reach onItemClick with the source id given to each
 * ClickAdapter and are handed to ActionDispatcher.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.lifecycle3.ActionDispatcher;
import playerbinding.ButtonBindings;
import playerbinding.CoverBindings;
import app.listeners.ClickAdapter;
import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.CircleFrameLayout;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;
import co.dalleno.common.ui.widget.player.VideoPlayerView;
import app.binding6.ImageViewBindings;
import app.math.LogAccumulators;
import app.model4.ProductDetailState;
import app.model4.PlayerModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import show.grip.presentation.shared.widget.ScreenRatioConstraintLayout;

public final class PlayerItemBinding2 extends VideoPlayerBinding5 implements ClickAdapter.Callback {

    /**
     * Seven listeners, built once in the constructor and attached during a full rebind; each
     * number passed to a ClickAdapter matches a case in onItemClick.
     */
    public final ClickAdapter thirdPlayerClickListener;
    public final ClickAdapter subtitleClickListener;
    public final ClickAdapter titleClickListener;
    public final ClickAdapter firstPlayerClickListener;
    public final ClickAdapter badgeClickListener;
    public final ClickAdapter secondPlayerClickListener;
    public final ClickAdapter nameClickListener;

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x80 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;

    /**
     * Three text views kept only by this class; the constructor takes them from binding indexes
     * 10, 12 and 8.
     */
    @NonNull
    public final TextView mSubtitleView;
    @NonNull
    public final TextView mTimeView;
    @NonNull
    public final TextView mCountView;

    public PlayerItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects 13 views into an array indexed by binding position.
        // The private constructor then picks views out by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, null));
    }

    private PlayerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 1 to 7, 9 and 11 go to the base class and 8, 10 and 12 stay here. Index 0 is the
        // root layout, used only to clear its tag.
        super(bindingComponent, root, (TextView) bindings[6], (CoveredVideoPlayerView) bindings[7],
                (CoveredVideoPlayerView) bindings[9], (CoveredVideoPlayerView) bindings[11],
                (ImageView) bindings[2], (CircleFrameLayout) bindings[1], (ImageView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[5]);

        // The tag of every mapped view is cleared once mapping is done, the root layout included.
        this.labelText.setTag(null);
        ((ScreenRatioConstraintLayout) bindings[0]).setTag(null);
        this.mSubtitleView = (TextView) bindings[10];
        this.mSubtitleView.setTag(null);
        this.mTimeView = (TextView) bindings[12];
        this.mTimeView.setTag(null);
        this.mCountView = (TextView) bindings[8];
        this.mCountView.setTag(null);
        this.firstVideoPlayer.setTag(null);
        this.secondVideoPlayer.setTag(null);
        this.thirdVideoPlayer.setTag(null);
        this.imageView.setTag(null);
        this.circleFrameLayout.setTag(null);
        this.secondImageView.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);

        // Links root to this binding, so the binding can be looked up from the view later.
        setRootTag(root);

        // Source ids: 1 is the badge frame, 2 the name, 3 the subtitle, 4 the title label, and 5
        // to 7 the first to third players.
        this.thirdPlayerClickListener = new ClickAdapter(this, 7);
        this.subtitleClickListener = new ClickAdapter(this, 3);
        this.titleClickListener = new ClickAdapter(this, 4);
        this.firstPlayerClickListener = new ClickAdapter(this, 5);
        this.badgeClickListener = new ClickAdapter(this, 1);
        this.secondPlayerClickListener = new ClickAdapter(this, 6);
        this.nameClickListener = new ClickAdapter(this, 2);
        // Schedules the first full bind, so every view gets its values and listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // The bits are copied and zeroed under the lock. Bits set by observers during this pass
        // survive for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Every local starts empty. A skipped block leaves its locals that way, which does no harm
        // because each view write below uses the same mask as the block that fills its values.
        ProductDetailState state = mVideoState;
        PlayerModel firstVideoState = null;
        PlayerModel secondVideoState = null;
        PlayerModel thirdVideoState = null;

        int titleVisibility = 0;
        String productLabel = null;
        String profileImageUrl = null;
        Drawable icon = null;
        String productName = null;

        LogAccumulators.LogTarget firstLogType = null;
        boolean firstCacheable = false;
        VideoPlayerView.ResizeMode firstResizeMode = null;
        boolean firstResizeModeMissing = false;
        String firstImageUrl = null;
        int firstBadgeVisibility = 0;
        boolean playFirst = false;
        List<String> firstVideoUrls = null;

        LogAccumulators.LogTarget secondLogType = null;
        boolean secondCacheable = false;
        VideoPlayerView.ResizeMode secondResizeMode = null;
        boolean secondResizeModeMissing = false;
        String secondImageUrl = null;
        int secondBadgeVisibility = 0;
        boolean playSecond = false;
        List<String> secondVideoUrls = null;

        LogAccumulators.LogTarget thirdLogType = null;
        boolean thirdCacheable = false;
        VideoPlayerView.ResizeMode thirdResizeMode = null;
        boolean thirdResizeModeMissing = false;
        String thirdImageUrl = null;
        int thirdBadgeVisibility = 0;
        boolean playThird = false;
        List<String> thirdVideoUrls = null;

        // 0xff covers every input bit; with none set there is nothing to derive.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc3 is the state, a full rebind, or either LiveData of the second player; each of
            // these needs the second PlayerModel.
            if ((dirtyFlags & 0xc3L) != 0) {
                if (state != null) {
                    secondVideoState = state.getSecondVideo();
                }

                // 0xc1 means the second player's playWhenReady changed, or its PlayerModel may
                // have. Registering slot 0 again keeps the observer on the current model's
                // LiveData.
                if ((dirtyFlags & 0xc1L) != 0) {
                    LiveData<Boolean> playWhenReady = null;
                    if (secondVideoState != null) {
                        playWhenReady = secondVideoState.playWhenReady;
                    }
                    updateLiveDataRegistration(0, playWhenReady);

                    Boolean playWhenReadyValue = null;
                    if (playWhenReady != null) {
                        playWhenReadyValue = playWhenReady.getValue();
                    }

                    // A null model or an unset value gives false.
                    playSecond = ViewDataBinding.safeUnbox(playWhenReadyValue);
                }

                // Plain PlayerModel fields are read only on a new state or a full rebind, because
                // no LiveData announces changes to them.
                if ((dirtyFlags & 0xc0L) != 0) {
                    boolean secondLiveBadgeVisible = false;

                    if (secondVideoState != null) {
                        secondLogType = secondVideoState.autoPlayLogType;
                        secondCacheable = secondVideoState.videoCacheable;
                        secondResizeMode = secondVideoState.resizeMode;
                        secondLiveBadgeVisible = secondVideoState.liveBadgeVisible;
                        secondImageUrl = secondVideoState.coverImageUrl;
                    }

                    if ((dirtyFlags & 0xc0L) != 0) {
                        if (secondLiveBadgeVisible) {
                            dirtyFlags |= 512L;
                        } else {
                            dirtyFlags |= 256L;
                        }
                    }

                    // Example: a null second model leaves resizeMode null, so missing is true and
                    // ZOOM is used below.
                    secondResizeModeMissing = secondResizeMode == null;

                    // A null player hides the badge.
                    if (secondLiveBadgeVisible) {
                        secondBadgeVisibility = View.VISIBLE;
                    } else {
                        secondBadgeVisibility = View.GONE;
                    }

                    if ((dirtyFlags & 0xc0L) != 0) {
                        if (secondResizeModeMissing) {
                            dirtyFlags |= 32768L;
                        } else {
                            dirtyFlags |= 16384L;
                        }
                    }
                }

                if ((dirtyFlags & 0xc2L) != 0) {
                    LiveData<List<String>> videoUrls = null;

                    if (secondVideoState != null) {
                        videoUrls = secondVideoState.videoUrls;
                    }
                    // Slot 1 pairs with case 1 of onFieldChange, which sets 0x2. That bit reruns
                    // only this lookup and setTags for the second player.
                    updateLiveDataRegistration(1, videoUrls);

                    if (videoUrls != null) {
                        secondVideoUrls = videoUrls.getValue();
                    }
                }
            }

            // Row-level values come straight from the state and change only with a new state or a
            // full rebind. With no state, the name, label, image URL and icon all become null.
            if ((dirtyFlags & 0xc0L) != 0) {
                boolean selected = false;

                if (state != null) {
                    selected = state.isSelected();
                    productLabel = state.getLabel();
                    profileImageUrl = state.getProfileImageUrl();
                    icon = state.getIcon();
                    productName = state.getName();
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (selected) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                // Example: isSelected() true shows labelText, while false or a null state hides it
                // with GONE.
                if (selected) {
                    titleVisibility = View.VISIBLE;
                } else {
                    titleVisibility = View.GONE;
                }
            }

            // 0xd8 is full rebind, new state, first playWhenReady (0x8) or first videoUrls (0x10).
            if ((dirtyFlags & 0xd8L) != 0) {

                if (state != null) {
                    firstVideoState = state.getFirstVideo();
                }

                if ((dirtyFlags & 0xc0L) != 0) {
                    boolean firstLiveBadgeVisible = false;

                    if (firstVideoState != null) {
                        firstImageUrl = firstVideoState.coverImageUrl;
                        firstResizeMode = firstVideoState.resizeMode;
                        firstLogType = firstVideoState.autoPlayLogType;
                        firstLiveBadgeVisible = firstVideoState.liveBadgeVisible;
                        firstCacheable = firstVideoState.videoCacheable;
                    }

                    if ((dirtyFlags & 0xc0L) != 0) {
                        if (firstLiveBadgeVisible) {
                            dirtyFlags |= 2097152L;
                        } else {
                            dirtyFlags |= 1048576L;
                        }
                    }

                    firstResizeModeMissing = firstResizeMode == null;

                    if (firstLiveBadgeVisible) {
                        firstBadgeVisibility = View.VISIBLE;
                    } else {
                        firstBadgeVisibility = View.GONE;
                    }

                    if ((dirtyFlags & 0xc0L) != 0) {
                        if (firstResizeModeMissing) {
                            dirtyFlags |= 8192L;
                        } else {
                            dirtyFlags |= 4096L;
                        }
                    }
                }

                if ((dirtyFlags & 0xc8L) != 0) {
                    LiveData<Boolean> playWhenReady = null;
                    if (firstVideoState != null) {
                        playWhenReady = firstVideoState.playWhenReady;
                    }
                    // Slot 3 holds the first player's playWhenReady, so its changes set bit 0x8.
                    updateLiveDataRegistration(3, playWhenReady);

                    Boolean playWhenReadyValue = null;
                    if (playWhenReady != null) {
                        playWhenReadyValue = playWhenReady.getValue();
                    }

                    playFirst = ViewDataBinding.safeUnbox(playWhenReadyValue);
                }

                if ((dirtyFlags & 0xd0L) != 0) {
                    LiveData<List<String>> videoUrls = null;

                    if (firstVideoState != null) {
                        videoUrls = firstVideoState.videoUrls;
                    }

                    // Slot 4 holds the first player's URL list and maps to bit 0x10.
                    updateLiveDataRegistration(4, videoUrls);

                    if (videoUrls != null) {
                        firstVideoUrls = videoUrls.getValue();
                    }
                }
            }

            // 0xe4 is full rebind, new state, third playWhenReady (0x4) or third videoUrls (0x20).
            // Slot numbers do not follow player order, so each slot must stay matched to its case
            // in onFieldChange.
            if ((dirtyFlags & 0xe4L) != 0) {

                if (state != null) {
                    thirdVideoState = state.getThirdVideo();
                }

                if ((dirtyFlags & 0xc0L) != 0) {
                    boolean thirdLiveBadgeVisible = false;

                    if (thirdVideoState != null) {
                        thirdLiveBadgeVisible = thirdVideoState.liveBadgeVisible;
                        thirdCacheable = thirdVideoState.videoCacheable;
                        thirdLogType = thirdVideoState.autoPlayLogType;
                        thirdResizeMode = thirdVideoState.resizeMode;
                        thirdImageUrl = thirdVideoState.coverImageUrl;
                    }

                    if ((dirtyFlags & 0xc0L) != 0) {
                        if (thirdLiveBadgeVisible) {
                            dirtyFlags |= 524288L;
                        } else {
                            dirtyFlags |= 262144L;
                        }
                    }

                    if (thirdLiveBadgeVisible) {
                        thirdBadgeVisibility = View.VISIBLE;
                    } else {
                        thirdBadgeVisibility = View.GONE;
                    }

                    thirdResizeModeMissing = thirdResizeMode == null;

                    if ((dirtyFlags & 0xc0L) != 0) {
                        if (thirdResizeModeMissing) {
                            dirtyFlags |= 131072L;
                        } else {
                            dirtyFlags |= 65536L;
                        }
                    }
                }

                if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData<Boolean> playWhenReady = null;

                    if (thirdVideoState != null) {
                        playWhenReady = thirdVideoState.playWhenReady;
                    }
                    // Slot 2 maps to bit 0x4.
                    updateLiveDataRegistration(2, playWhenReady);

                    Boolean playWhenReadyValue = null;
                    if (playWhenReady != null) {
                        playWhenReadyValue = playWhenReady.getValue();
                    }

                    playThird = ViewDataBinding.safeUnbox(playWhenReadyValue);
                }

                if ((dirtyFlags & 0xe0L) != 0) {
                    LiveData<List<String>> videoUrls = null;
                    if (thirdVideoState != null) {
                        videoUrls = thirdVideoState.videoUrls;
                    }

                    // Slot 5 maps to bit 0x20.
                    updateLiveDataRegistration(5, videoUrls);

                    if (videoUrls != null) {
                        thirdVideoUrls = videoUrls.getValue();
                    }
                }
            }
        }

        // A player without a resize mode falls back to ZOOM
        if ((dirtyFlags & 0xc0L) != 0) {

            if (firstResizeModeMissing) {
                firstResizeMode = VideoPlayerView.ResizeMode.ZOOM;
            }

            if (secondResizeModeMissing) {
                secondResizeMode = VideoPlayerView.ResizeMode.ZOOM;
            }

            if (thirdResizeModeMissing) {
                thirdResizeMode = VideoPlayerView.ResizeMode.ZOOM;
            }
        }

        // Listeners are attached only on a full rebind. They are final and never replaced, so a
        // new state does not need them set again.
        if ((dirtyFlags & 0x80L) != 0) {
            this.labelText.setOnClickListener(this.titleClickListener);
            this.firstVideoPlayer.setOnClickListener(this.firstPlayerClickListener);
            this.secondVideoPlayer.setOnClickListener(this.secondPlayerClickListener);
            this.thirdVideoPlayer.setOnClickListener(this.thirdPlayerClickListener);
            this.circleFrameLayout.setOnClickListener(this.badgeClickListener);
            this.nameText.setOnClickListener(this.nameClickListener);
            this.subtitleText.setOnClickListener(this.subtitleClickListener);
        }

        // The badge texts cross over: mSubtitleView shows the second player's live badge,
        // mTimeView the third's and mCountView the first's.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.labelText.setVisibility(titleVisibility);
            this.mSubtitleView.setVisibility(secondBadgeVisibility);
            this.mTimeView.setVisibility(thirdBadgeVisibility);
            this.mCountView.setVisibility(firstBadgeVisibility);

            // Each player gets its log target, cache flag, resolved resize mode and cover image,
            // in the same order for all three.
            ButtonBindings.setTarget(firstVideoPlayer, firstLogType);
            ButtonBindings.setCacheable(firstVideoPlayer, firstCacheable);
            ButtonBindings.setResizeMode(firstVideoPlayer, firstResizeMode);
            CoverBindings.setCoverUrl(firstVideoPlayer, firstImageUrl, ImageType.F_W270_H405);

            ButtonBindings.setTarget(secondVideoPlayer, secondLogType);
            ButtonBindings.setCacheable(secondVideoPlayer, secondCacheable);
            ButtonBindings.setResizeMode(secondVideoPlayer, secondResizeMode);
            CoverBindings.setCoverUrl(secondVideoPlayer, secondImageUrl, ImageType.F_W270_H405);

            ButtonBindings.setTarget(thirdVideoPlayer, thirdLogType);
            ButtonBindings.setCacheable(thirdVideoPlayer, thirdCacheable);
            ButtonBindings.setResizeMode(thirdVideoPlayer, thirdResizeMode);
            CoverBindings.setCoverUrl(thirdVideoPlayer, thirdImageUrl, ImageType.F_W270_H405);

            ImageViewBindings.loadImage(this.imageView, profileImageUrl, ImageType.F_W130_H130, false, false);
            this.secondImageView.setImageDrawable(icon);
            TextViewBindingAdapter.setText(this.nameText, productName);
            TextViewBindingAdapter.setText(this.subtitleText, productLabel);
        }

        // Each LiveData-driven write has its own mask, so a single playWhenReady or videoUrls
        // change touches one call on one player.
        if ((dirtyFlags & 0xc8L) != 0) {
            ButtonBindings.setLoading(firstVideoPlayer, playFirst);
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            ButtonBindings.setTags(firstVideoPlayer, firstVideoUrls);
        }

        if ((dirtyFlags & 0xc1L) != 0) {
            ButtonBindings.setLoading(secondVideoPlayer, playSecond);
        }

        if ((dirtyFlags & 0xc2L) != 0) {
            ButtonBindings.setTags(secondVideoPlayer, secondVideoUrls);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            ButtonBindings.setLoading(thirdVideoPlayer, playThird);
        }

        if ((dirtyFlags & 0xe0L) != 0) {
            ButtonBindings.setTags(thirdVideoPlayer, thirdVideoUrls);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own bits are checked; it holds no included bindings to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed, because 0x80 is in every mask
            // executeBindings tests and so forces every value and listener to be recomputed.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slots other than 0 to 5
        // report no change.
        switch (localFieldId) {
            case 0:
                return onChangeSecondPlayWhenReady((LiveData) object, fieldId);
            case 1:
                return onChangeSecondVideoUrls((LiveData) object, fieldId);
            case 2:
                return onChangeThirdPlayWhenReady((LiveData) object, fieldId);
            case 3:
                return onChangeFirstPlayWhenReady((LiveData) object, fieldId);
            case 4:
                return onChangeFirstVideoUrls((LiveData) object, fieldId);
            case 5:
                return onChangeThirdVideoUrls((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSecondPlayWhenReady(LiveData<Boolean> playWhenReady, int fieldId) {
        // Only a whole-value notification (BR._all) marks the bit. Any other field id returns
        // false and leaves the flags unchanged, as in the five handlers below.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondVideoUrls(LiveData<List<String>> videoUrls, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdPlayWhenReady(LiveData<Boolean> playWhenReady, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstPlayWhenReady(LiveData<Boolean> playWhenReady, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstVideoUrls(LiveData<List<String>> videoUrls, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdVideoUrls(LiveData<List<String>> videoUrls, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, Object viewModel) {
        // An object for this variable is cast without a check, so a wrong type fails here with
        // ClassCastException; any other id is ignored and returns false.
        if (variableId != 7) {
            return false;
        }
        // The state is stored before its bit is set, so the pass triggered by requestRebind reads
        // the new object.
        this.mVideoState = (ProductDetailState) viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }
    /**
     * mVideoState is read at click time, so a click made before any state is set, or after it is
     * set to null, does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {

            // Cases 1 to 3 (badge, name, subtitle) all dispatch the profile click action; cases 4
            // to 7 each dispatch their own action.
            case 1: {
                ProductDetailState productDetailState = mVideoState;

                if (productDetailState != null) {
                    ActionDispatcher.dispatch(productDetailState.getOnProfileClick());
                }
                break;
            }
            case 2: {
                ProductDetailState productDetailState = mVideoState;

                if (productDetailState != null) {
                    ActionDispatcher.dispatch(productDetailState.getOnProfileClick());
                }
                break;
            }
            case 3: {
                ProductDetailState productDetailState = mVideoState;

                if (productDetailState != null) {
                    ActionDispatcher.dispatch(productDetailState.getOnProfileClick());
                }
                break;
            }
            case 4: {
                ProductDetailState productDetailState = mVideoState;

                if (productDetailState != null) {
                    ActionDispatcher.dispatch(productDetailState.getOnTitleClick());
                }
                break;
            }
            case 5: {
                ProductDetailState productDetailState = mVideoState;

                if (productDetailState != null) {
                    ActionDispatcher.dispatch(productDetailState.getOnFirstVideoClick());
                }
                break;
            }
            case 6: {
                ProductDetailState productDetailState = mVideoState;

                if (productDetailState != null) {
                    ActionDispatcher.dispatch(productDetailState.getOnSecondVideoClick());
                }
                break;
            }
            case 7: {
                ProductDetailState productDetailState = mVideoState;

                if (productDetailState != null) {
                    ActionDispatcher.dispatch(productDetailState.getOnThirdVideoClick());
                }
                break;
            }
            default:
                break;
        }
    }
}
