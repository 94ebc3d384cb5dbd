/*
 * Binds a TextStyleState onto a card made of an image, several text views, a content layout and a
 * playing indicator; a click on the root layout dispatches the model's events. setVariable stores
 * the model and raises bit 0x1, invalidateAll sets bit 0x2, and executeBindings consumes both
 * under the object lock. Any pass that sees either bit rewrites every bound view from the model,
 * so there is no per-view tracking. The click listener is attached only on a full invalidation.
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

import app.binding6.ImageViewBindings;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.model4.TextStyleState;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.RoundedFrameLayout;

import show.grip.presentation.shared.widget.ScreenRatioConstraintLayout;

public final class ContentItemBinding extends ContentItemBindingBase implements ClickAdapter.Callback {
    public static final SparseIntArray idIndexMap = new SparseIntArray();
    /**
     * Created with this binding as callback and set on rootLayout during a full pass.
     */
    public final ClickAdapter clickListener;
    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll() resets it to 2, making nothing
     * look clean before the first bind.
     */
    public long dirtyFlags = -1;

    /**
     * Taken from slot 0 of the mapped array; executeBindings sets its click listener.
     */
    @NonNull
    public final ScreenRatioConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    static {
        // Indices 9 and 10 sit past the bound views, so the 11-slot array from mapBindings holds them
        // without colliding with the views passed to super.
        idIndexMap.put(R.id.subheadLayout, 9);
        idIndexMap.put(R.id.progress, 10);
    }

    public ContentItemBinding(DataBindingComponent componentBinding, @NonNull View root) {
        // Eleven slots: 0 to 8 hold views passed to super or kept here, and 9 and 10 hold the two
        // ids in idIndexMap.
        this(componentBinding, root, ViewDataBinding.mapBindings(componentBinding, root, 11, null, idIndexMap));
    }

    private ContentItemBinding(DataBindingComponent componentBinding, @NonNull View root, Object[] objects) {
        // Slots 1, 3, 8, 4, 7, 5 and 6 go to the base class in this order, so reordering them
        // swaps which view each base field refers to.
        super(root, (ImageView) objects[1], (TextView) objects[3], (TextView) objects[8], (TextView) objects[4], (TextView) objects[7], (TextView) objects[5], (TextView) objects[6], componentBinding);
        // mapped views that this binding does not bind
        TextView progressView = (TextView) objects[10];
        RoundedFrameLayout subheadLayout = (RoundedFrameLayout) objects[9];

        // Tags are cleared on every bound view, including the views held by the base class.
        this.captionView.setTag(null);
        this.secondaryTextView.setTag(null);
        this.playingView.setTag(null);
        this.rootLayout = (ScreenRatioConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) objects[2];
        this.contentLayout.setTag(null);
        this.footerView.setTag(null);
        this.imageView.setTag(null);
        this.primaryTextView.setTag(null);
        this.secondaryTextView0.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll so that the first bind can attach it.
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Snapshot and zeroing happen under the lock, so a setVariable that races with this pass
        // raises its bit for the next pass.
        synchronized (this) {
            mDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int contentLayoutVisibility = View.VISIBLE;
        int playingViewVisibility = View.VISIBLE;
        TextStyleState mModel = this.textStyle;
        CharSequence captionViewCaption = null;
        CharSequence primaryTextViewText = null;
        CharSequence secondaryTextViewText0 = null;
        CharSequence secondaryTextViewText = null;
        CharSequence primaryTextViewText0 = null;
        boolean modelMuted = false;
        CharSequence footerViewText = null;
        String imageViewKey = null;
        boolean modelPlaying = false;
        CharSequence contextCaption;
        // Mask 3 is either a new model (0x1) or a full invalidation (0x2).
        if ((mDirtyFlags & 3) != 0) {
            if (mModel != null) {
                // read key, muted, primaryText, secondaryText, playing, caption, headline, footer
                imageViewKey = mModel.getKey();
                modelMuted = mModel.isMuted();
                primaryTextViewText = mModel.getPrimaryText();
                secondaryTextViewText0 = mModel.getSecondaryText();
                modelPlaying = mModel.isPlaying();
                captionViewCaption = mModel.getCaption();
                primaryTextViewText0 = mModel.getHeadline();
                footerViewText = mModel.getFooter();
                // contextCaption feeds captionView and so carries the headline, while the caption
                // itself moves to secondaryTextViewText for secondaryTextView0.
                contextCaption = primaryTextViewText0;
                secondaryTextViewText = captionViewCaption;
            } else {
                // With no model both stay null, so every text view is cleared and the image key is
                // null.
                contextCaption = captionViewCaption;
                captionViewCaption = null;
            }

            // Example: muted false and playing true leave contentLayout GONE and playingView
            // VISIBLE; a null model hides both.
            if ((mDirtyFlags & 3) != 0) {
                if (modelMuted) {
                    mDirtyFlags |= 0x8;
                } else {
                    mDirtyFlags |= 0x4;
                }
            }
            if ((mDirtyFlags & 3) != 0) {
                if (modelPlaying) {
                    mDirtyFlags |= 0x20L;
                } else {
                    mDirtyFlags |= 0x10L;
                }
            }

            // read muted ? VISIBLE : GONE
            contentLayoutVisibility = modelMuted ? View.VISIBLE : View.GONE;

            // playing ? VISIBLE : GONE
            playingViewVisibility = modelPlaying ? View.VISIBLE : View.GONE;
        } else {
            // Reached only when neither bit in mask 3 is set, and in that case none of the view
            // updates below run.
            contextCaption = captionViewCaption;
        }

        if ((3 & mDirtyFlags) != 0) {
            // Loads with image type W_W560 and both boolean options false; the key is null when
            // there is no model.
            ImageViewBindings.loadImage(this.imageView, imageViewKey, ImageType.W_W560, false, false);
        }
        if ((3 & mDirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.captionView, contextCaption);
        }
        if ((3 & mDirtyFlags) != 0) {
            this.contentLayout.setVisibility(contentLayoutVisibility);
        }
        if ((3 & mDirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.footerView, footerViewText);
        }
        if ((3 & mDirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.primaryTextView, primaryTextViewText);
        }
        if ((3 & mDirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.secondaryTextView0, secondaryTextViewText);
        }
        if ((3 & mDirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.secondaryTextView, secondaryTextViewText0);
        }
        if ((3 & mDirtyFlags) != 0) {
            this.playingView.setVisibility(playingViewVisibility);
        }
        if ((2 & mDirtyFlags) != 0) {
            // The listener never changes, so it is set only on a full invalidation.
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits; 2 also passes mask 3, so a full pass rebinds the model as
            // well.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a model change shows only after a new setVariable
        // call.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // variableId is ignored and the value is cast, so a non-TextStyleState throws
        // ClassCastException; null clears every bound view on the next pass.
        this.textStyle = (TextStyleState) variable;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int itemIndex, View view) {
        // The model is read at click time; with no model the click is dropped.
        TextStyleState mModel = this.textStyle;
        if (mModel != null) {
            ActionDispatcher.dispatch(mModel.getEvents());
        }
    }
}
