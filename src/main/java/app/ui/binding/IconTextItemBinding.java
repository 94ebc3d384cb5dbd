/*
 * Shows an icon, a text and a text size taken from a TripleIntState. It has no LiveData:
 * setViewModel or invalidateAll sets a bit, and a single pass of executeBindings then reads all
 * three ints and applies them together. onFieldChange always returns false.
 */
package app.ui.binding;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.binding6.ImageViewBindings;
import app.model4.TripleIntState;

public final class IconTextItemBinding extends ImageTextBinding4
{
    // Bit 0x1 marks the view model, 0x2 a full rebind.
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TripleIntState viewModel = this.viewModel;
        // 0x3 covers both bits, so one check decides whether anything is rebound at all.
        final long dirty = mDirtyFlags & 0x3L;
        int imageRes;
        int textRes;
        int textSize;
        // With no view model, all three values fall back to 0. The text is then cleared and its
        // size set to 0 px.
        if (dirty != 0L && viewModel != null) {
            imageRes = viewModel.getIconRes();
            textRes = viewModel.getTitleRes();
            textSize = viewModel.getSizeDp();
        }
        else {
            imageRes = 0;
            textRes = 0;
            textSize = 0;
        }
        if (dirty != 0x0L) {
            ImageViewBindings.setImageResourceOrClear(this.image, imageRes);
            // Calling setText(int) with 0 would fail to find a string resource, so a zero id
            // clears the text instead.
            if (textRes != 0) {
                this.text.setText(textRes);
            }
            else {
                this.text.setText(null);
            }
            // textSize is taken as raw pixels. For
            // example, 42 gives 42 px.
            this.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2. The 0x3 mask in executeBindings treats it exactly like the view-model
            // bit.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing observable is registered, so there is never a field to mark.
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only variable id 7 is handled; any other id returns false.
        if (variableId != 7) {
            return false;
        }
        this.setViewModel((TripleIntState) variable);
        return true;
    }

    @Override
    public final void setViewModel(@Nullable final TripleIntState viewModel) {
        // Sets bit 0x1, tells observers that variable 7 changed, and requests a rebind that
        // reapplies every view.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    /**
     * The dirty flags keep Java's default of 0 here, so nothing is bound until setViewModel or
     * invalidateAll sets a bit.
     */
    public IconTextItemBinding(final View view, final ImageView image, final TextView text, final Object bindingComponent) {
        super(view, image, text, bindingComponent);
    }
}
