/*
 * Concrete data binding for an image tile. It shows a ContentMediaInfoModel's title and image URL,
 * and it forwards taps on the container to the model's onClick. Setting the variable raises dirty
 * bit 0x1 and invalidateAll raises 0x2. executeBindings takes and clears both bits under the lock
 * before it touches any view, so the click listener is installed only on full invalidation while
 * the text and image refresh on either bit.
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
import app.listeners.ClickAdapter;
import app.model4.ContentMediaInfoModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dalleno.common.ui.model.ImageType;

@SuppressWarnings("BooleanMethodIsAlwaysInverted")
public final class ImageItemBinding extends ImageBinding implements ClickAdapter.Callback {

    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        // media_badge is located by id rather than by binding tag. It lands in slot 3 of the array
        // that mapBindings fills, and no field keeps it.
        viewIdToIndex.put(R.id.media_badge, 3);
    }

    @NonNull
    public final ConstraintLayout imageContainer;
    @NonNull
    public final TextView captionView;

    public final ClickAdapter clickCallback;

    public long dirtyFlags = -1;

    public ImageItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views: slot 0 is the container, 1 the image, 2 the caption and
        // 3 the badge.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdToIndex));
    }

    private ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);

        imageContainer = ((ConstraintLayout) bindings[0]);
        // The tags only served to locate the views during mapBindings, so they are cleared once
        // each view is held in a field.
        imageContainer.setTag(null);

        captionView = ((TextView) bindings[2]);
        captionView.setTag(null);
        image.setTag(null);

        setRootTag(root);
        // onItemClick ignores the id given here, so every tap on the container reaches the model's
        // onClick.
        clickCallback = new ClickAdapter(this, 1);

        // This sets only bit 0x2, replacing the field's initial -1. The first executeBindings
        // therefore attaches the click listener, and it clears the caption and image until a model
        // is set.
        invalidateAll();
    }

    @Override public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed under the same lock that setVariable uses, so a change
            // raised during binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ContentMediaInfoModel viewModel = this.viewModel;

        String viewModelTitle = null;
        String viewModelImageUrl = null;

        // Either bit re-reads the model. With a null model both values stay null, so the caption
        // is cleared and loadImage receives a null URL.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
                viewModelImageUrl = viewModel.getImageUrl();
            }
        }

        // Bit 0x2 only comes from invalidateAll, so the listener is attached once rather than on
        // every model change.
        if ((dirtyFlags & 0x2L) != 0L) {
            imageContainer.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.captionView, viewModelTitle);
            ImageViewBindings.loadImage(this.image, viewModelImageUrl, ImageType.NONE, false, false);
        }
    }

    @Override public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observable is ever registered, so a field change never dirties this binding.
     */
    @Override public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * variableId is not checked, so any value set here is cast to ContentMediaInfoModel, and a
     * value of another type throws ClassCastException.
     */
    @Override public final boolean setVariable(int variableId, Object viewModel) {
        this.viewModel = (ContentMediaInfoModel) viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }

    @Override
    public final void onItemClick(int index, View view) {
        final ContentMediaInfoModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onClick();
        }
    }
}
