/*
 * Binds a CountDownModel to a card made of a root ConstraintLayout and four text views, pushing
 * six LiveData values into text and visibility and sending two kinds of click back to the model.
 * Every change only ORs a bit into mDirtyFlags under the instance lock and calls requestRebind.
 * executeBindings later takes the bits, reads just the values whose bits are set and updates just
 * the matching views. Bits 1 to 32 mark the observed LiveData slots 0 to 5, 64 marks a new view
 * model, and 128 marks a full invalidation that also installs the listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding6.LayoutTransitions;
import app.countdown.CountDownModel;
import app.listeners.ClickAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CardItemBinding5 extends StatsBinding implements ClickAdapter.Callback {
    /**
     * Maps four view ids to binding indices 5 to 8 so mapBindings fills those array entries; the
     * constructor itself only reads indices 0 to 4.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Pending-change bits, read and written under synchronized(this) everywhere outside the
     * constructor; executeBindings shows which mask each view uses.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Both adapters call onItemClick with their source id: 2 for the subtitle view and 1 for the
     * root layout.
     */
    public final ClickAdapter secondaryClickListener;
    public final ClickAdapter primaryClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(2131363760, 5);
        sparseIntArray.put(2131362235, 6);
        sparseIntArray.put(2131362234, 7);
        sparseIntArray.put(2131364072, 8);
    }

    public CardItemBinding5(DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree into a 9-entry array; as the casts show, index 0 is the
        // root layout and indices 1 to 4 are the text views handed to the super constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, VIEWS_WITH_IDS));
    }

    // Binds the views already looked up by mapBindings.
    private CardItemBinding5(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        // -1 marks every bit dirty until invalidateAll, at the end of the constructor, narrows the
        // value to 128.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views; setRootTag then ties this
        // binding to the root view.
        this.titleView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.supportingView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(view);
        this.secondaryClickListener = new ClickAdapter(this, 2);
        this.primaryClickListener = new ClickAdapter(this, 1);
        // Leaves only bit 128 set and schedules a rebind, so the first pass reads every LiveData
        // value and installs the click listeners.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are swapped to zero under the lock so a change flagged by onFieldChange while this pass
        // runs is kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so the whole pass works on one model. Every getter call is null-guarded, so a
        // null model yields null texts and false flags.
        CountDownModel countDownModel = this.viewModel;
        String supportingText;
        int rootVisibility;
        String valueText;
        String subtitle;
        int titleVisibility;
        String title;
        // 255 covers bits 1 to 128, and every later test falls under it, so when none of these
        // bits is set the else branch only fills defaults and no view is touched.
        if ((dirtyFlags & 255) != 0) {
            // 193 is 128 + 64 + 1, so the supporting text is re-read on a full invalidation, on a
            // new model, or on a change in LiveData slot 0. Masks 194, 196, 200, 208 and 224
            // follow the same pattern for slots 1 to 5.
            if ((dirtyFlags & 193) != 0) {
                LiveData<String> supportingTextData = countDownModel != null ? countDownModel.getSupportingText() : null;
                // Registers the LiveData under slot 0, so its changes reach onFieldChange with
                // localFieldId 0; passing null removes any earlier registration in that slot.
                updateLiveDataRegistration(0, supportingTextData);
                supportingText = supportingTextData != null ? supportingTextData.getValue() : null;
            } else {
                supportingText = null;
            }
            if ((dirtyFlags & 194) != 0) {
                LiveData<Boolean> isVisible = countDownModel != null ? countDownModel.isVisible() : null;
                updateLiveDataRegistration(1, isVisible);
                // safeUnbox turns a null Boolean into false, so a missing value hides the card
                // with INVISIBLE, which keeps its space in the layout.
                boolean visible = ViewDataBinding.safeUnbox(isVisible != null ? isVisible.getValue() : null);
                if ((dirtyFlags & 194) != 0) {
                    dirtyFlags |= visible ? 2048L : 1024L;
                }
                rootVisibility = visible ? View.VISIBLE : View.INVISIBLE;
            } else {
                rootVisibility = 0;
            }
            if ((dirtyFlags & 196) != 0) {
                LiveData<String> valueTextData = countDownModel != null ? countDownModel.getValueText() : null;
                updateLiveDataRegistration(2, valueTextData);
                valueText = valueTextData != null ? valueTextData.getValue() : null;
            } else {
                valueText = null;
            }
            if ((dirtyFlags & 200) != 0) {
                LiveData<String> subtitleData = countDownModel != null ? countDownModel.getSubtitle() : null;
                updateLiveDataRegistration(3, subtitleData);
                subtitle = subtitleData != null ? subtitleData.getValue() : null;
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 208) != 0) {
                LiveData<String> titleData = countDownModel != null ? countDownModel.getTitle() : null;
                updateLiveDataRegistration(4, titleData);
                title = titleData != null ? titleData.getValue() : null;
            } else {
                title = null;
            }
            if ((dirtyFlags & 224) != 0) {
                LiveData<Boolean> titleVisibleData = countDownModel != null ? countDownModel.isTitleVisible() : null;
                updateLiveDataRegistration(5, titleVisibleData);
                boolean titleVisible = ViewDataBinding.safeUnbox(titleVisibleData != null ? titleVisibleData.getValue() : null);
                if ((dirtyFlags & 224) != 0) {
                    dirtyFlags |= titleVisible ? 512L : 256L;
                }
                // The title collapses with GONE instead; for example, an isTitleVisible value of
                // null unboxes to false and gives GONE.
                titleVisibility = titleVisible ? View.VISIBLE : View.GONE;
            } else {
                titleVisibility = 0;
            }
        } else {
            title = null;
            supportingText = null;
            titleVisibility = 0;
            rootVisibility = 0;
            valueText = null;
            subtitle = null;
        }
        if ((dirtyFlags & 208) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 224) != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 128) != 0) {
            // Runs only on bit 128, so the click listeners and the LayoutTransitions call are
            // applied once per invalidation, not on every model swap.
            this.rootLayout.setOnClickListener(this.primaryClickListener);
            LayoutTransitions.enableChangingTransition(this.rootLayout);
            this.subtitleView.setOnClickListener(this.secondaryClickListener);
        }
        if ((dirtyFlags & 194) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 200) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((193 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.supportingView, supportingText);
        }
        if ((dirtyFlags & 196) != 0) {
            TextViewBindingAdapter.setText(this.valueView, valueText);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops other pending bits; nothing is lost, because
            // 128 alone lies in every mask and triggers every update.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed slot n sets bit 1 << n, so slot 3 (subtitle) sets 8. Only a whole-value
        // change (BR._all) counts, and returning true asks the framework for a rebind.
        if (localFieldId == 0) {
            LiveData<?> data = (LiveData<?>) object;
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 1) {
            LiveData<?> data = (LiveData<?>) object;
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 2) {
            LiveData<?> data = (LiveData<?>) object;
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 3) {
            LiveData<?> data = (LiveData<?>) object;
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 4) {
            LiveData<?> data = (LiveData<?>) object;
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            }
            return false;
        } else if (localFieldId == 5) {
            LiveData<?> data = (LiveData<?>) object;
            if (fieldId == BR._all) {
                synchronized (this) {
                    this.mDirtyFlags |= 32;
                }
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object object) {
        // Only variable id 7 is accepted; any other id returns false, telling the framework the
        // variable was not set here.
        if (variableId != 7) {
            return false;
        }
        setViewModel((CountDownModel) object);
        return true;
    }

    @Override
    public final void setViewModel(CountDownModel countDownModel) {
        // Bit 64 lies in every LiveData mask but is not 128, so a new model re-reads and
        // re-registers all six values without reinstalling listeners. For example, flags of 0
        // become 64, and 64 & 193 is 64, so the supporting text is refreshed.
        this.viewModel = countDownModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override // app.listeners.ClickAdapter.Callback
    public final void onItemClick(int sourceId, View view) {
        // Source 1 is the root layout's adapter and calls onCardClick, and source 2 is the
        // subtitle's and calls onSubtitleClick; any other id, or a null model, does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                CountDownModel countDownModel = this.viewModel;
                if (countDownModel != null) {
                    countDownModel.onSubtitleClick();
                    return;
                }
                return;
            }
            return;
        }
        CountDownModel countDownModel = this.viewModel;
        if (countDownModel != null) {
            countDownModel.onCardClick();
        }
    }
}
