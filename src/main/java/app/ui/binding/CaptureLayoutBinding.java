/*
 * Concrete data binding for a capture screen that combines two included bindings, a tab layout and
 * a pager view, with time, image-count and remaining-count text. Each setter stores its value,
 * sets a bit in dirtyFlags under the object lock and requests a rebind. executeBindings later
 * snapshots and clears those bits and updates only the views whose bits are set. The pager model's
 * two LiveData visibility flags are observed through local field slots 1 and 3. Changes to them
 * arrive in onFieldChange and set bits 0x02 and 0x08.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.contract.ToolSource;

public final class CaptureLayoutBinding extends PagerBinding5 {

    /**
     * Nine view slots; the mode panel is included under the root (slot 0), the result panel under
     * the bottom sheet (slot 4).
     */
    public static final ViewDataBinding.IncludedLayouts SPARSE_INCLUDES = new ViewDataBinding.IncludedLayouts(9);

    /**
     * Pending-change bits. Within this class they are read and written only inside synchronized
     * (this), so bits set from different threads are not lost.
     */
    public long dirtyFlags;

    /** Capture time (slot 3), image count (slot 7) and remaining count (slot 8). */
    private final TextView timeText;
    private final TextView mediaCountText;
    private final TextView limitCountText;

    static {
        // The arrays line up by position: include name, view index and layout id for each
        // included layout.
        SPARSE_INCLUDES.setIncludes(0, new String[] {"capture_mode_view"}, new int[] {1}, new int[] {2131558520});
        SPARSE_INCLUDES.setIncludes(4, new String[] {"capture_result_view"}, new int[] {2}, new int[] {2131558521});
    }

    // Dirty bits: 0x02 mode visibility data, 0x08 result visibility data, 0x10 pagerModel, 0x20 pager
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during this pass leaves its
        // bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ToolSource pagerModel = this.pagerModel;
        androidx.viewpager.widget.PagerAdapter pager = this.pager;
        int modeVisibility;
        int resultVisibility;
        // 0x5a is 0x02, 0x08, 0x10 and 0x40: a visibility flag changed, the model changed, or a
        // full rebind is due. A pager-only change (0x20) skips both LiveData reads.
        if ((dirtyFlags & 0x5aL) != 0L) {
            if ((dirtyFlags & 0x52L) != 0L) {
                LiveData<Boolean> modeVisible = null;
                if (pagerModel != null) {
                    modeVisible = pagerModel.getModeVisible();
                }
                // Registering on local field 1 makes later changes to modeVisible come back
                // through onFieldChange as case 1; a null value drops the observation.
                updateLiveDataRegistration(1, modeVisible);
                // safeUnbox turns a missing model, an absent LiveData or a null value into false,
                // so in any of those cases the mode panel is GONE.
                boolean isModeVisible = ViewDataBinding.safeUnbox(modeVisible != null ? modeVisible.getValue() : null);
                dirtyFlags |= isModeVisible ? 1024L : 512L;
                modeVisibility = isModeVisible ? View.VISIBLE : View.GONE;
            } else {
                // The placeholder 0 is never applied, because the setVisibility call below is
                // guarded by the same 0x52 mask that was false here.
                modeVisibility = 0;
            }

            if ((dirtyFlags & 0x58L) != 0L) {
                LiveData<Boolean> resultVisible = null;
                if (pagerModel != null) {
                    resultVisible = pagerModel.getResultVisible();
                }
                // Local field 3 matches case 3 in onFieldChange, which sets bit 0x08 on change.
                updateLiveDataRegistration(3, resultVisible);
                boolean isResultVisible = ViewDataBinding.safeUnbox(resultVisible != null ? resultVisible.getValue() : null);
                dirtyFlags |= isResultVisible ? 256L : 128L;
                resultVisibility = isResultVisible ? View.VISIBLE : View.GONE;
            } else {
                resultVisibility = 0;
            }
        } else {
            resultVisibility = 0;
            modeVisibility = 0;
        }
        // 0x60 is 0x20 (pager) plus 0x40 (full rebind from invalidateAll).
        if ((dirtyFlags & 0x60L) != 0L) {
            this.tabLayout.setResultState(pager);
        }

        // Example: setPagerModel sets only 0x10. That passes 0x5a, 0x52, 0x58 and this 0x50 mask
        // but not 0x60. So both LiveData flags are re-read and applied and the model goes to both
        // includes, while setResultState is skipped.
        if ((dirtyFlags & 0x50L) != 0L) {
            this.tabLayout.setViewModel(pagerModel);
            this.pagerView.setViewModel(pagerModel);
        }

        if ((dirtyFlags & 0x52L) != 0L) {
            this.tabLayout.getRoot().setVisibility(modeVisibility);
        }

        if ((dirtyFlags & 0x58L) != 0L) {
            this.pagerView.getRoot().setVisibility(resultVisibility);
        }
        // 0x800 time, 0x1000 remaining count, 0x2000 image count; 0x40 is the full rebind.
        if ((dirtyFlags & 0x840L) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, this.mTime);
        }

        if ((dirtyFlags & 0x1040L) != 0L) {
            TextViewBindingAdapter.setText(this.limitCountText, this.mLimitCount);
        }

        if ((dirtyFlags & 0x2040L) != 0L) {
            TextViewBindingAdapter.setText(this.mediaCountText, this.mMediaCount);
        }
        // Runs each included binding's pending bindings now, after it has been handed the new
        // model and pager in this pass.
        executeBindingsOn(this.tabLayout);
        executeBindingsOn(this.pagerView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in either include also counts, since executeBindings ends by running both
        // includes.
        if (this.tabLayout.hasPendingBindings()) {
            return true;
        }

        if (this.pagerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing loses nothing: 0x40 is part of every mask tested in
            // executeBindings, so every view update runs on the next pass.
            this.dirtyFlags = 0x40L;
        }
        // The includes are invalidated too, so their own views are rebound when executeBindingsOn
        // runs them.
        this.tabLayout.invalidateAll();
        this.pagerView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Variable 7 is the pager model and 72 the pager; other ids are not handled here.
        if (7 == variableId) {
            setPagerModel((ToolSource) object);
        } else if (72 == variableId) {
            setPager((androidx.viewpager.widget.PagerAdapter) object);
        } else {
            // Returning false tells the caller this binding did not take the variable.
            return false;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each id maps to one handler, which casts object to the type kept in that slot; unknown
        // ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeTabLayout((CountdownCaptureBinding) object, fieldId);
            case 1:
                return onChangeModeVisible((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangePagerView((ButtonListBinding) object, fieldId);
            case 3:
                return onChangeResultVisible((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner to both includes lets their LiveData observations follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.tabLayout.setLifecycleOwner(lifecycleOwner);

        this.pagerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setPagerModel(ToolSource pagerModel) {
        this.pagerModel = pagerModel;
        synchronized (this) {
            // Bit 0x10 makes the next pass re-read both visibility flags and pass the model to
            // both includes.
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setPager(androidx.viewpager.widget.PagerAdapter pager) {
        this.pager = pager;
        synchronized (this) {
            // 0x20 on its own reaches only the setResultState call guarded by 0x60.
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(72);
        requestRebind();
    }

    private boolean onChangeTabLayout(CountdownCaptureBinding tabLayout, int fieldId) {
        // Only a whole-object change (BR._all) counts; a single-property change returns false and
        // sets no bit.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0x01 is in no mask tested by executeBindings. It only makes hasPendingBindings
            // report true until the next pass clears it.
            dirtyFlags |= 1L;
        }
        return true;
    }

    public CaptureLayoutBinding(Object bindingComponent, View root, CountdownCaptureBinding tabLayout, ButtonListBinding pagerView, Object[] views) {
        // views is the layout's view array. Slots 4 to 6 go to the base class, and slots 3, 7 and
        // 8 become the three text fields.
        super(bindingComponent, root, tabLayout, pagerView, (ConstraintLayout) views[4], (View) views[5], (ConstraintLayout) views[6]);
        this.timeText = (TextView) views[3];
        this.timeText.setTag(null);
        this.dragBackground.setTag(null);
        this.draggingView.setTag(null);
        this.bottomView.setTag(null);
        this.mediaCountText = (TextView) views[7];
        this.mediaCountText.setTag(null);
        this.limitCountText = (TextView) views[8];
        this.limitCountText.setTag(null);
    }

    @Override
    public final void setTime(String time) {
        this.mTime = time;
        synchronized (this) {
            // Bit 0x800 updates only the time text. Unlike setPagerModel, no property change is
            // notified.
            this.dirtyFlags |= 0x800L;
        }
        requestRebind();
    }

    @Override
    public final void setLimitCount(String limitCount) {
        this.mLimitCount = limitCount;
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        requestRebind();
    }

    @Override
    public final void setMediaCount(String mediaCount) {
        this.mMediaCount = mediaCount;
        synchronized (this) {
            this.dirtyFlags |= 0x2000L;
        }
        requestRebind();
    }

    private boolean onChangePagerView(ButtonListBinding pagerView, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0x04 plays the same role for the pager view that 0x01 plays for the tab layout.
            dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeResultVisible(LiveData<Boolean> resultVisible, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0x08 makes the next pass re-read resultVisible and reapply the result panel's
            // visibility.
            dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeModeVisible(LiveData<Boolean> modeVisible, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // Bit 0x02 makes the next pass re-read modeVisible and reapply the mode panel's
            // visibility.
            dirtyFlags |= 2L;
        }
        return true;
    }
}
