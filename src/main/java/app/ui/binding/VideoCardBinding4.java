/*
 * Binds a ContentDetailModel to a video card. It puts texts, visibility flags and image URLs on
 * the card's views, sets active state, log target, cover, loading state and tag list on a
 * CoveredVideoPlayerView, and wires two click handlers that call back into the model. Two LiveData
 * values, the media URL list and the play-when-ready flag, are observed in local-field slots 0 and
 * 1. Their changes arrive through onFieldChange and mark single dirty bits instead of forcing a
 * full rebind. executeBindings takes a snapshot of the dirty bits and uses masks so that only the
 * groups those bits touch are read again and applied.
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
import app.binding6.ViewBindingAdapter;
import app.listeners.ClickAdapter;
import app.math.LogAccumulators;
import app.model4.ContentDetailModel;
import playerbinding.CoverBindings;
import playerbinding.ButtonBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.GlideImageView;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import co.dalleno.common.ui.widget.RoundedFrameLayout;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;

import java.util.List;

public final class VideoCardBinding4 extends VideoCardBinding3 implements ClickAdapter.Callback {
    public final ClickAdapter firstClickListener;
    public final ClickAdapter secondClickListener;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets it to 8.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final TextView titleText3;
    @NonNull
    public final TextView subtitleText2;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            // Taking and clearing under the lock means a LiveData change that lands mid-bind sets
            // its bit again for the next pass.
            this.dirtyFlags = 0;
        }
        ContentDetailModel contentDetailModel = this.viewModel;
        // Only playWhenReady needs an initial value, because it is assigned only inside the 0xe
        // branch; every other local is assigned on every path.
        boolean playWhenReady = false;
        boolean firstImageVisible;
        List<String> items;
        String subtitle;
        String thumbnailUrl;
        String title;
        boolean playerEnabled;
        String secondarySubtitle;
        String coverUrl;
        String secondaryTitle;
        String avatarUrl;
        String duration;
        boolean subtitleVisible;
        String date;
        boolean secondImageVisible;
        boolean nameVisible;
        LogAccumulators.LogTarget logTarget;
        String name;
        int i;
        boolean titleVisible;
        // bit 1: media urls, bit 2: play-when-ready, bit 4: view model, bit 8: initial bind
        if ((j & 0xfL) != 0L) {
            // Mask 0xc is bits 4 and 8: only a new view model or a full invalidate re-reads the
            // plain getters, and a change to one LiveData alone skips them.
            long j2 = j & 0xcL;
            if (j2 != 0L) {
                boolean rootVisible;
                if (contentDetailModel != null) {
                    subtitle = contentDetailModel.getSubtitle();
                    thumbnailUrl = contentDetailModel.getThumbnailUrl();
                    title = contentDetailModel.getTitle();
                    playerEnabled = contentDetailModel.isPlayerEnabled();
                    firstImageVisible = contentDetailModel.isFirstImageVisible();
                    secondarySubtitle = contentDetailModel.getSecondarySubtitle();
                    coverUrl = contentDetailModel.getCoverUrl();
                    secondaryTitle = contentDetailModel.getSecondaryTitle();
                    avatarUrl = contentDetailModel.getAvatarUrl();
                    duration = contentDetailModel.getDuration();
                    subtitleVisible = contentDetailModel.isSubtitleVisible();
                    date = contentDetailModel.getDate();
                    secondImageVisible = contentDetailModel.isSecondImageVisible();
                    titleVisible = contentDetailModel.isTitleVisible();
                    nameVisible = contentDetailModel.isNameVisible();
                    rootVisible = contentDetailModel.isRootVisible();
                    logTarget = contentDetailModel.getLogTarget();
                    name = contentDetailModel.getName();
                } else {
                    playerEnabled = false;
                    firstImageVisible = false;
                    subtitleVisible = false;
                    secondImageVisible = false;
                    titleVisible = false;
                    nameVisible = false;
                    rootVisible = false;
                    subtitle = null;
                    thumbnailUrl = null;
                    title = null;
                    secondarySubtitle = null;
                    coverUrl = null;
                    secondaryTitle = null;
                    avatarUrl = null;
                    duration = null;
                    date = null;
                    logTarget = null;
                    name = null;
                }
                if (j2 != 0L) {
                    j |= rootVisible ? 32L : 16L;
                }
                // INVISIBLE rather than GONE, so a hidden root still takes its layout space.
                i = rootVisible ? View.VISIBLE : View.INVISIBLE;
            } else {
                // Placeholder values: with neither bit 4 nor bit 8 set, the 0xc block below never
                // applies them.
                i = 0;
                playerEnabled = false;
                firstImageVisible = false;
                subtitleVisible = false;
                secondImageVisible = false;
                titleVisible = false;
                nameVisible = false;
                subtitle = null;
                thumbnailUrl = null;
                title = null;
                secondarySubtitle = null;
                coverUrl = null;
                secondaryTitle = null;
                avatarUrl = null;
                duration = null;
                date = null;
                logTarget = null;
                name = null;
            }
            // Mask 0xd is bits 1, 4 and 8. For example, when the media URL LiveData emits,
            // onFieldChange sets bit 1, so j = 1. Then 1 & 0xc = 0 skips the texts, 1 & 0xd = 1
            // re-reads the list here for setTags, and 1 & 0xe = 0 leaves the loading state alone.
            if ((j & 0xdL) != 0L) {
                LiveData<List<String>> mediaUrls = contentDetailModel != null ? contentDetailModel.getMediaUrls() : null;
                // Registering slot 0 with the model's current LiveData moves the observer to it
                // when the model has changed, and a null LiveData drops the observer; the slot
                // number must match case 0 in onFieldChange.
                updateLiveDataRegistration(0, mediaUrls);
                // A LiveData that holds no value yet yields null, which setTags then receives.
                items = mediaUrls != null ? mediaUrls.getValue() : null;
            } else {
                items = null;
            }
            // Mask 0xe is bits 2, 4 and 8: the flag is re-read when it changes, when a new model
            // is set, or on a full invalidate.
            if ((j & 0xeL) != 0L) {
                LiveData<Boolean> playWhenReadyData = contentDetailModel != null ? contentDetailModel.getPlayWhenReady() : null;
                // Slot 1 must match case 1 in onFieldChange.
                updateLiveDataRegistration(1, playWhenReadyData);
                // safeUnbox turns a null model, a null LiveData or an unset value into false, so
                // setLoading receives false until the LiveData holds true.
                playWhenReady = ViewDataBinding.safeUnbox(playWhenReadyData != null ? playWhenReadyData.getValue() : null);
            }
        } else {
            // No dirty bits are set, so every local is a placeholder and none of the blocks below
            // run.
            secondImageVisible = false;
            titleVisible = false;
            nameVisible = false;
            subtitleVisible = false;
            playerEnabled = false;
            firstImageVisible = false;
            i = 0;
            secondaryTitle = null;
            secondarySubtitle = null;
            title = null;
            logTarget = null;
            coverUrl = null;
            thumbnailUrl = null;
            duration = null;
            avatarUrl = null;
            name = null;
            subtitle = null;
            date = null;
            items = null;
        }
        // Listeners are attached only on bit 8, which only invalidateAll sets. They read viewModel
        // at tap time, so a later setVariable does not need to attach them again.
        if ((j & 8L) != 0L) {
            this.cardLayout.setOnClickListener(this.secondClickListener);
            this.rootLayout.setOnClickListener(this.firstClickListener);
        }
        if ((j & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.titleText3, secondaryTitle);
            TextViewBindingAdapter.setText(this.subtitleText2, secondarySubtitle);
            ViewBindingAdapter.setVisibleFlag(this.firstImage, firstImageVisible);
            ViewBindingAdapter.setVisibleFlag(this.secondImage, secondImageVisible);
            TextViewBindingAdapter.setText(this.titleText, title);
            ViewBindingAdapter.setVisibleFlag(this.titleText, titleVisible);
            ButtonBindings.setActive(this.videoPlayer, playerEnabled);
            ButtonBindings.setTarget(this.videoPlayer, logTarget);
            // The cover URL is always loaded with the fixed image type F_W450_H675, whatever the
            // model holds.
            CoverBindings.setCoverUrl(this.videoPlayer, coverUrl, ImageType.F_W450_H675);
            ImageViewBindings.setImageUrl(this.thumbnailImage, thumbnailUrl);
            // i comes from isRootVisible above: VISIBLE or INVISIBLE.
            this.rootLayout.setVisibility(i);
            TextViewBindingAdapter.setText(this.durationText, duration);
            ImageViewBindings.setImageUrl(this.avatarImage, avatarUrl);
            TextViewBindingAdapter.setText(this.nameText, name);
            ViewBindingAdapter.setVisibleFlag(this.nameText, nameVisible);
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            ViewBindingAdapter.setVisibleFlag(this.subtitleText, subtitleVisible);
            TextViewBindingAdapter.setText(this.dateText, date);
        }
        if ((j & 0xeL) != 0L) {
            ButtonBindings.setLoading(this.videoPlayer, playWhenReady);
        }
        if ((j & 0xdL) != 0L) {
            // setTags receives the LiveData's list, or null when the model, the LiveData or its
            // value is absent.
            ButtonBindings.setTags(this.videoPlayer, items);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone selects every group: 8 & 0xc, 8 & 0xd and 8 & 0xe are all non-zero, and
            // bit 8 also attaches the listeners.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Cases 0 and 1 match the slots passed to updateLiveDataRegistration. Returning true tells
        // the base class that a rebind is needed.
        switch (i) {
            case 0:
                LiveData liveData = (LiveData) obj;
                // Only whole-value changes (BR._all) count; any other property id is ignored.
                if (i2 != BR._all) {
                    return false;
                }
                synchronized (this) {
                    // Bit 1 later selects the 0xd mask, so only the media tag list is refreshed.
                    this.dirtyFlags |= 1;
                }
                return true;
            case 1:
                LiveData liveData2 = (LiveData) obj;
                if (i2 != BR._all) {
                    return false;
                }
                synchronized (this) {
                    // Bit 2 selects the 0xe mask, so only the loading state is refreshed.
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    public VideoCardBinding4(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings collects 16 slots: the view whose id is listed in sparseIdArray fills slot
        // 15, and the others come from binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sparseIdArray));
    }

    private VideoCardBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed to VideoCardBinding3 by position; for example, slot 1 is the
        // RoundedConstraintLayout, slot 2 the video player and slot 11 a ConstraintLayout.
        // Changing the layout's binding tags means updating these indexes.
        super(bindingComponent, view, (RoundedConstraintLayout) bindings[1], (TextView) bindings[7], (CoveredVideoPlayerView) bindings[2], (GlideImageView) bindings[12], (ConstraintLayout) bindings[11], (TextView) bindings[13], (GlideImageView) bindings[9], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[8]);
        RoundedFrameLayout roundedFrameLayout = (RoundedFrameLayout) bindings[15];
        this.cardLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText3 = (TextView) bindings[10];
        this.titleText3.setTag(null);
        this.subtitleText2 = (TextView) bindings[14];
        this.subtitleText2.setTag(null);
        this.firstImage = (AppCompatImageView) bindings[4];
        this.firstImage.setTag(null);
        this.secondImage = (AppCompatImageView) bindings[5];
        this.secondImage.setTag(null);
        this.titleText.setTag(null);
        this.videoPlayer.setTag(null);
        this.thumbnailImage.setTag(null);
        this.rootLayout.setTag(null);
        this.durationText.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.dateText.setTag(null);
        // Marks the root so the binding can be found again from the view.
        setRootTag(view);
        // The ids run against the field order: firstClickListener carries id 2 and is set on
        // rootLayout, while secondClickListener carries id 1 and is set on cardLayout.
        this.firstClickListener = new ClickAdapter(this, 2);
        this.secondClickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 7 is accepted; any other id returns false, telling the caller the
        // variable was not set.
        if (variableId != 7) {
            return false;
        }
        this.viewModel = (ContentDetailModel) obj;
        synchronized (this) {
            // Bit 4 re-reads the whole model, since 4 & 0xc, 4 & 0xd and 4 & 0xe are all non-zero.
            // The next bind therefore refreshes the texts, both LiveData registrations and their
            // values.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int i, View view) {
        ContentDetailModel contentDetailModel;
        // Id 1 (from cardLayout) calls onCardClicked and id 2 (from rootLayout) calls
        // onRootClicked; any other id, or a null model, does nothing.
        if (i != 1) {
            if (i == 2 && (contentDetailModel = this.viewModel) != null) {
                contentDetailModel.onRootClicked();
            }
        } else {
            ContentDetailModel contentDetailModel2 = this.viewModel;
            if (contentDetailModel2 != null) {
                contentDetailModel2.onCardClicked();
            }
        }
    }

    /**
     * Maps one layout view id to mapBindings slot 15, for a view that has no binding tag.
     */
    public static final SparseIntArray sparseIdArray = new SparseIntArray();
    static {
        sparseIdArray.put(2131364266, 15);
    }
}
