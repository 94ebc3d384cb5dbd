/*
 * Fills a tile of four images and three texts from a FormattedTextSource. Dirty bits drive
 * executeBindings: the 1 bit marks a new view model and refreshes every view, and the 2 bit, set
 * only by invalidateAll, also installs the subtitle click listener. setViewModel and setVariable
 * feed the model in, and a subtitle tap reaches onItemClick through a ClickAdapter, which
 * dispatches the model's action. No observable fields are watched, so changes inside the model
 * show only after the model is set again.
 */
package app.ui.binding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import app.ui.contract.FormattedTextSource;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;

import co.dalleno.common.ui.model.ImageType;

public final class ImageGridBinding extends BaseItemBinding implements ClickAdapter.Callback {
    /**
     * Maps three layout ids to indexes 9 to 11 of the mapped view array, so mapBindings finds
     * those views by id rather than by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ClickAdapter mCallback57;
    /**
     * Starts with every bit set so hasPendingBindings reports true before the constructor's
     * invalidateAll lowers it to 2.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362070, 9);
        sparseIntArray.put(2131363620, 10);
        sparseIntArray.put(2131362195, 11);
    }

    public ImageGridBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Twelve view slots are mapped: indexes 0 to 8 are found by tag, 9 to 11 by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ImageGridBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ImageView) objArr[4], (TextView) objArr[7], (TextView) objArr[8], (ImageView) objArr[1], (ImageView) objArr[5], (ImageView) objArr[2], (ImageView) objArr[3], (TextView) objArr[6]);
        // Clears the tag mapBindings used to locate each bound view; the root then gets the
        // binding's own tag.
        this.headerIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.secondaryImage.setTag(null);
        this.tertiaryImage.setTag(null);
        this.overlayImage.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(view);
        // Click id 1 is handed back to onItemClick, which ignores it because this is the only
        // click source.
        this.mCallback57 = new ClickAdapter(this, 1);
        // Sets the flags to 2 and schedules the first pass, which attaches the listener and binds
        // whatever model is present.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        Spanned spanned = null;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        Spanned spanned2;
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        int i6;
        int i7;
        int i8;
        int i9;
        int i10;
        int i11;
        int i12;
        // Takes and clears the bits under the lock, so a change made during this pass marks a new
        // pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FormattedTextSource formattedTextSource = this.viewModel;
        // Non-zero when the model was replaced or everything was invalidated; only then are the
        // model getters read.
        long j2 = j & 3;
        if (j2 != 0) {
            boolean z;
            boolean z2;
            boolean z3;
            boolean z4;
            if (formattedTextSource != null) {
                i7 = formattedTextSource.getSecondaryTint();
                spanned = formattedTextSource.getTitle();
                str = formattedTextSource.getSubtitle();
                z = formattedTextSource.isHeaderVisible();
                str2 = formattedTextSource.getImageUrl();
                str3 = formattedTextSource.getTertiaryUrl();
                i5 = formattedTextSource.getImageTint();
                str4 = formattedTextSource.getSecondaryUrl();
                i9 = formattedTextSource.getTertiaryTint();
                spanned2 = formattedTextSource.getDescription();
                z2 = formattedTextSource.isImageShown();
                i8 = formattedTextSource.getSecondaryLevel();
                z3 = formattedTextSource.isOverlayVisible();
                z4 = formattedTextSource.isTertiaryVisible();
                i11 = formattedTextSource.getOverlayTint();
                i10 = formattedTextSource.getTertiaryLevel();
                i12 = formattedTextSource.getOverlayLevel();
                i6 = formattedTextSource.getImageLevel();
                str5 = formattedTextSource.getOverlayUrl();
            } else {
                str5 = null;
                spanned = null;
                str = null;
                str2 = null;
                str3 = null;
                str4 = null;
                spanned2 = null;
                i7 = 0;
                z = false;
                i5 = 0;
                i9 = 0;
                z2 = false;
                i8 = 0;
                z3 = false;
                z4 = false;
                i11 = 0;
                i10 = 0;
                i12 = 0;
                i6 = 0;
            }
            if (j2 != 0) {
                j |= z ? 512 : 256;
            }
            if ((j & 3) != 0) {
                j |= z2 ? 32 : 16;
            }
            if ((j & 3) != 0) {
                j |= z3 ? 8 : 4;
            }
            if ((j & 3) != 0) {
                j |= z4 ? 128 : 64;
            }
            // Example: isHeaderVisible true gives 0 (VISIBLE), false gives 8 (GONE); the overlay,
            // tertiary and main images follow the same rule.
            i = z ? 0 : 8;
            i2 = z3 ? 0 : 8;
            i3 = z4 ? 0 : 8;
            i4 = z2 ? 0 : 8;
        } else {
            str = null;
            str2 = null;
            str5 = null;
            str3 = null;
            str4 = null;
            spanned2 = null;
            i7 = 0;
            i4 = 0;
            i = 0;
            i6 = 0;
            i5 = 0;
            i8 = 0;
            i3 = 0;
            i9 = 0;
            i2 = 0;
            i11 = 0;
            i10 = 0;
            i12 = 0;
        }
        // All four images load at F_W130_H130; the secondary image gets tint, level and URL but no
        // visibility binding.
        if ((j & 3) != 0) {
            this.headerIcon.setVisibility(i);
            TextViewBindingAdapter.setText(this.titleText, spanned);
            TextViewBindingAdapter.setText(this.subtitleText, str);
            ViewBindingAdapter.setTint(i5, this.imageView);
            ViewBindingAdapter.setLevel(i6, this.imageView);
            this.imageView.setVisibility(i4);
            ImageViewBindings.loadImage(this.imageView, str2, ImageType.F_W130_H130, false, false);
            ViewBindingAdapter.setTint(i7, this.secondaryImage);
            ViewBindingAdapter.setLevel(i8, this.secondaryImage);
            ImageViewBindings.loadImage(this.secondaryImage, str4, ImageType.F_W130_H130, false, false);
            ViewBindingAdapter.setTint(i9, this.tertiaryImage);
            ViewBindingAdapter.setLevel(i10, this.tertiaryImage);
            this.tertiaryImage.setVisibility(i3);
            ImageViewBindings.loadImage(this.tertiaryImage, str3, ImageType.F_W130_H130, false, false);
            ViewBindingAdapter.setTint(i11, this.overlayImage);
            ViewBindingAdapter.setLevel(i12, this.overlayImage);
            this.overlayImage.setVisibility(i2);
            ImageViewBindings.loadImage(this.overlayImage, str5, ImageType.F_W130_H130, false, false);
            TextViewBindingAdapter.setText(this.descriptionText, spanned2);
        }
        // Only invalidateAll sets the 2 bit, so the listener is attached once; after setViewModel,
        // flags 1 give j & 3 = 1 and j & 2 = 0, rebinding data only.
        if ((j & 2) != 0) {
            this.subtitleText.setOnClickListener(this.mCallback57);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false because this binding registers no observable field.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 7, the view model, is accepted; any other id returns false and changes
        // nothing.
        if (7 != variableId) {
            return false;
        }
        setViewModel((FormattedTextSource) obj);
        return true;
    }

    @Override
    public final void setViewModel(FormattedTextSource formattedTextSource) {
        this.viewModel = formattedTextSource;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override // app.listeners.ClickAdapter.Callback
    public final void onItemClick(int i, View view) {
        // The model is read at click time, so the tap uses the latest model; with no model the tap
        // is dropped.
        FormattedTextSource formattedTextSource = this.viewModel;
        if (formattedTextSource != null) {
            ActionDispatcher.dispatchClick(formattedTextSource.getAction());
        }
    }
}
