/*
 * Fills an image card from a view model: three texts, two remote images and a background color,
 * plus three click targets that call back into the model. A new model sets a dirty bit and
 * requests a rebind. executeBindings then reads every value from the model in one pass and pushes
 * all of them to the views. Click listeners and the left icon's background are installed only on
 * the first pass or after invalidateAll, and onItemClick uses each ClickAdapter's source id to
 * choose which model method to call.
 */
package app.ui.binding;

import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.CircleFrameLayout;
import co.dalleno.common.ui.widget.RoundedFrameLayout;
import androidx.appcompat.content.res.AppCompatResources;
import app.listeners.ClickAdapter;
import app.model4.SpannedClickStateB;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Image card binding. Dirty bits: 1 = view model replaced, 2 = full rebind. There are no observed
 * LiveData fields, so onFieldChange always returns false.
 */
public final class ImageCardBinding extends InfoItemBinding implements ClickAdapter.Callback {

    /**
     * Passed to mapBindings: each key found in the view tree is stored at its paired index, 6 or
     * 7, of the returned array.
     */
    public static final SparseIntArray sViewIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(2131364857, 6);
        sViewIds.put(2131363253, 7);
    }
    /**
     * Source id 1 on the root layout calls onClick, 2 on the right icon calls dismiss, and 3 on
     * the left icon calls retry.
     */
    public final ClickAdapter avatarClickListener;
    public final ClickAdapter rootClickListener;
    public final ClickAdapter shareClickListener;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ImageCardBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings returns an eight-slot array of views that the private constructor casts by
        // slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewIds));
    }

    private ImageCardBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (TextView) objArr[4], (ImageView) objArr[5], (ImageView) objArr[1], (TextView) objArr[3], (TextView) objArr[2]);
        // -1 sets every bit, but invalidateAll at the end of the constructor overwrites it with 2.
        this.dirtyFlags = -1L;
        RoundedFrameLayout roundedFrame = (RoundedFrameLayout) objArr[7];
        CircleFrameLayout circleFrame = (CircleFrameLayout) objArr[6];
        this.titleText.setTag(null);
        this.leftIcon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.rightIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(view);
        this.avatarClickListener = new ClickAdapter(this, 2);
        this.rootClickListener = new ClickAdapter(this, 1);
        this.shareClickListener = new ClickAdapter(this, 3);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SpannedClickStateB model = this.mViewModel;
        String footer = null;
        String key = null;
        Spanned headline = null;
        Spanned primaryText = null;
        CharSequence subtitle = null;
        int bgColor = 0;
        boolean headlineVisible = false;
        boolean subtitleVisible = false;
        // 3 covers both bits, so a new model and a full rebind refresh the same data. With a null
        // model every text is null, both images get a null source and the background becomes color
        // 0, which is fully transparent.
        if ((dirty & 3) != 0) {
            if (model != null) {
                footer = model.getFooter();
                headline = model.getHeadline();
                primaryText = model.getPrimaryText();
                subtitle = model.getSubtitle();
                // The int from getIndex becomes the root's ColorDrawable color.
                bgColor = model.getIndex();
                key = model.getKey();
            }
            // The texts cross over: subtitle goes to titleText and headline to subtitleText.
            // TextUtils.isEmpty treats null and empty alike, so either value hides its view.
            headlineVisible = !TextUtils.isEmpty(headline);
            subtitleVisible = !TextUtils.isEmpty(subtitle);
        }
        if ((dirty & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, subtitle);
            ViewBindingAdapter.setVisibleFlag(this.titleText, subtitleVisible);
            // Both images use a fixed size type with false for both flags; a null key or footer is
            // passed on unchanged.
            ImageViewBindings.loadImage(this.leftIcon, footer, ImageType.F_W250_H250, false, false);
            // A new ColorDrawable is created on each pass rather than reused.
            this.rootLayout.setBackground(new ColorDrawable(bgColor));
            ImageViewBindings.loadImage(this.rightIcon, key, ImageType.F_W130_H130, false, false);
            TextViewBindingAdapter.setText(this.subtitleText, headline);
            ViewBindingAdapter.setVisibleFlag(this.subtitleText, headlineVisible);
            TextViewBindingAdapter.setText(this.detailText, primaryText);
        }
        // Bit 2 is set only by invalidateAll, so listeners are not reattached on every model
        // change.
        if ((dirty & 2) != 0) {
            ImageView imageView = this.leftIcon;
            imageView.setBackground(AppCompatResources.getDrawable(imageView.getContext(), 2131231398));
            this.leftIcon.setOnClickListener(this.shareClickListener);
            this.rootLayout.setOnClickListener(this.rootClickListener);
            this.rightIcon.setOnClickListener(this.avatarClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        this.mViewModel = (SpannedClickStateB) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        SpannedClickStateB model;
        if (sourceId == 1) {
            SpannedClickStateB model2 = this.mViewModel;
            if (model2 != null) {
                model2.onClick();
            }
        } else if (sourceId == 2) {
            SpannedClickStateB model3 = this.mViewModel;
            if (model3 != null) {
                model3.dismiss();
            }
        } else if (sourceId == 3 && (model = this.mViewModel) != null) {
            model.retry();
        }
    }
}
