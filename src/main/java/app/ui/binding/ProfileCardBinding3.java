/*
 * Binds a profile card layout to one ProfileModel: setVariable stores the model and marks it
 * dirty, executeBindings copies every text, drawable, color and visibility flag from the model
 * onto the card's views, and two click adapters call back into the model. Dirty bit 0x1 means a
 * new model and 0x2 a full pass from invalidateAll; the full pass is the only time click listeners
 * are attached. No observables are registered, so changes inside the model reach the views only
 * when setVariable or invalidateAll is called again.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import app.binding6.ImageViewBindings;
import app.binding6.VisibilityBindings;
import app.listeners.ClickAdapter;
import app.profile.ProfileModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.CircleFrameLayout;

public final class ProfileCardBinding3 extends ProfileCardBinding2  implements  ClickAdapter.Callback{

    /**
     * Maps five view ids to binding slots 13 to 17 of the 18-slot array mapBindings fills, so
     * those views are found by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    /**
     * mCallback23 carries id 2 and is set on imageViewTopParentAvatar; mCallback22 carries id 1
     * and is set on the root layout.
     */
    public final ClickAdapter mCallback23;
    public final ClickAdapter mCallback22;

    static {
        sViewsWithIds.put(2131363828, 13);
        sViewsWithIds.put(2131364911, 14);
        sViewsWithIds.put(2131363763, 15);
        sViewsWithIds.put(2131363760, 16);
        sViewsWithIds.put(2131364037, 17);
    }

    public ProfileCardBinding3(DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ProfileCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 10 go to the base class views, slot 0 is the root, and slots 11 and 12 are
        // two text views kept only in this class.
        super(bindingComponent, root, (TextView) bindings[8],
                (ImageView) bindings[6], (Group) bindings[4], (TextView) bindings[5],
                (ImageView) bindings[3], (CircleFrameLayout) bindings[2],
                (TextView) bindings[1], (ImageView) bindings[10], (ConstraintLayout) bindings[9],
                (TextView) bindings[7]);
        // Each setTag(null) clears the marker mapBindings used to locate that view.
        this.imageViewProfile.setTag(null);
        this.imageViewProfileAvatar.setTag(null);
        this.infoGroup.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[11];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[12];
        this.mboundView2.setTag(null);
        this.imageViewTopLevel.setTag(null);
        this.imageViewTopLevelBadge.setTag(null);
        this.imageViewTopParentAvatar.setTag(null);
        this.textViewProfileSubTitle.setTag(null);
        this.textViewProfileSubTitleIcon.setTag(null);
        this.topLevelParent.setTag(null);
        this.topName.setTag(null);
        setRootTag(root);
        // The adapter ids (2 and 1) are the source ids in onItemClick; the field
        // number does not matter.
        mCallback23 = new ClickAdapter(this, 2);
        mCallback22 = new ClickAdapter(this, 1);
        // The first full pass applies the model, which is null at first, and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileModel card = mProfileModel;
        // The mask 3 covers both the new-model bit and the full-pass bit, so either one refreshes
        // every view.
        long cardDirty = 3L & dirtyFlags;
        String badgeText;
        boolean profileTextVisible;
        String profileText;
        boolean labelVisible;
        String topLevelBadgeUrl;
        boolean infoVisible;
        String subTitle;
        String topLevelText;
        int badgeTextColor;
        Drawable avatarDrawable;
        String topNameText;
        boolean topLevelVisible;
        boolean badgeVisible;
        Drawable subTitleIcon;
        // All values are read from the model in one step; with no model they fall back to null,
        // false and 0, and because the apply block still runs on a dirty pass, clearing the model
        // blanks the texts and drawables and passes false to every visibility binding.
        if (cardDirty != 0L && card != null) {
            badgeText = card.getBadgeText();
            profileTextVisible = card.isProfileTextVisible();
            profileText = card.getProfileText();
            labelVisible = card.isLabelVisible();
            topLevelBadgeUrl = card.getTopLevelBadgeUrl();
            infoVisible = card.isInfoVisible();
            subTitle = card.getSubTitle();
            topLevelText = card.getTopLevelText();
            avatarDrawable = card.getAvatarDrawable();
            topNameText = card.getTopName();
            topLevelVisible = card.isTopLevelVisible();
            badgeVisible = card.isBadgeVisible();
            subTitleIcon = card.getSubTitleIcon();
            badgeTextColor = card.getBadgeTextColor();
        } else {
            badgeText = null;
            subTitleIcon = null;
            avatarDrawable = null;
            topNameText = null;
            profileText = null;
            topLevelBadgeUrl = null;
            subTitle = null;
            topLevelText = null;
            badgeTextColor = 0;
            badgeVisible = false;
            profileTextVisible = false;
            labelVisible = false;
            infoVisible = false;
            topLevelVisible = false;
        }
        if (cardDirty != 0L) {
            TextViewBindingAdapter.setText(this.imageViewProfile, profileText);
            VisibilityBindings.setVisible(this.imageViewProfile, profileTextVisible);
            this.imageViewProfileAvatar.setImageDrawable(avatarDrawable);
            VisibilityBindings.setVisible(this.infoGroup, infoVisible);
            VisibilityBindings.setVisible(this.mboundView1, labelVisible);
            TextViewBindingAdapter.setText(this.mboundView2, badgeText);
            // The color comes from the model as a raw color int; the fallback 0 is fully
            // transparent.
            this.mboundView2.setTextColor(badgeTextColor);
            VisibilityBindings.setVisible(this.mboundView2, badgeVisible);
            TextViewBindingAdapter.setText(this.imageViewTopLevel, topLevelText);
            // The badge URL goes through the shared image loader with a fixed 50 by 50 image type,
            // and a null URL is passed on unchanged.
            ImageViewBindings.loadImage(this.imageViewTopLevelBadge, topLevelBadgeUrl, ImageType.F_W50_H50, false, false);
            TextViewBindingAdapter.setText(this.textViewProfileSubTitle, subTitle);
            this.textViewProfileSubTitleIcon.setImageDrawable(subTitleIcon);
            // The subtitle icon uses badgeVisible, the same flag as the badge text, so both always
            // get the same visibility.
            VisibilityBindings.setVisible(this.textViewProfileSubTitleIcon, badgeVisible);
            VisibilityBindings.setVisible(this.topLevelParent, topLevelVisible);
            TextViewBindingAdapter.setText(this.topName, topNameText);
        }
        // Click listeners are attached only on the initial (full) binding pass
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback22);
            this.imageViewTopParentAvatar.setOnClickListener(mCallback23);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own bits count, as the card holds no included bindings.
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
            // Assigns the full-pass bit alone; its mask in executeBindings also covers the model
            // refresh.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because no observable is registered here.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and always returns true; a value that is not a ProfileModel
        // fails the cast with ClassCastException.
        this.mProfileModel = (ProfileModel) variable;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Notifies id 7 whatever id was passed in.
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Id 1 (root tap) calls onCardClick and id 2 (top-parent avatar tap) calls
        // onTopParentClick; other ids and a missing model do nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ProfileModel card = mProfileModel;
                if (card != null) {
                    card.onTopParentClick();
                }
            }
        } else {
            ProfileModel card = mProfileModel;
            if (card != null) {
                card.onCardClick();
            }
        }
    }
}
