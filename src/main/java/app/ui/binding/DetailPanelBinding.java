/*
 * Binds a ThreeRowModel to four label and row pairs and three separators; each text and each
 * visibility comes from its own LiveData on the model. Each LiveData is registered under a local
 * field index from 0 to 10. A change reported through onFieldChange marks that index's bit,
 * setModel marks the model bit, and invalidateAll marks the full-rebind bit. executeBindings takes
 * and clears the flags, then re-reads and re-registers only the LiveData whose section mask
 * matches. It then writes only the views behind those masks, turning Boolean streams into
 * View.VISIBLE or View.GONE and setting text streams as they are.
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

import app.ui.contract.ThreeRowModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DetailPanelBinding extends ThreeRowBinding {

    /**
     * Views with these four ids fill slots 12 to 15 of the 16-slot array; the constructor reads
     * only slots 0 to 11.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    public long dirtyFlags;
    @NonNull
    public final View firstSeparator;
    @NonNull
    public final View secondSeparator;
    @NonNull
    public final View thirdSeparator;

    static {
        VIEW_ID_MAP.put(2131364082, 12);
        VIEW_ID_MAP.put(2131364070, 13);
        VIEW_ID_MAP.put(2131364089, 14);
        VIEW_ID_MAP.put(2131364092, 15);
    }

    public DetailPanelBinding(DataBindingComponent comp, @NonNull View root) {
        // Slot 0 is the root layout, slots 1 to 11 are the labels, rows and separators, and slots
        // 12 to 15 come from VIEW_ID_MAP.
        this(comp, root, ViewDataBinding.mapBindings(comp, root, 16, null, VIEW_ID_MAP));
    }

    // The views have to be mapped before the superclass receives them.
    private DetailPanelBinding(DataBindingComponent comp, View root, Object[] bindings) {
        super(comp, root, (TextView) bindings[5], (ConstraintLayout) bindings[3],
                (TextView) bindings[2], (ConstraintLayout) bindings[1],
                (TextView) bindings[8], (ConstraintLayout) bindings[6],
                (TextView) bindings[11], (ConstraintLayout) bindings[9]);
        // Set after the super call, then replaced with 0x1000 by invalidateAll at the end of the
        // constructor.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Separators come from slots 10, 4 and 7, in that order for first, second and third.
        this.firstSeparator = (View) bindings[10];
        this.firstSeparator.setTag(null);
        this.secondSeparator = (View) bindings[4];
        this.secondSeparator.setTag(null);
        this.thirdSeparator = (View) bindings[7];
        this.thirdSeparator.setTag(null);
        this.firstLabel.setTag(null);
        this.firstRow.setTag(null);
        this.secondLabel.setTag(null);
        this.secondRow.setTag(null);
        this.thirdLabel.setTag(null);
        this.thirdRow.setTag(null);
        this.fourthLabel.setTag(null);
        this.fourthRow.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x1000 alone is in every section mask, so all eleven
            // LiveData are re-read.
            dirtyFlags = 0x1000;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localField, Object object, int fieldId) {
        // Each case index matches the index passed to updateLiveDataRegistration in
        // executeBindings, and each handler sets bit 1 shifted left by that index. For example,
        // local field 8 sets 0x100. Any other index returns false.
        switch (localField) {
            case 0: return onChangeModelSecondSeparatorVisible((LiveData<?>) object, fieldId);
            case 1: return onChangeModelSecondLabelText((LiveData<?>) object, fieldId);
            case 2: return onChangeModelFirstLabelText((LiveData<?>) object, fieldId);
            case 3: return onChangeModelFirstRowVisible((LiveData<?>) object, fieldId);
            case 4: return onChangeModelThirdLabelText((LiveData<?>) object, fieldId);
            case 5: return onChangeModelThirdRowVisible((LiveData<?>) object, fieldId);
            case 6: return onChangeModelFourthLabelText((LiveData<?>) object, fieldId);
            case 7: return onChangeModelThirdSeparatorVisible((LiveData<?>) object, fieldId);
            case 8: return onChangeModelSecondRowVisible((LiveData<?>) object, fieldId);
            case 9: return onChangeModelFourthRowVisible((LiveData<?>) object, fieldId);
            case 10: return onChangeModelFirstSeparatorVisible((LiveData<?>) object, fieldId);
            default: return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        // Only variable id 7, the model, is handled here; any other id is reported as not handled.
        if (variableId != 7) {
            return false;
        }
        setModel((ThreeRowModel) object);
        return true;
    }

    /**
     * Every handler below follows this pattern with its own bit. Only a change reported as BR._all
     * marks the bit, and the LiveData argument is not read, because executeBindings fetches the
     * value again.
     */
    private boolean onChangeModelSecondSeparatorVisible(LiveData<?> data, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeModelSecondLabelText(LiveData<?> data, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeModelFirstLabelText(LiveData<?> data, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeModelFirstRowVisible(LiveData<?> data, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeModelThirdLabelText(LiveData<?> data, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeModelThirdRowVisible(LiveData<?> data, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeModelFourthLabelText(LiveData<?> data, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeModelThirdSeparatorVisible(LiveData<?> data, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onChangeModelSecondRowVisible(LiveData<?> data, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }

    private boolean onChangeModelFourthRowVisible(LiveData<?> data, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        return true;
    }

    private boolean onChangeModelFirstSeparatorVisible(LiveData<?> data, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        return true;
    }

    @Override
    public final void setModel(ThreeRowModel model) {
        this.model = model;
        synchronized (this) {
            // 0x800 is in every section mask, so a new model makes every LiveData be fetched from
            // it and registered again.
            dirtyFlags |= 0x800;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // This local copy shadows the field; everything below reads the copy, so bits set in the
        // field during this pass wait for the next pass.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final ThreeRowModel model = this.model;
        int secondSeparatorVisibility = 0;
        CharSequence secondLabelText = null;
        CharSequence firstLabelText = null;
        int firstRowVisibility = 0;
        CharSequence thirdLabelText = null;
        int thirdRowVisibility = 0;
        CharSequence fourthLabelText = null;
        int thirdSeparatorVisibility = 0;
        int secondRowVisibility = 0;
        int fourthRowVisibility = 0;
        int firstSeparatorVisibility = 0;

        // Bits 0x1..0x400 mark one LiveData each, 0x800 the model, 0x1000 a full rebind.
        if ((dirtyFlags & 0x1FFFL) != 0L) {
            // Each section mask is 0x1800 plus that field's own bit. If only the title stream
            // (local field 2) changes, flags is 0x4: 0x4 & 0x1801 is zero, so this section is
            // skipped, while 0x4 & 0x1804 is nonzero, so only the firstLabel section and its
            // setText run.
            if ((dirtyFlags & 0x1801L) != 0L) {
                LiveData<?> secondSeparatorVisible = null;
                if (model != null) {
                    // Local field 0 follows the model's getZippedStream and drives
                    // secondSeparator.
                    secondSeparatorVisible = model.getZippedStream();
                }
                // Moves the observation for index 0 to this LiveData, or drops it when the model
                // is null, so the old model's stream stops triggering rebinds.
                updateLiveDataRegistration(0, secondSeparatorVisible);

                // safeUnbox turns a null LiveData or null value into false, which hides the
                // separator.
                final boolean visible = ViewDataBinding.safeUnbox(
                        secondSeparatorVisible != null ? (Boolean) secondSeparatorVisible.getValue() : null);
                if ((dirtyFlags & 0x1801L) != 0L) {
                    if (visible) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // GONE rather than INVISIBLE, so a hidden view takes no layout space.
                secondSeparatorVisibility = visible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                LiveData<?> secondLabel = null;
                if (model != null) {
                    // Local field 1 follows getDescriptionStream and drives secondLabel.
                    secondLabel = model.getDescriptionStream();
                }
                updateLiveDataRegistration(1, secondLabel);

                // With no LiveData the text stays null, and the label is cleared below.
                if (secondLabel != null) {
                    // The stream must hold a CharSequence; any other type would throw
                    // ClassCastException here.
                    secondLabelText = (CharSequence) secondLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                LiveData<?> firstLabel = null;
                if (model != null) {
                    // Local field 2 follows getTitleStream and drives firstLabel.
                    firstLabel = model.getTitleStream();
                }
                updateLiveDataRegistration(2, firstLabel);

                if (firstLabel != null) {
                    firstLabelText = (CharSequence) firstLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                LiveData<?> firstRowVisible = null;
                if (model != null) {
                    // Local field 3 follows getTitleVisibility and drives firstRow.
                    firstRowVisible = model.getTitleVisibility();
                }
                updateLiveDataRegistration(3, firstRowVisible);

                final boolean visible = ViewDataBinding.safeUnbox(
                        firstRowVisible != null ? (Boolean) firstRowVisible.getValue() : null);
                if ((dirtyFlags & 0x1808L) != 0L) {
                    if (visible) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                firstRowVisibility = visible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                LiveData<?> thirdLabel = null;
                if (model != null) {
                    // Local field 4 follows getThumbnailStream and drives thirdLabel.
                    thirdLabel = model.getThumbnailStream();
                }
                updateLiveDataRegistration(4, thirdLabel);

                if (thirdLabel != null) {
                    thirdLabelText = (CharSequence) thirdLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0L) {
                LiveData<?> thirdRowVisible = null;
                if (model != null) {
                    // Local field 5 follows getThumbnailVisibility and drives thirdRow.
                    thirdRowVisible = model.getThumbnailVisibility();
                }
                updateLiveDataRegistration(5, thirdRowVisible);

                final boolean visible = ViewDataBinding.safeUnbox(
                        thirdRowVisible != null ? (Boolean) thirdRowVisible.getValue() : null);
                if ((dirtyFlags & 0x1820L) != 0L) {
                    if (visible) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                thirdRowVisibility = visible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1840L) != 0L) {
                LiveData<?> fourthLabel = null;
                if (model != null) {
                    // Local field 6 follows getSubtitleStream and drives fourthLabel.
                    fourthLabel = model.getSubtitleStream();
                }
                updateLiveDataRegistration(6, fourthLabel);

                if (fourthLabel != null) {
                    fourthLabelText = (CharSequence) fourthLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                LiveData<?> thirdSeparatorVisible = null;
                if (model != null) {
                    // Local field 7 follows getCombinedStream and drives thirdSeparator.
                    thirdSeparatorVisible = model.getCombinedStream();
                }
                updateLiveDataRegistration(7, thirdSeparatorVisible);

                final boolean visible = ViewDataBinding.safeUnbox(
                        thirdSeparatorVisible != null ? (Boolean) thirdSeparatorVisible.getValue() : null);
                if ((dirtyFlags & 0x1880L) != 0L) {
                    if (visible) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                thirdSeparatorVisibility = visible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1900L) != 0L) {
                LiveData<Boolean> secondRowVisible = null;
                if (model != null) {
                    // Local field 8 follows getDescriptionVisibility and drives secondRow; this
                    // stream is typed Boolean, so its value needs no cast.
                    secondRowVisible = model.getDescriptionVisibility();
                }
                updateLiveDataRegistration(8, secondRowVisible);

                final boolean visible = ViewDataBinding.safeUnbox(
                        secondRowVisible != null ? secondRowVisible.getValue() : null);
                if ((dirtyFlags & 0x1900L) != 0L) {
                    if (visible) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                secondRowVisibility = visible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1A00L) != 0L) {
                LiveData<?> fourthRowVisible = null;
                if (model != null) {
                    // Local field 9 follows getSubtitleVisibility and drives fourthRow.
                    fourthRowVisible = model.getSubtitleVisibility();
                }
                updateLiveDataRegistration(9, fourthRowVisible);

                final boolean visible = ViewDataBinding.safeUnbox(
                        fourthRowVisible != null ? (Boolean) fourthRowVisible.getValue() : null);
                if ((dirtyFlags & 0x1A00L) != 0L) {
                    if (visible) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                fourthRowVisibility = visible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1C00L) != 0L) {
                LiveData<?> firstSeparatorVisible = null;
                if (model != null) {
                    // Local field 10 follows getHeaderVisibility and drives firstSeparator.
                    firstSeparatorVisible = model.getHeaderVisibility();
                }
                updateLiveDataRegistration(10, firstSeparatorVisible);

                final boolean visible = ViewDataBinding.safeUnbox(
                        firstSeparatorVisible != null ? (Boolean) firstSeparatorVisible.getValue() : null);
                if ((dirtyFlags & 0x1C00L) != 0L) {
                    if (visible) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                firstSeparatorVisibility = visible ? View.VISIBLE : View.GONE;
            }
        }

        // Writes use the same masks as the reading sections, so a view is touched only when its
        // LiveData, the model or a full rebind is dirty, and never with a default value left over
        // from a skipped section.
        if ((dirtyFlags & 0x1C00L) != 0L) {
            this.firstSeparator.setVisibility(firstSeparatorVisibility);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            this.secondSeparator.setVisibility(secondSeparatorVisibility);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            this.thirdSeparator.setVisibility(thirdSeparatorVisibility);
        }
        if ((dirtyFlags & 0x1804L) != 0L) {
            TextViewBindingAdapter.setText(this.firstLabel, firstLabelText);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            this.firstRow.setVisibility(firstRowVisibility);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            TextViewBindingAdapter.setText(this.secondLabel, secondLabelText);
        }
        if ((dirtyFlags & 0x1900L) != 0L) {
            this.secondRow.setVisibility(secondRowVisibility);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdLabel, thirdLabelText);
        }
        if ((dirtyFlags & 0x1820L) != 0L) {
            this.thirdRow.setVisibility(thirdRowVisibility);
        }
        if ((dirtyFlags & 0x1840L) != 0L) {
            TextViewBindingAdapter.setText(this.fourthLabel, fourthLabelText);
        }
        if ((dirtyFlags & 0x1A00L) != 0L) {
            this.fourthRow.setVisibility(fourthRowVisibility);
        }
    }

}
