/*
 * Shows one ContentToggleModel as an avatar card: an image loaded from the model's URL, a name
 * text, and a badge and frame whose visibility follows two model flags. setVariable and
 * invalidateAll set bits and request a rebind. executeBindings later takes those bits, reads the
 * model's getters and writes the views. Clicks on the card body and the badge come back through
 * onItemClick, which hands the model's result to ActionDispatcher.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.CircleFrameLayout;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;

import app.lifecycle3.ActionDispatcher;
import app.binding6.ImageViewBindings;
import app.listeners.ClickAdapter;
import app.model4.ContentToggleModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a ContentToggleModel by reading plain getters rather than LiveData, so the views only
 * change when setVariable sets a new model (bit 1). Bit 2 is the initial bind.
 */
public final class CircleAvatarBinding extends AvatarCardBinding implements ClickAdapter.Callback {
    @NonNull
    public final RoundedConstraintLayout mboundView1;
    /**
     * Each click adapter carries the id that onItemClick switches on: mCallback19 has id 1 and
     * goes on mboundView1, and mCallback20 has id 2 and goes on badgeImage.
     */
    public final ClickAdapter mCallback19;
    public final ClickAdapter mCallback20;

    /**
     * The constructor's invalidateAll replaces the -1 start value with 2, so the first pass sees
     * only the initial-bind bit.
     */
    public long mDirtyFlags = -1L;

    public CircleAvatarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private CircleAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, (ImageView) objArr[5], (ImageView) objArr[3], (CircleFrameLayout) objArr[2],
                (TextView) objArr[4]);
        this.badgeImage.setTag(null);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        frameLayout.setTag(null);
        RoundedConstraintLayout roundedConstraintLayout = (RoundedConstraintLayout) objArr[1];
        this.mboundView1 = roundedConstraintLayout;
        roundedConstraintLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.avatarFrame.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        this.mCallback20 = new ClickAdapter(this, 2);
        this.mCallback19 = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j2;
        // Copying and clearing the flags under the lock means a setVariable that arrives during
        // this pass sets bits for the next pass instead of being wiped here.
        synchronized (this) {
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ContentToggleModel theme = this.viewModel;
        // Mask 3 matches either a new model or the initial bind. Both need the getters read,
        // because the model holds plain values and nothing reports later changes.
        long j3 = j2 & 3;
        String imageUrl = null;
        CharSequence text;
        int visible2;
        int visibleIf;
        if (j3 != 0) {
            boolean visible3;
            boolean visible4;
            if (theme != null) {
                imageUrl = theme.getImageUrl();
                text = theme.getText();
                visible3 = theme.isIconVisible();
                visible4 = theme.isFrameVisible();
            } else {
                text = null;
                visible4 = false;
                visible3 = false;
            }
            if (j3 != 0) {
                j2 |= visible3 ? 32 : 16;
            }
            if ((j2 & 3) != 0) {
                j2 |= visible4 ? 8 : 4;
            }
            // Example: isIconVisible() true and isFrameVisible() false make badgeImage VISIBLE and
            // avatarFrame GONE. A null model makes both GONE.
            visibleIf = visible3 ? View.VISIBLE : View.GONE;
            visible2 = visible4 ? View.VISIBLE : View.GONE;
        } else {
            text = null;
            visible2 = 0;
            visibleIf = 0;
        }
        // Listeners are set only on the initial-bind bit, so a new model does not re-attach them.
        // The adapters reach this.viewModel at click time through onItemClick, so they act on the
        // current model.
        if ((j2 & 2) != 0) {
            this.badgeImage.setOnClickListener(this.mCallback20);
            this.mboundView1.setOnClickListener(this.mCallback19);
        }
        // Writes use the same mask as the reads, so the placeholders from the else branch never
        // reach a view. With a null model, loadImage gets a null URL and setText gets null.
        if ((j2 & 3) != 0) {
            this.badgeImage.setVisibility(visibleIf);
            ImageViewBindings.loadImage(this.avatarImage, imageUrl, ImageType.F_W50_H50, false, false);
            this.avatarFrame.setVisibility(visible2);
            TextViewBindingAdapter.setText(this.nameText, text);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // variableId is not checked. Any id is accepted and obj is cast, so an object of another
        // type throws ClassCastException, while null is stored and binds the empty state.
        this.viewModel = (ContentToggleModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Id 1 (card body) dispatches onClick() and id 2 (badge) dispatches onIconClick(). Other
        // ids, or a null model, do nothing.
        if (i != 1) {
            if (i == 2) {
                ContentToggleModel contentToggleModel = this.viewModel;
                if (contentToggleModel != null) {
                    ActionDispatcher.dispatch(contentToggleModel.onIconClick());
                }
            }
        } else {
            ContentToggleModel contentToggleModel = this.viewModel;
            if (contentToggleModel != null) {
                ActionDispatcher.dispatch(contentToggleModel.onClick());
            }
        }
    }
}
