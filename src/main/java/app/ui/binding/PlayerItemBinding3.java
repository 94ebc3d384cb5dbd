/*
 * Binds a video content card to a VideoPlayerModel item: texts, images, visibility and text sizes
 * come from model getters, while tags and play-when-ready state come from two observed LiveData
 * slots. setVariable and the LiveData callbacks set dirty bits and request a rebind;
 * executeBindings takes those bits, recomputes only the values they touch and pushes them into the
 * superclass views and the three views held here. Click listeners and the icon's gradient
 * background are set only on a full invalidation, and each click handler reads itemModel at click
 * time to dispatch one of the model's targets through ActionDispatcher.
 */
package app.ui.binding;

import show.grip.R;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.math.LogAccumulators.LogTarget.ContentTarget;
import playerbinding.ButtonBindings;
import playerbinding.CoverBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.main.navigation.AppContextHolder;
import app.model4.VideoPlayerModel;
import common.number.binding.NumberTextViewKt;
import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.GlideImageView;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;
import co.dalleno.common.ui.widget.player.VideoPlayerView;

import java.util.List;

/**
 * Holds three click adapters and the dirty-bit state; most of the views it binds are declared in
 * the superclass.
 */
public final class PlayerItemBinding3 extends ContentBinding3 implements ClickAdapter.Callback {

    /**
     * Maps the label and number view ids to slots 21 and 22 of the 23-slot array that mapBindings
     * fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Dirty bits: 0x1 tags LiveData, 0x2 playWhenReady LiveData, 0x4 item model replaced, 0x8 full
     * invalidation; invalidateAll in the constructor replaces the initial -1 with 8.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView thumbnailImage2;
    @NonNull
    public final ConstraintLayout rootLayout6;
    public final ClickAdapter headerClickCallback;
    public final ClickAdapter playClickCallback;
    public final ClickAdapter contentClickCallback;

    static {
        sViewsWithIds.put(R.id.label, 21);
        sViewsWithIds.put(R.id.number, 22);
    }

    public PlayerItemBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings so they can be handed to the superclass.
    private PlayerItemBinding3(DataBindingComponent bindingComponent, View root, Object[] a) {
        // Eighteen views go to the superclass in the order its constructor expects; slots 15, 19
        // and 8 become the three fields declared here.
        super(bindingComponent, root,
                (ConstraintLayout) a[5],
                (AppCompatTextView) a[10],
                (ImageView) a[9],
                (AppCompatImageView) a[17],
                (ImageView) a[18],
                (ImageView) a[7],
                (CoveredVideoPlayerView) a[6],
                (GlideImageView) a[13],
                (ConstraintLayout) a[12],
                (TextView) a[14],
                (ImageView) a[2],
                (TextView) a[16],
                (TextView) a[20],
                (ConstraintLayout) a[0],
                (TextView) a[11],
                (ConstraintLayout) a[1],
                (TextView) a[3],
                (NumberTextView) a[4]
        );

        // Each bound view's tag is cleared once mapBindings has located the views.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.thumbnailView.setTag(null);
        this.thumbnailImage.setTag(null);
        this.titleText = (TextView) a[15];
        this.titleText.setTag(null);
        this.thumbnailImage2 = (ImageView) a[19];
        this.thumbnailImage2.setTag(null);
        this.rootLayout6 = (ConstraintLayout) a[8];
        this.rootLayout6.setTag(null);
        this.iconView.setTag(null);
        this.overlayView.setTag(null);
        this.videoPlayerView.setTag(null);
        this.imageView.setTag(null);
        this.contentLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.badgeView.setTag(null);
        this.durationView.setTag(null);
        this.authorView.setTag(null);
        this.footerLayout.setTag(null);
        this.countView.setTag(null);
        this.actionLayout.setTag(null);
        this.labelView.setTag(null);
        this.numberView.setTag(null);
        setRootTag(root);

        // Source ids 1 to 3 select the header, play and content targets in onItemClick.
        this.headerClickCallback = new ClickAdapter(this, 1);
        this.playClickCallback = new ClickAdapter(this, 2);
        this.contentClickCallback = new ClickAdapter(this, 3);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits atomically; bits set while this pass runs stay for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean videoVisible = false;
        String author = null;
        boolean authorVisible = false;
        String title = null;
        LiveData<Boolean> playWhenReady = null;
        String number = null;
        // Boxed sizes are kept apart so that a null from the model can be turned into 0 by
        // safeUnbox.
        Integer titleTextSizeBoxed = null;
        int titleTextSize = 0;
        boolean rootVisible = false;
        Integer subtitleTextSizeBoxed = null;
        int subtitleTextSize = 0;
        boolean playWhenReadyLiveData = false;
        String thumbnailUrl = null;
        int overlayVisibility = 0;
        String headerText = null;
        String headerUrl = null;
        boolean durationVisible = false;
        VideoPlayerView.PlayerState playerState = null;
        String duration = null;
        String imageUrl = null;
        String overlayUrl = null;
        boolean thumbnailVisible = false;
        int iconVisibility = 0;
        ContentTarget actionTarget = null;
        String coverUrl = null;
        String count = null;
        int badgeResId = 0;
        String subtitle = null;
        String label = null;
        int badgeVisibility = 0;
        List<String> tags = null;
        boolean overlay = false;
        boolean iconEnabled = false;
        boolean badgeEnabled = false;
        VideoPlayerModel videoPlayer = this.itemModel;

        // Worked example: a tags update alone leaves bits = 1, so 1 & 15 enters this block, 1 & 12
        // and 1 & 14 are 0, and only the tags re-read under 1 & 13 runs; afterwards only setTags
        // is called.
        if ((dirtyFlags & 15) != 0) {
            // Mask 12 covers a new model (4) or a full invalidation (8); the plain getters are
            // re-read only then.
            if ((dirtyFlags & 12) != 0) {
                // With a null model the getters are skipped, so texts and URLs stay null, flags
                // false, and the computed visibilities below become GONE.
                if (videoPlayer != null) {
                    author = videoPlayer.getAuthor();
                    titleTextSizeBoxed = videoPlayer.getTitleTextSize();
                    authorVisible = videoPlayer.isAuthorVisible();
                    title = videoPlayer.getTitle();
                    number = videoPlayer.getNumber();
                    rootVisible = videoPlayer.isRootVisible();
                    subtitleTextSizeBoxed = videoPlayer.getSubtitleTextSize();
                    thumbnailUrl = videoPlayer.getThumbnailUrl();
                    headerText = videoPlayer.getHeaderText();
                    headerUrl = videoPlayer.getHeaderUrl();
                    durationVisible = videoPlayer.isDurationVisible();
                    playerState = videoPlayer.getPlayerState();
                    duration = videoPlayer.getDuration();
                    imageUrl = videoPlayer.getImageUrl();
                    videoVisible = videoPlayer.isVideoVisible();
                    thumbnailVisible = videoPlayer.isThumbnailVisible();
                    overlayUrl = videoPlayer.getOverlayUrl();
                    iconEnabled = videoPlayer.isIconEnabled();
                    coverUrl = videoPlayer.getCoverUrl();
                    count = videoPlayer.getCount();
                    subtitle = videoPlayer.getSubtitle();
                    label = videoPlayer.getLabel();
                    badgeResId = videoPlayer.getBadgeResId();
                    badgeEnabled = videoPlayer.isBadgeEnabled();
                    actionTarget = videoPlayer.getActionTarget();
                }
                if ((dirtyFlags & 12) != 0) {
                    if (iconEnabled) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if ((dirtyFlags & 12) != 0) {
                    if (badgeEnabled) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }

                // safeUnbox turns a null size into 0, so a missing size gives text 0 pixels high.
                titleTextSize = ViewDataBinding.safeUnbox(titleTextSizeBoxed);
                subtitleTextSize = ViewDataBinding.safeUnbox(subtitleTextSizeBoxed);
                // Icon and badge are VISIBLE when their flag is true and GONE otherwise, so they
                // take no layout space when off.
                iconVisibility = iconEnabled ? View.VISIBLE : View.GONE;
                badgeVisibility = badgeEnabled ? View.VISIBLE : View.GONE;

                if ((dirtyFlags & 12) != 0) {
                    // The overlay is shown exactly when the model supplies a non-null overlay URL.
                    overlay = overlayUrl != null;
                    if (!overlay) {
                        dirtyFlags |= 16;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                overlayVisibility = overlay ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 13) != 0) {
                LiveData<List<String>> tagsLiveData = null;
                if (videoPlayer != null) tagsLiveData = videoPlayer.getTagsLiveData();
                // Re-registers slot 0 on the current model's tags LiveData; a null model passes
                // null and drops the old observation.
                updateLiveDataRegistration(0, tagsLiveData);
                tags = tagsLiveData != null ? tagsLiveData.getValue() : null;
            }

            if ((dirtyFlags & 14) != 0) {
                if (videoPlayer != null) {
                    playWhenReady = videoPlayer.getPlayWhenReady();
                }
                updateLiveDataRegistration(1, playWhenReady);
                // A null LiveData or a null value unboxes to false.
                playWhenReadyLiveData = ViewDataBinding.safeUnbox(
                        playWhenReady != null ? playWhenReady.getValue() : null);
            }
        }

        // Mask 8 is set only by invalidateAll, so listeners and the gradient are installed once
        // per full invalidation; a new model (bit 4) does not reattach them because the click
        // handlers read itemModel when clicked.
        if ((dirtyFlags & 8) != 0) {
            rootLayout.setOnClickListener(playClickCallback);
            // The gradient is built from two fixed colors, parsed again on each full invalidation.
            iconView.setBackground(
                    AppContextHolder.INSTANCE.createGradientDrawable(

                            Color.parseColor("#b841f0"),

                            Color.parseColor("#5b77ff"))
            );
            contentLayout.setOnClickListener(contentClickCallback);
            actionLayout.setOnClickListener(headerClickCallback);
        }

        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(titleView, headerText);
            ImageViewBindings.loadImage(
                    thumbnailView,
                    thumbnailUrl,
                    ImageType.NONE,
                    false,
                    false
            );
            ViewBindingAdapter.setVisibleFlag(thumbnailImage, thumbnailVisible);
            TextViewBindingAdapter.setText(titleText, title);
            // The size is applied in raw pixels, not scaled units: a model value of 42 sets 42 px.
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            thumbnailImage2.setVisibility(badgeVisibility);
            ImageViewBindings.setImageResourceOrClear(
                    thumbnailImage2,
                    badgeResId
            );
            ViewBindingAdapter.setVisibleFlag(rootLayout6, rootVisible);
            iconView.setVisibility(iconVisibility);
            // The overlay view is loaded even when hidden; with no overlay URL it is given null.
            overlayView.setVisibility(overlayVisibility);
            ImageViewBindings.loadImage(
                    overlayView,
                    overlayUrl,
                    ImageType.F_W450_H675,
                    false,
                    false
            );
            // Target, active flag and player state all come from the model block above, so they
            // change only with a new model or a full invalidation.
            ButtonBindings.setTarget(videoPlayerView, actionTarget);
            ButtonBindings.setActive(videoPlayerView, videoVisible);
            ButtonBindings.setPlayerState(videoPlayerView, playerState);
            CoverBindings.setCoverUrl(
                    videoPlayerView,
                    coverUrl,
                    ImageType.F_W450_H675
            );
            ImageViewBindings.setImageUrl(
                    imageView,
                    imageUrl
            );
            TextViewBindingAdapter.setText(subtitleView, subtitle);
            subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize);
            // The header URL goes into badgeView with ImageType.F_W50_H50 and its last flag true,
            // unlike the other loadImage calls here.
            ImageViewBindings.loadImage(
                    badgeView,
                    headerUrl,
                    ImageType.F_W50_H50,
                    false,
                    true
            );
            TextViewBindingAdapter.setText(durationView, duration);
            ViewBindingAdapter.setVisibleFlag(durationView, durationVisible);
            TextViewBindingAdapter.setText(authorView, author);
            ViewBindingAdapter.setVisibleFlag(authorView, authorVisible);
            TextViewBindingAdapter.setText(countView, count);
            TextViewBindingAdapter.setText(labelView, label);
            NumberTextViewKt.bindNumberText(numberView, number);
        }

        // Mask 14 covers a play-when-ready change, a new model or a full invalidation.
        if ((dirtyFlags & 14) != 0) {
            ButtonBindings.setLoading(videoPlayerView, playWhenReadyLiveData);
        }

        // Mask 13 covers a tags change, a new model or a full invalidation; tags may be null.
        if ((dirtyFlags & 13) != 0) {
            ButtonBindings.setTags(videoPlayerView, tags);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 for tags, 1 for
        // playWhenReady; other slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeVideoPlayerTags((LiveData) object, fieldId);

            case 1:
                return onChangePlayerPlayWhenReady((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVideoPlayerTags(LiveData<List<String>> VideoPlayerTags, int fieldId) {
        // Only a BR._all change marks bit 0x1; returning true asks the binding to rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerPlayWhenReady(LiveData<Boolean> PlayerPlayWhenReady, int fieldId) {
        // Same rule for the play-when-ready slot, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        // Any variable id is accepted and the value is cast, so a value that is not a
        // VideoPlayerModel throws ClassCastException; the method always returns true.
        this.itemModel = (VideoPlayerModel) variableValue;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        VideoPlayerModel videoPlayer;
        // Ids without a case, and clicks while itemModel is null, do nothing.
        switch (sourceId) {

            case 1: {

                videoPlayer = this.itemModel;

                if (videoPlayer != null) {
                    ActionDispatcher.dispatch(videoPlayer.getHeaderTarget());
                }
                break;
            }
            case 2: {

                videoPlayer = this.itemModel;

                if (videoPlayer != null) {
                    ActionDispatcher.dispatch(videoPlayer.getPlayTarget());
                }
                break;
            }
            case 3: {
                videoPlayer = this.itemModel;

                if (videoPlayer != null) {
                    ActionDispatcher.dispatch(videoPlayer.getContentTarget());
                }
                break;
            }
        }
    }
}
