/*
 * Shows two texts from a VisibilitySource, each taken from its own LiveData. The primary text is
 * observed on slot 1, which sets bit 2; setModel sets bit 4 and invalidateAll sets bit 8.
 * executeBindings copies and clears the bits under the lock, then reads only the LiveData whose
 * mask matches and sets only those TextViews.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.ui.contract.VisibilitySource;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TwoTextBinding2 extends BaseTextBinding {
    public long mDirtyFlags;

    public TwoTextBinding2(Object bindingComponent, View root, TextView textPrimary, TextView textSecondary) {
        super(bindingComponent, root, textPrimary, textSecondary);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        LiveData liveDataA;
        LiveData liveDataB;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CharSequence str = null;
        CharSequence secondaryText;
        VisibilitySource visibilitySource = this.model;
        // 15 is any bit. 13 is 8+4+1, the secondary text's bit plus model and full rebind, and 14
        // is 8+4+2 for the primary. For example, a new primary value sets bit 2 alone: 13 fails,
        // 14 passes, and only textPrimary is rewritten.
        if ((15 & dirtyFlags) != 0L) {
            if ((13 & dirtyFlags) != 0L) {
                liveDataB = visibilitySource != null ? visibilitySource.getSecondaryText() : null;
                // Registering the LiveData on slot 0 lets onFieldChange set flag 1 when its value changes.
                updateLiveDataRegistration(0, liveDataB);
                if (liveDataB != null) {
                    secondaryText = (CharSequence) liveDataB.getValue();
                } else {
                    secondaryText = null;
                }
            } else {
                secondaryText = null;
            }
            if ((14 & dirtyFlags) != 0L) {
                // A null model registers null, which drops the observer on slot 1, and the primary
                // text is then set to null.
                liveDataA = visibilitySource != null ? visibilitySource.getPrimaryText() : null;
                updateLiveDataRegistration(1, liveDataA);
                if (liveDataA != null) {
                    // str starts as null, so no else branch is needed when the model or its
                    // LiveData is missing.
                    str = (CharSequence) liveDataA.getValue();
                }
            }
        } else {
            secondaryText = null;
        }
        if ((14 & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textPrimary, str);
        }
        if ((13 & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.textSecondary, secondaryText);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 marks the primary text dirty, and slot 0, handled after this block, marks the
        // secondary. In both cases only whole-value notifications count, and returning true asks
        // the base class to rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId != BR._all) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void setModel(VisibilitySource model) {
        this.model = model;
        // Bit 4 matches both masks, so both LiveData values are read again and their observers
        // move to the new model's instances.
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only id 7 is the model; any other variable is not handled here.
        if (7 != variableId) {
            return false;
        }
        setModel((VisibilitySource) variable);
        return true;
    }
}
