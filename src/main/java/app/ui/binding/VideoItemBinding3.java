/*
 * Concrete binding for a video feed item that copies a PlayerControlState onto a player view,
 * images and texts, and routes six click listeners back to that state. setVariable stores the
 * state and sets bit value 4, invalidateAll sets value 8, and changes to the state's tags and
 * progress LiveData arrive through onFieldChange as values 1 and 2. Each rebind runs
 * executeBindings, which snapshots and clears the flags, then re-reads and applies only the groups
 * whose bits are set. The constructor maps all 25 views once, clears their tags and ends with
 * invalidateAll, so the first pass binds every group.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import app.listeners.ClickAdapter;
import app.model4.PlayerControlState;

import common.number.binding.NumberTextViewKt;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dalleno.common.number.text.ui.NumberTextView;
import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.CircleFrameLayout;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;
import co.dalleno.common.ui.widget.player.VideoPlayerView;

import app.math.LogAccumulators;

import playerbinding.ButtonBindings;
import playerbinding.CoverBindings;

public final class VideoItemBinding3 extends VideoItemBinding2
        implements ClickAdapter.Callback {

    /**
     * Maps view ids to slots 21 through 24 of the 25-element bindings array; mapBindings uses it
     * to find those views by id.
     */
    public static final SparseIntArray viewIdToIndex;

    /**
     * Pending work as bits: 1 for the tags LiveData, 2 for the progress LiveData, 4 for a replaced
     * playerModel and 8 for full invalidation. It is read and written only under the instance
     * lock.
     */
    public long dirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final View divider;

    /**
     * Each ClickAdapter carries a fixed index that onItemClick switches on, and the field names do
     * not predict the action: shareClickListener (3) calls stop and reportClickListener (6) calls
     * play.
     */
    public final ClickAdapter shareClickListener;

    public final ClickAdapter moreClickListener;

    public final ClickAdapter subtitleClickListener;

    public final ClickAdapter rootClickListener;

    public final ClickAdapter likeClickListener;

    public final ClickAdapter reportClickListener;

    static {
        SparseIntArray _viewIdToIndex = new SparseIntArray();
        viewIdToIndex = _viewIdToIndex;
        _viewIdToIndex.put(2131363022, 21);
        viewIdToIndex.put(2131364353, 22);
        viewIdToIndex.put(2131364356, 23);
        viewIdToIndex.put(2131363172, 24);
    }

    public VideoItemBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 25 slots, using viewIdToIndex for views
        // found by id; the private constructor then casts each slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, viewIdToIndex));
    }

    // The view bindings are mapped once and then handed to the superclass and the fields below.
    private VideoItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must match the layout: slot 0 is the root layout, 2 is the avatar and 3 the
        // divider, and the rest go to the superclass in its parameter order. A wrong index fails
        // with ClassCastException or binds the wrong view.
        super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[19], (TextView) bindings[18],
                (NumberTextView) bindings[13], (TextView) bindings[5], (ImageButton) bindings[20],
                (CoveredVideoPlayerView) bindings[1], (ImageView) bindings[6], (CircleFrameLayout) bindings[15],
                (ImageView) bindings[16], (ConstraintLayout) bindings[7], (TextView) bindings[14],
                (TextView) bindings[11], (ImageView) bindings[9], (TextView) bindings[10], (TextView) bindings[8],
                (TextView) bindings[17], (NumberTextView) bindings[12]);
        // invalidateAll at the end of this constructor overwrites this, leaving only bit 8 set.
        dirtyFlags = -1;
        // The tags held the layout's binding markers; they are cleared once mapping is done.
        titleText.setTag(null);
        subtitleText.setTag(null);
        captionText.setTag(null);
        countView.setTag(null);
        durationText.setTag(null);
        rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        avatarImage = (ImageView)bindings[2];
        avatarImage.setTag(null);
        divider = (View)bindings[3];
        divider.setTag(null);
        playButton.setTag(null);
        videoPlayer.setTag(null);
        thumbnailImage.setTag(null);
        progressRing.setTag(null);
        badgeImage.setTag(null);
        footerLayout.setTag(null);
        viewsText.setTag(null);
        likesText.setTag(null);
        moreIcon.setTag(null);
        authorText.setTag(null);
        dateText.setTag(null);
        commentsText.setTag(null);
        priceView.setTag(null);
        // Records this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Listeners are built after the views are mapped and before invalidateAll, because the
        // first pass attaches them under bit 8 and they must not be null by then.
        shareClickListener = new ClickAdapter(this, 3);
        moreClickListener = new ClickAdapter(this, 4);
        subtitleClickListener = new ClickAdapter(this, 5);
        rootClickListener = new ClickAdapter(this, 1);
        likeClickListener = new ClickAdapter(this, 2);
        reportClickListener = new ClickAdapter(this, 6);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and clear under the lock, so a change that arrives during binding sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // The model field is read once, so every value in this pass comes from the same object
        // even if setVariable replaces it meanwhile.
        PlayerControlState playerControlState = playerModel;
        boolean fullscreen = false;
        List<String> tags;
        String price;
        boolean seekable;
        boolean live;
        CharSequence title;
        boolean hasDate;
        String titleTextValue;
        boolean ready;
        boolean hasImage;
        LogAccumulators.LogTarget.ContentTarget status;
        String headline;
        boolean hasFooter;
        CharSequence summary;
        String origin;
        String badge;
        VideoPlayerView.PlayerState playerState;
        boolean error;
        String coverImage;
        boolean progress;
        boolean playing;
        boolean playerActive;
        boolean autoPlay;

        // 0xf covers every source; with no bit set, every value falls to the defaults in the outer
        // else branch.
        if ((0xfL & flags) != 0L) {
            // Plain getters are re-read only for bits 4 or 8 (mask 0xc). A LiveData-only change
            // such as flags 0x1 skips them, and the defaults set below never reach the views
            // because the 0xc block is skipped as well.
            if ((flags & 0xcL) != 0L && playerControlState != null) {
                summary = playerControlState.getSummary();
                autoPlay = playerControlState.isAutoPlay();
                playing = playerControlState.isPlaying();
                origin = playerControlState.getOrigin();
                playerActive = playerControlState.isPlayerActive();
                badge = playerControlState.getBadgeImage();
                price = playerControlState.getPrice();
                seekable = playerControlState.isSeekable();
                fullscreen = playerControlState.isFullscreen();
                playerState = playerControlState.getPlayerState();
                live = playerControlState.isLive();
                error = playerControlState.isError();
                coverImage = playerControlState.getCoverImage();
                title = playerControlState.getTitle();
                hasDate = playerControlState.hasDate();
                titleTextValue = playerControlState.getTitleText();
                ready = playerControlState.isReady();
                hasImage = playerControlState.hasImage();
                status = playerControlState.getStatus();
                headline = playerControlState.getHeadline();
                hasFooter = playerControlState.hasFooter();
            } else {
                // Defaults used when the model is null or the plain group is not dirty; only the
                // null-model case reaches the views.
                autoPlay = false;
                playing = false;
                playerActive = false;
                seekable = false;
                fullscreen = false;
                live = false;
                error = false;
                hasDate = false;
                ready = false;
                hasImage = false;
                hasFooter = false;
                summary = null;
                origin = null;
                badge = null;
                price = null;
                playerState = null;
                coverImage = null;
                title = null;
                titleTextValue = null;
                status = null;
                headline = null;
            }
            // Mask 0xd means bit 1, 4 or 8. Registering slot 0 again, even with null, drops the
            // observer of the previous LiveData, so a replaced model stops feeding tag changes.
            if ((flags & 0xdL) != 0L) {
                LiveData<List<String>> tagsData;
                if (playerControlState != null) {
                    tagsData = playerControlState.getTags();
                } else {
                    tagsData = null;
                }
                updateLiveDataRegistration(0, tagsData);
                if (tagsData != null) {
                    // getValue can be null before the LiveData is first set, and setTags then
                    // receives null.
                    tags = tagsData.getValue();
                } else {
                    tags = null;
                }
            } else {
                tags = null;
            }
            // Mask 0xe means bit 2, 4 or 8; this mirrors the tags branch on registration slot 1.
            if ((flags & 0xeL) != 0L) {
                LiveData<Boolean> progressData;
                if (playerControlState != null) {
                    progressData = playerControlState.getProgress();
                } else {
                    progressData = null;
                }
                updateLiveDataRegistration(1, progressData);
                // safeUnbox turns a missing LiveData or a null value into false.
                progress = ViewDataBinding.safeUnbox(progressData != null ? progressData.getValue() : null);
            } else {
                progress = false;
            }
        } else {
            playing = false;
            seekable = false;
            hasImage = false;
            ready = false;
            error = false;
            progress = false;
            autoPlay = false;
            playerActive = false;
            live = false;
            hasDate = false;
            hasFooter = false;
            origin = null;
            status = null;
            headline = null;
            summary = null;
            badge = null;
            coverImage = null;
            playerState = null;
            title = null;
            titleTextValue = null;
            price = null;
            tags = null;
        }

        // Runs when the model was replaced or everything was invalidated. fullscreen drives four
        // views (subtitle, divider, more icon, author), and hasImage drives both the avatar and
        // the thumbnail.
        if ((0xcL & flags) != 0L) {
            TextViewBindingAdapter.setText(titleText, headline);
            ViewBindingAdapter.setVisibleFlag(titleText, ready);
            ViewBindingAdapter.setVisibleFlag(subtitleText, fullscreen);
            ViewBindingAdapter.setVisibleFlag(captionText, error);
            NumberTextViewKt.bindNumberText(countView, origin);
            ViewBindingAdapter.setVisibleFlag(durationText, seekable);
            ViewBindingAdapter.setVisibleFlag(avatarImage, hasImage);
            ViewBindingAdapter.setVisibleFlag(divider, fullscreen);
            ViewBindingAdapter.setVisibleFlag(playButton, playing);

            ButtonBindings.setTarget(videoPlayer, status);
            ButtonBindings.setActive(videoPlayer, playerActive);
            ButtonBindings.setPlayerState(videoPlayer, playerState);

            CoverBindings.setCoverUrl(videoPlayer, coverImage, ImageType.F_W270_H405);
            ViewBindingAdapter.setVisibleFlag(thumbnailImage, hasImage);

            ViewBindingAdapter.setVisibleFlag(progressRing, autoPlay);
            ImageViewBindings.loadImage(badgeImage, badge, ImageType.F_W50_H50, false, false);
            ViewBindingAdapter.setVisibleFlag(footerLayout, hasFooter);
            TextViewBindingAdapter.setText(viewsText, summary);
            ViewBindingAdapter.setVisibleFlag(viewsText, live);
            TextViewBindingAdapter.setText(likesText, title);

            ViewBindingAdapter.setVisibleFlag(moreIcon, fullscreen);
            ViewBindingAdapter.setVisibleFlag(authorText, fullscreen);
            ViewBindingAdapter.setVisibleFlag(dateText, hasDate);
            TextViewBindingAdapter.setText(commentsText, titleTextValue);
            ViewBindingAdapter.setVisibleFlag(commentsText, autoPlay);
            NumberTextViewKt.bindNumberText(priceView, price);
        }

        // Listeners are attached only on full invalidation (bit 8). Their targets read playerModel
        // at click time, so replacing the model needs no re-attachment.
        if ((8L & flags) != 0) {
            // Routing: subtitleText goes to index 5 (pause), captionText to 4 (toggleFullscreen),
            // rootLayout to 1 (onClick), playButton to 6 (play), progressRing to 2 (stop) and
            // commentsText to 3 (stop).
            subtitleText.setOnClickListener(subtitleClickListener);
            captionText.setOnClickListener(moreClickListener);
            rootLayout.setOnClickListener(rootClickListener);
            playButton.setOnClickListener(reportClickListener);
            progressRing.setOnClickListener(likeClickListener);
            commentsText.setOnClickListener(shareClickListener);
        }

        // Loading follows the progress LiveData (bit 2), as well as a model replacement or a full
        // invalidation.
        if ((0xEL & flags) != 0) {
            ButtonBindings.setLoading(videoPlayer, progress);
        }

        // Tags follow bit 1, 4 or 8; a tags-only change, flags 0x1, runs only this call in the
        // whole pass.
        if ((0xDL & flags) != 0) {
            ButtonBindings.setTags(videoPlayer, tags);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8, which every mask in executeBindings includes, so the next pass
            // re-reads and reapplies everything, listeners included.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for tags and 1 for
        // progress. Only a BR._all notification marks a bit, and returning true makes the base
        // class schedule a rebind.
        switch (localFieldId) {
            case 0 : {
                LiveData tagsData = (LiveData)variable;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags = 0x1 | dirtyFlags;
                    }
                    return true;
                }

                return false;
            }
            case 1 : {
                LiveData progressData = (LiveData)variable;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags = 0x2 | dirtyFlags;
                    }
                    return true;
                }

                return false;
            }
            default:
                return false;

        }
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Only variable id 7 is accepted; any other id returns false. The new model's LiveData are
        // registered during the next executeBindings, not here.
        if (variableId != 7) {
            return false;
        }
        playerModel = (PlayerControlState) object;
        synchronized (this) {
            // OR keeps any LiveData bits already pending, so they are not lost when the model is
            // replaced.
            dirtyFlags = 4 | dirtyFlags;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int index, View object) {
        // Every case reads playerModel at click time and does nothing when it is null; an unknown
        // index reaches the default and does nothing either.
        switch (index) {
            case 1: {
                PlayerControlState playerControlState = playerModel;
                if (!(playerControlState == null)) {
                    playerControlState.onClick();
                    return;
                }
                return;
            }
            // Indices 2 and 3 both call stop.
            case 2: {
                PlayerControlState playerControlState = playerModel;
                if (!(playerControlState == null)) {
                    playerControlState.stop();
                    return;
                }
				return;
            }
            case 6: {
				PlayerControlState playerControlState1 = playerModel;
				if (!(playerControlState1 == null)) {
					playerControlState1.play();
					return;
				}
				return;
			}
            case 5: {
                PlayerControlState playerControlState1 = playerModel;
                if (!(playerControlState1 == null)) {
                    playerControlState1.pause();
                    return;
                }
                return;
            }
            case 4: {
                PlayerControlState playerControlState1 = playerModel;
                if (!(playerControlState1 == null)) {
                    playerControlState1.toggleFullscreen();
                    return;
                }
                return;
            }
            case 3: {
                PlayerControlState playerControlState1 = playerModel;
                if (!(playerControlState1 == null)) {
                    playerControlState1.stop();
                    return;
                }
                return;
            }
            default:
                break;
        }
    }

}
