/*
 * Binds a row with an avatar image, a name and a frame shown only for live content to the
 * ContentInfoModel in the inherited contentInfo field. setVariable sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings then writes the tag name, the icon URL and the frame
 * visibility, and attaches the root click listener only on a full rebind. A root click goes
 * through the ClickAdapter to onItemClick, which hands the model's click action to
 * ActionDispatcher.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickAdapter;
import app.lifecycle3.ActionDispatcher;
import app.model4.ContentInfoModel;
import app.binding6.ImageViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.CircleFrameLayout;
import co.dalleno.common.ui.widget.FixedLottieAnimationView;

public final class LoadingBinding extends CircleAvatarBinding3 implements ClickAdapter.Callback {
    /**
     * Maps one layout view id to slot 4, the animation view, which is not bound to any data.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    public final ClickAdapter mCallback;

    static {
        (sViewsWithIds = new SparseIntArray()).put(2131363757, 4);
    }

    public LoadingBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings fills five slots: 0 the root ConstraintLayout, 1 an ImageView, 2 a
        // CircleFrameLayout, 3 a TextView and 4 the animation view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, LoadingBinding.sViewsWithIds));
    }

    private LoadingBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (CircleFrameLayout)array[2], (ImageView)array[1], (TextView)array[3]);
        // invalidateAll below overwrites this -1 with 2, so the first pass is a full rebind.
        this.mDirtyFlags = -1L;
        final FixedLottieAnimationView lottieView = (FixedLottieAnimationView)array[4];
        this.avatarFrame.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.avatarImage.setTag((Object)null);
        this.nameText.setTag((Object)null);
        this.setRootTag(view);
        this.mCallback = new ClickAdapter(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Reading and clearing the flags under the lock keeps bits set during the pass for the
        // next rebind.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ContentInfoModel viewModel = this.contentInfo;
        final long modelFlags = mDirtyFlags & 0x3L;
        String name;
        String imageUrl;
        boolean frameVisible;
        int frameVisibility;
        // A model change (0x1) or a full rebind (0x2) re-reads the model. A null model gives no
        // name, no image URL and a hidden frame.
        if (modelFlags != 0L) {
            if (viewModel != null) {
                name = viewModel.getTagName();
                frameVisible = viewModel.isLive();
                imageUrl = viewModel.getIconUrl();
            } else {
                name = null;
                frameVisible = false;
                imageUrl = null;
            }
            if (modelFlags != 0L) {
                long visibilityFlag;
                if (frameVisible) {
                    visibilityFlag = 8L;
                } else {
                    visibilityFlag = 4L;
                }
                mDirtyFlags |= visibilityFlag;
            }
            // Only a live model shows the frame: isLive true gives VISIBLE, and false or a null
            // model gives GONE, so the frame then takes no space.
            frameVisibility = View.GONE;
            if (frameVisible) {
                frameVisibility = View.VISIBLE;
            }
        } else {
            imageUrl = null;
            name = null;
            frameVisibility = 0;
        }
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            this.avatarFrame.setVisibility(frameVisibility);
            ImageViewBindings.loadImage(this.avatarImage, imageUrl, ImageType.F_W130_H130, false, false);
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        // The click listener is attached only on a full rebind, because onItemClick reads
        // contentInfo at click time.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports true while any dirty bit awaits executeBindings.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        // Sets only the full-rebind bit 0x2, which matches both masks in executeBindings.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, final Object value) {
        if (variableId != 7) {
            return false;
        }
        this.contentInfo = (ContentInfoModel) value;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        final ContentInfoModel viewModel = this.contentInfo;
        if (viewModel != null) {
            ActionDispatcher.dispatch(viewModel.getOnClick());
        }
    }
}
