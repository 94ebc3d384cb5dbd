/*
 * Binds a ContentPlayerModel to a video item made of a player view, a thumbnail, four text views
 * and two clickable layouts. setVariable, onFieldChange and invalidateAll record dirty bits and
 * request a rebind; executeBindings clears them and applies only the view groups whose mask
 * matches. Plain model getters are read only when the model itself changes. The video-url list and
 * the play-when-ready flag come from LiveData observed as local fields 0 and 1, and each refreshes
 * on its own. Taps on the two layouts reach onItemClick, whose source id picks onPlayClicked or
 * onInfoClicked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding6.ImageViewBindings;
import app.listeners.ClickAdapter;
import app.model4.ContentPlayerModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.math.LogAccumulators;
import playerbinding.CoverBindings;
import playerbinding.ButtonBindings;

import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.GlideImageView;
import co.dalleno.common.ui.widget.RoundedFrameLayout;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

import java.util.List;

public final class VideoItemBinding5 extends VideoItemBinding4 implements ClickAdapter.Callback {
    /**
     * Two view ids map to indices 9 and 10, so those views are found by id instead of by binding
     * tag; mapBindings fills 11 slots.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ClickAdapter clickListenerThree;
    public final ClickAdapter clickListenerTwo;

    static {
        viewIdToIndex.put(2131364750, 9);
        viewIdToIndex.put(2131364265, 10);
    }

    public VideoItemBinding5(final DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIdToIndex));
    }

    private VideoItemBinding5(final DataBindingComponent bindingComponent, @NonNull final View view, Object[] bindings) {
        // super receives eight of the mapped views; indices 9 and 10 are not passed to it.
        super(bindingComponent, view, (CoveredVideoPlayerView) bindings[2], (GlideImageView) bindings[6], (ConstraintLayout) bindings[5], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[3], (RoundedFrameLayout) bindings[1], (TextView) bindings[4]);
        CoveredVideoPlayerView playerView = (CoveredVideoPlayerView) bindings[2];
        RoundedFrameLayout frame = (RoundedFrameLayout) bindings[10];
        GlideImageView imageView = (GlideImageView) bindings[6];
        ConstraintLayout layout = (ConstraintLayout) bindings[5];
        TextView labelText = (TextView) bindings[8];
        TextView subLabelText = (TextView) bindings[7];
        TextView infoText = (TextView) bindings[3];
        AppCompatImageView icon = (AppCompatImageView) bindings[9];
        ((ConstraintLayout) bindings[0]).setTag(null);
        playerView.setTag(null);
        thumbnailImage.setTag(null);
        contentLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        priceText.setTag(null);
        progressLayout.setTag(null);
        progressText.setTag(null);
        setRootTag(view);
        // clickListenerThree carries source id 2 and clickListenerTwo id 1. Both exist before
        // invalidateAll so the first pass can attach them.
        clickListenerThree = new ClickAdapter(this, 2);
        clickListenerTwo = new ClickAdapter(this, 1);
        invalidateAll();
    }

    // Dirty bits: 1 = video urls, 2 = play-when-ready, 4 = view model, 8 = listeners.
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a change during this pass
            // sets bits for the next one.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ContentPlayerModel model = viewModel;
        int visibility = 0;
        String thumbnailUrl;
        int playFlag;
        List videoUrls;
        String label;
        String title;
        String subLabel;
        String info;
        LogAccumulators.LogTarget playbackItem;
        String coverUrl;
        // 0xf covers all four bits. When none is set, every value stays null or 0 and no view is
        // touched.
        if ((0xfL & flags) != 0L) {
            // 0xc is 4|8, so the plain getters are read only on a model change or a full
            // invalidation.
            long modelFlags = flags & 0xcL;
            int infoVisibility;
            if (modelFlags != 0L) {
                boolean infoVisible;
                // With a null model, every value is null and infoVisible is false, so the info
                // layout becomes INVISIBLE and the text views are cleared.
                if (model != null) {
                    thumbnailUrl = model.getThumbnail();
                    infoVisible = model.isInfoVisible();
                    label = model.getLabel();
                    title = model.getTitle();
                    subLabel = model.getSubLabel();
                    coverUrl = model.getCover();
                    info = model.getInfo();
                    playbackItem = model.getPlaybackItem();
                } else {
                    infoVisible = false;
                    thumbnailUrl = null;
                    label = null;
                    title = null;
                    subLabel = null;
                    coverUrl = null;
                    info = null;
                    playbackItem = null;
                }
                if (modelFlags != 0L) {
                    flags |= infoVisible ? 32L : 16L;
                }
                // INVISIBLE keeps the info block's space in the layout when it is
                // hidden.
                infoVisibility = infoVisible ? View.VISIBLE : View.INVISIBLE;
            } else {
                // 0 equals View.VISIBLE, but this branch runs only when no 0xc bit is set, and
                // contentLayout's visibility is applied only under 0xc, so this value is never
                // used.
                infoVisibility = 0;
                thumbnailUrl = null;
                label = null;
                title = null;
                subLabel = null;
                coverUrl = null;
                info = null;
                playbackItem = null;
            }
            if ((flags & 0xdL) != 0L) {
                LiveData<List<String>> data;
                if (model != null) {
                    data = model.getVideoUrls();
                } else {
                    data = null;
                }
                // Local field 0 watches this LiveData. It must match the localFieldId that onFieldChange maps
                // to bit 1.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    videoUrls = data.getValue();
                } else {
                    videoUrls = null;
                }
            } else {
                videoUrls = null;
            }
            if ((flags & 0xeL) != 0L) {
                LiveData<Boolean> playWhenReady;
                if (model != null) {
                    playWhenReady = model.getPlayWhenReady();
                } else {
                    playWhenReady = null;
                }
                updateLiveDataRegistration(1, playWhenReady);
                // At this point visibility holds play-when-ready as 1 or 0. safeUnbox maps a
                // missing model, LiveData or value to false, which gives 0.
                visibility = ViewDataBinding.safeUnbox(playWhenReady != null ? playWhenReady.getValue() : null) ? 1 : 0;
            }
            // The play flag moves into playFlag and visibility then takes the info-layout
            // visibility, so one variable carries two meanings in turn.
            playFlag = visibility;
            visibility = infoVisibility;
        } else {
            playFlag = 0;
            coverUrl = null;
            info = null;
            title = null;
            label = null;
            subLabel = null;
            playbackItem = null;
            thumbnailUrl = null;
            videoUrls = null;
        }
        if ((0xcL & flags) != 0L) {
            ButtonBindings.setTarget(playerView, playbackItem);
            // The cover is requested with a fixed ImageType constant that does not depend on the
            // model.
            CoverBindings.setCoverUrl(playerView, coverUrl, ImageType.F_W450_H675);
            ImageViewBindings.setImageUrl(thumbnailImage, thumbnailUrl);
            contentLayout.setVisibility(visibility);
            // label goes to titleText, subLabel to subtitleText, info to priceText and title to
            // progressText. Check this mapping before changing any one of them.
            TextViewBindingAdapter.setText(titleText, label);
            TextViewBindingAdapter.setText(subtitleText, subLabel);
            TextViewBindingAdapter.setText(priceText, info);
            TextViewBindingAdapter.setText(progressText, title);
        }
        if ((0xeL & flags) != 0L) {
            // A playWhenReady value of true gives playFlag 1 and setLoading(playerView, true); a
            // null value or no model gives false.
            ButtonBindings.setLoading(playerView, playFlag != 0);
        }
        if ((0xdL & flags) != 0L) {
            // Runs under bit 1, 4 or 8; a null list is passed when there is no model or no value.
            ButtonBindings.setTags(playerView, videoUrls);
        }
        if ((flags & 8L) != 0L) {
            // A tap on contentLayout reaches onItemClick with source 2 and calls onInfoClicked. A
            // tap on progressLayout gives source 1 and calls onPlayClicked.
            contentLayout.setOnClickListener(clickListenerThree);
            progressLayout.setOnClickListener(clickListenerTwo);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask, so this assignment alone recomputes every view group.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        boolean changed = false;
        // localFieldId 1, the play-when-ready LiveData, sets bit 2; ids other than 0 and 1 return
        // false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData data = (LiveData) o;
            if (fieldId == BR._all) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData data = (LiveData) o;
        // Only a whole-object change marks bit 1, so the url list is re-read.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, final Object o) {
        // Only variable id 7 is accepted; any other id returns false and leaves the model
        // unchanged.
        if (variableId != 7) {
            return false;
        }
        viewModel = (ContentPlayerModel) o;
        synchronized (this) {
            // Bit 4 is in 0xc, 0xd and 0xe, so a new model refreshes every view group except the
            // listeners, which stay under bit 8.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // Source ids other than 1 and 2 are ignored, and with no model either tap does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ContentPlayerModel model = viewModel;
                if (model != null) {
                    model.onInfoClicked();
                }
            }
        } else {
            ContentPlayerModel model = viewModel;
            if (model != null) {
                model.onPlayClicked();
            }
        }
    }
}
