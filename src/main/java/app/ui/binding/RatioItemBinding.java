/*
 * Binds a LabelState view model to a screen-ratio card showing three texts, a badge, a subject
 * image and a loaded type image, and forwards card taps to the model's events. Changes from
 * setVariable or invalidateAll set dirty bits and request a rebind. executeBindings takes and
 * clears those bits under a lock, reads the model once, and writes every view. The click listener
 * is attached only on the first bind, and onItemClick reads the current model at tap time.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.binding6.ImageViewBindings;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.model4.LabelState;

import co.dalleno.common.ui.model.ImageType;

import show.grip.presentation.shared.widget.ScreenRatioConstraintLayout;

public final class RatioItemBinding extends InfoRowBinding2 implements ClickAdapter.Callback {
    /**
     * Maps cardFrame to slot 7 of the eight-slot array so mapBindings fills it, although nothing
     * here reads that slot.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardFrame, 7);
    }


    /**
     * Held here instead of in the superclass; it receives the click listener.
     */
    @NonNull
    public final ScreenRatioConstraintLayout rootLayout;
    /**
     * Its visibility follows isActive rather than isEnabled.
     */
    @NonNull
    public final ImageView subjectImage;
    /**
     * Bit 0 marks a view model change and bit 1 the initial bind; bits 2 to 5 only record branch
     * outcomes in executeBindings().
     */
    public final ClickAdapter clickCallback; public long dirtyFlags = -1;

    public RatioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indices 0 to 6 come from the layout's bound views and 7 from cardFrame.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private RatioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed by position: slot 6 labelText, 3 badgeText, 5 timeText, 1 typeImage, 4 valueText.
        super(bindingComponent, root
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
        );
        this.labelText.setTag(null);
        this.badgeText.setTag(null);
        // Slots 0 and 2 are cast and stored in this class before their tags are cleared.
        this.rootLayout = (ScreenRatioConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subjectImage = (ImageView) bindings[2];
        this.subjectImage.setTag(null);
        this.timeText.setTag(null);
        this.typeImage.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the first executeBindings attaches it.
        this.clickCallback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns only bit 1; every test in executeBindings includes it, so the first pass
            // writes every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variableId is accepted, the call always returns true, and the value must be a
        // LabelState or null.
        this.viewModel = (LabelState) variable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property id 7 changed, then schedules the
        // rebind.
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The snapshot-and-clear under the lock keeps a change made during this pass as new bits
        // for another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelKey = null;
        CharSequence viewModelPrimaryText = null;
        boolean viewModelIsActive = false;
        int viewModelIsActiveViewVISIBLEViewGONE = 0;
        CharSequence viewModelSecondaryText = null;
        CharSequence viewModelFooter1 = null;
        int viewModelIsEnabled1 = 0;
        boolean viewModelIsEnabled = false;
        LabelState viewModel = this.viewModel;
        // 0x3 covers both a model change and the initial bind, and both re-read all six
        // properties.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves texts and key null and both flags false, which hides the badge
            // and the subject image.
            if (viewModel != null) {
                // read viewModel.key
                viewModelKey = viewModel.getKey();
                // read viewModel.isActive
                viewModelIsActive = viewModel.isActive();
                // read viewModel.primaryText
                viewModelPrimaryText = viewModel.getPrimaryText();
                // read viewModel.isEnabled
                viewModelIsEnabled = viewModel.isEnabled();
                // read viewModel.secondaryText
                viewModelSecondaryText = viewModel.getSecondaryText();
                // read viewModel.footer
                viewModelFooter1 = viewModel.getFooter();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelIsActive) { dirtyFlags |= 0x8L; } else { dirtyFlags |= 0x4L; }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelIsEnabled) { dirtyFlags |= 0x20L; } else { dirtyFlags |= 0x10L; }
            }

            // Example: isActive true gives View.VISIBLE (0) for subjectImage, and false gives
            // View.GONE (8).
            viewModelIsActiveViewVISIBLEViewGONE = (viewModelIsActive) ? (View.VISIBLE) : (View.GONE);
            viewModelIsEnabled1 = (viewModelIsEnabled) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, viewModelPrimaryText);
            // badgeText follows isEnabled and subjectImage follows isActive; swapping these two
            // lines would tie each view to the other flag.
            this.badgeText.setVisibility(viewModelIsEnabled1);
            this.subjectImage.setVisibility(viewModelIsActiveViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelFooter1);
            // Requests the keyed image at the F_W250_H250 size, larger than the circle card's 130
            // size.
            ImageViewBindings.loadImage(this.typeImage, viewModelKey, ImageType.F_W250_H250, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelSecondaryText);
        }
        // Tested on bit 1 alone, so later model changes do not set the listener again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
            }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // position is ignored, and a tap before any model is set does nothing.
        LabelState viewModel = this.viewModel;
        if (viewModel != null) {
            ActionDispatcher.call(viewModel.getEvents());
        }
    }
}
