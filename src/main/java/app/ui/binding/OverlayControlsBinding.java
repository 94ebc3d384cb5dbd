/*
 * Shows two tappable buttons, each with an icon and a badge, inside a root layout whose visibility
 * follows a FlagModel. executeBindings reads five LiveData values from the model and applies the
 * icons and visibilities. Each LiveData is registered as an observed field, so a later change
 * flags only its own view. A new model (bit 0x20) or invalidateAll (bit 0x40) refreshes all five.
 * Click listeners go on during the full rebind, and onItemClick dispatches the model's first or
 * second action at tap time.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.listeners.ClickAdapter;
import app.lifecycle3.ActionDispatcher;
import app.ui.contract.FlagModel;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public final class OverlayControlsBinding extends ControlsBindingBase implements ClickAdapter.Callback {

    /**
     * Maps two view ids to slots 7 and 8 of the nine-slot views array; slots 0 to 6 are found by
     * tag.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Starts at all bits set so the first pass treats every view as changed until invalidateAll narrows it to
     * the full-rebind bit.
     */
    public long dirtyFlags = -1L;

    /**
     * Slot 0; its visibility follows the model's visible LiveData.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Id 2 matches the second-action branch of onItemClick.
     */
    public final ClickAdapter secondClickListener;

    /**
     * Id 1 matches the first-action branch of onItemClick.
     */
    public final ClickAdapter firstClickListener;

    static {
        VIEWS_WITH_IDS.put(2131364152, 7);
        VIEWS_WITH_IDS.put(2131364148, 8);
    }

    public OverlayControlsBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, VIEWS_WITH_IDS));
    }

    private OverlayControlsBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // Slots 1 to 6 go to the superclass, which exposes them as the first and second button,
        // icon and badge fields whose tags are cleared below.
        super(bindingComponent, view, (ImageView) views[2], (ImageView) views[3], (RoundedConstraintLayout) views[1], (ImageView) views[5], (ImageView) views[6], (RoundedConstraintLayout) views[4]);
        rootLayout = (ConstraintLayout) views[0];
        rootLayout.setTag(null);
        firstBadge.setTag(null);
        firstIcon.setTag(null);
        firstButton.setTag(null);
        secondBadge.setTag(null);
        secondIcon.setTag(null);
        secondButton.setTag(null);
        setRootTag(view);
        secondClickListener = new ClickAdapter(this, 2);
        firstClickListener = new ClickAdapter(this, 1);
        // Leaves only bit 0x40 set, and every view mask includes that bit, so the first pass reads
        // all five LiveData values and attaches both listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        FlagModel model = this.model;
        int firstBadgeVisibility;
        int secondBadgeVisibility;
        int rootVisibility;
        Drawable firstIconDrawable;
        Drawable secondIconDrawable;
        // Bits 0x1 to 0x10 stand for LiveData fields 0 to 4, 0x20 for a new model and 0x40 for a
        // full rebind. 0x7f covers all of them, so with none set the locals keep their defaults
        // and no view below is touched.
        if ((0x7fL & flags) != 0L) {
            // First icon: LiveData field 0, refreshed on its own change, a new model or a full
            // rebind.
            if ((flags & 0x61L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getFirstIcon();
                } else {
                    data = null;
                }
                // Registers this LiveData as observed field 0, so its changes arrive in onFieldChange with i
                // = 0 and set bit 0x1; passing null drops the old observer.
                updateLiveDataRegistration(0, data);
                // A null LiveData or a null value clears the image.
                if (data != null) {
                    firstIconDrawable = (Drawable) data.getValue();
                } else {
                    firstIconDrawable = null;
                }
            } else {
                firstIconDrawable = null;
            }
            // Second badge: LiveData field 1, together with the model and full-rebind bits.
            long secondBadgeFlags = flags & 0x62L;
            int gone = View.GONE;
            if (secondBadgeFlags != 0L) {
                LiveData<Boolean> data;
                if (model != null) {
                    data = model.getSecondBadgeVisible();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                // safeUnbox turns a null Boolean into false, so a missing model, LiveData or value
                // hides the badge with GONE; true gives VISIBLE.
                boolean visible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (secondBadgeFlags != 0L) {
                    flags |= visible ? 256L : 128L;
                }
                if (!visible) {
                    secondBadgeVisibility = View.GONE;
                } else {
                    secondBadgeVisibility = View.VISIBLE;
                }
            } else {
                secondBadgeVisibility = 0;
            }
            // Second icon: LiveData field 2, with the same null handling as the first icon.
            if ((flags & 0x64L) != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getSecondIcon();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    secondIconDrawable = (Drawable) data.getValue();
                } else {
                    secondIconDrawable = null;
                }
            } else {
                secondIconDrawable = null;
            }
            // First badge: LiveData field 3, with the same null handling as the second badge.
            long firstBadgeFlags = flags & 0x68L;
            if (firstBadgeFlags != 0L) {
                LiveData<Boolean> data;
                if (model != null) {
                    data = model.getFirstBadgeVisible();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (firstBadgeFlags != 0L) {
                    flags |= visible ? 1024L : 512L;
                }
                if (!visible) {
                    firstBadgeVisibility = View.GONE;
                } else {
                    firstBadgeVisibility = View.VISIBLE;
                }
            } else {
                firstBadgeVisibility = 0;
            }
            // Root: LiveData field 4. For example, when the visible LiveData emits false,
            // onFieldChange(4) sets 0x10, and this pass hides only the root while the badges and
            // icons keep what they show.
            long rootFlags = flags & 0x70L;
            if (rootFlags != 0L) {
                LiveData data;
                if (model != null) {
                    data = model.getVisible();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                boolean visible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (rootFlags != 0L) {
                    flags |= visible ? 4096L : 2048L;
                }
                rootVisibility = visible ? View.VISIBLE : gone;
            } else {
                rootVisibility = 0;
            }
        } else {
            secondBadgeVisibility = 0;
            secondIconDrawable = null;
            rootVisibility = 0;
            firstIconDrawable = null;
            firstBadgeVisibility = 0;
        }
        // Each setter is guarded by the same mask that computed its value, so a view whose value
        // was skipped keeps its current state instead of receiving the default 0 or null.
        if ((0x70L & flags) != 0L) {
            rootLayout.setVisibility(rootVisibility);
        }
        if ((0x68L & flags) != 0L) {
            firstBadge.setVisibility(firstBadgeVisibility);
        }
        if ((flags & 0x61L) != 0L) {
            firstIcon.setImageDrawable(firstIconDrawable);
        }
        // click listeners are attached only on a full rebind
        if ((0x40L & flags) != 0L) {
            firstButton.setOnClickListener(firstClickListener);
            secondButton.setOnClickListener(secondClickListener);
        }
        if ((0x62L & flags) != 0L) {
            secondBadge.setVisibility(secondBadgeVisibility);
        }
        if ((flags & 0x64L) != 0L) {
            secondIcon.setImageDrawable(secondIconDrawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true while any dirty bit is still set.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x40; no update is lost, because every view mask includes
            // that bit.
            dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object o, int fieldId) {
        boolean changed = false;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            return false;
                        }
                        LiveData data = (LiveData) o;
                        if (fieldId == BR._all) {
                            synchronized (this) {
                                dirtyFlags |= 0x10L;
                                changed = true;
                            }
                        }
                        return changed;
                    }
                    LiveData data = (LiveData) o;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                            changed = true;
                        }
                    }
                    return changed;
                }
                LiveData data = (LiveData) o;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData data = (LiveData) o;
            if (fieldId == BR._all) {
                synchronized (this) {
                    dirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData data = (LiveData) o;
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object o) {
        // Accepts only variable id 7, the same id that setModel notifies, and returns false for
        // any other id.
        if (variableId != 7) {
            return false;
        }
        setModel((FlagModel) o);
        return true;
    }

    @Override
    public final void setModel(FlagModel model) {
        // Bit 0x20 makes every LiveData branch fetch from the new model and re-register its slot,
        // which moves each observer off the old model's LiveData.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Tap id 1 dispatches getFirstAction and id 2 getSecondAction; a null model or any other
        // id does nothing.
        if (i != 1) {
            if (i == 2) {
                FlagModel model = this.model;
                if (model != null) {
                    ActionDispatcher.dispatch(model.getSecondAction());
                }
            }
        } else {
            FlagModel model = this.model;
            if (model != null) {
                ActionDispatcher.dispatch(model.getFirstAction());
            }
        }
    }
}
