/*
 * Binds an auction countdown action bar layout to an InputScreenState view model. Eleven LiveData
 * sources on the model drive the text, visibility and activated state of the views and the
 * countdown value. Five click adapters send taps back to the model's click actions through
 * ActionDispatcher. The 64-bit dirtyFlags field is the shared state: bits 0x1 through 0x400 mark
 * single LiveData sources, 0x800 marks a new view model and 0x1000 a full rebind. onFieldChange
 * and the setters set bits and request a rebind; executeBindings later takes and clears the bits
 * and updates only the views those bits cover.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.lifecycle3.ActionDispatcher;
import app.binding6.CountdownBindingAdapter;
import app.binding6.ViewBindingAdapter;
import app.ui.contract.InputScreenState;
import app.listeners.ClickAdapter;
import show.grip.presentation.shared.view.AuctionCountdownView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AuctionCountdownBinding extends ActionBarBinding implements ClickAdapter.Callback {
    /**
     * Maps view resource ids to slots 11 to 14 of the 15-slot array that mapBindings fills. Those
     * slots hold layout views that receive no bindings here: two ConstraintLayouts, a header text
     * and a Barrier.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts at -1 so every bit is set before invalidateAll narrows it to the full-rebind bit.
     */
    public long dirtyFlags = -1L;
    /**
     * The countdown widget in slot 2 is held only by this class, not passed to the parent binding,
     * and it is the only view that receives the countdownSeconds value.
     */
    @NonNull
    public final AuctionCountdownView countdownView;
    /**
     * Click adapters are created once in the constructor and attached to views only on a full
     * rebind. Each calls back into onItemClick with its fixed source id.
     */
    public final ClickAdapter actionImageClickListener;
    public final ClickAdapter firstButtonClickListener;
    public final ClickAdapter secondButtonClickListener;
    public final ClickAdapter actionTextClickListener;
    public final ClickAdapter thirdButtonClickListener;

    static {
        VIEWS_WITH_IDS.put(2131365202, 11);
        VIEWS_WITH_IDS.put(2131362056, 12);
        VIEWS_WITH_IDS.put(2131362185, 13);
        VIEWS_WITH_IDS.put(2131363658, 14);
    }

    public AuctionCountdownBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array with one slot per
        // indexed view, 15 here; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEWS_WITH_IDS));
    }

    private AuctionCountdownBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each slot index must match the index mapBindings gave that view. A wrong index either
        // fails the cast or hands the parent binding the wrong view.
        super(bindingComponent, root, (LinearLayoutCompat) bindings[0], (TextView) bindings[4], (TextView) bindings[6], (AppCompatButton) bindings[8], (AppCompatButton) bindings[10], (AppCompatButton) bindings[9], (ImageView) bindings[1], (TextView) bindings[7], (ImageView) bindings[5], (AppCompatTextView) bindings[3]);
        LinearLayoutCompat actionsContainer = (LinearLayoutCompat) bindings[0];
        AppCompatTextView headerText = (AppCompatTextView) bindings[12];
        TextView titleText = (TextView) bindings[4];
        TextView subtitleText = (TextView) bindings[6];
        ConstraintLayout headerLayout = (ConstraintLayout) bindings[13];
        AppCompatButton primaryButton = (AppCompatButton) bindings[8];
        AppCompatButton secondaryButton = (AppCompatButton) bindings[10];
        AppCompatButton tertiaryButton = (AppCompatButton) bindings[9];
        ImageView closeButton = (ImageView) bindings[1];
        Barrier barrier = (Barrier) bindings[14];
        TextView hintText = (TextView) bindings[7];
        ImageView iconImage = (ImageView) bindings[5];
        AppCompatTextView badgeText = (AppCompatTextView) bindings[3];
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[11];
        // Binding tags were only needed by mapBindings to find these views, so they are cleared
        // now that the views are held in fields.
        this.actionsContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.tertiaryButton.setTag(null);
        this.closeButton.setTag(null);
        countdownView = (AuctionCountdownView) bindings[2];
        countdownView.setTag(null);
        this.hintText.setTag(null);
        this.iconImage.setTag(null);
        this.badgeText.setTag(null);
        // Stores this binding as the root's tag so the binding can be found again from the view.
        setRootTag(root);
        // The numbers passed to ClickAdapter are the sourceId values that onItemClick switches
        // on, so they must match its branches.
        actionImageClickListener = new ClickAdapter(this, 2);
        firstButtonClickListener = new ClickAdapter(this, 3);
        secondButtonClickListener = new ClickAdapter(this, 4);
        actionTextClickListener = new ClickAdapter(this, 1);
        thirdButtonClickListener = new ClickAdapter(this, 5);
        // Sets the full-rebind bit and schedules the first executeBindings, which registers every
        // LiveData source and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are copied and zeroed under the lock, so a change reported while views are
        // updating sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The view model is read once into a local so every branch of this pass works on the same
        // instance.
        InputScreenState viewModel = this.viewModel;
        CharSequence actionText;
        boolean iconActive;
        CharSequence title;
        CharSequence description;
        boolean titleVisible;
        CharSequence statusText;
        boolean secondButtonVisible;
        boolean firstButtonVisible;
        boolean thirdButtonVisible;
        Integer countdownSeconds;
        boolean rootVisible;
        // 0x1fff covers every bit this class uses. When none is set, all locals stay at their
        // defaults, and none of the view updates below run because each is gated by bits inside
        // this mask.
        if ((0x1fffL & flags) != 0L) {
            // Each source is re-read when its own bit, the view-model bit 0x800 or the full-rebind
            // bit 0x1000 is set: 0x1801 is 0x1000 | 0x800 | 0x1. A change to the action text
            // LiveData alone sets only 0x1, so only this block and the titleText update run.
            if ((flags & 0x1801L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getActionText();
                } else {
                    data = null;
                }
                // updateLiveDataRegistration registers the LiveData under local field id 0; onFieldChange maps that id back to bit
                // 0x1. A null argument unregisters the previous source.
                updateLiveDataRegistration(0, data);
                if (data != null) {
                    actionText = (CharSequence) data.getValue();
                } else {
                    actionText = null;
                }
            } else {
                actionText = null;
            }
            if ((flags & 0x1802L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getCountdownSeconds();
                } else {
                    data = null;
                }
                // Same pattern with field id 1, whose changes set bit 0x2. A null Integer is
                // passed through to bindCountdownValue unchanged.
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    countdownSeconds = (Integer) data.getValue();
                } else {
                    countdownSeconds = null;
                }
            } else {
                countdownSeconds = null;
            }
            if ((flags & 0x1804L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getIconActive();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                // A null LiveData or null value becomes false through safeUnbox.
                iconActive = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                iconActive = false;
            }
            if ((flags & 0x1808L) != 0L) {
                LiveData<CharSequence> data;
                if (viewModel != null) {
                    data = viewModel.getTitle();
                } else {
                    data = null;
                }
                // The title source uses field id 3 and bit 0x8; it feeds badgeText, not titleText.
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    title = data.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((flags & 0x1810L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getDescription();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                if (data != null) {
                    description = (CharSequence) data.getValue();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            if ((flags & 0x1820L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getTitleVisible();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                titleVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                titleVisible = false;
            }
            if ((flags & 0x1840L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getRootVisible();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                rootVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                rootVisible = false;
            }
            if ((flags & 0x1880L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getStatusText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                if (data != null) {
                    statusText = (CharSequence) data.getValue();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
            // The three button visibility sources use bits 0x100, 0x200 and 0x400 for field ids 8,
            // 9 and 10. Their masks 0x1900, 0x1a00 and 0x1c00 each add the 0x1800 pair.
            if ((flags & 0x1900L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSecondButtonVisible();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                secondButtonVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                secondButtonVisible = false;
            }
            if ((flags & 0x1a00L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getFirstButtonVisible();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                firstButtonVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                firstButtonVisible = false;
            }
            if ((flags & 0x1c00L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getThirdButtonVisible();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                thirdButtonVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                thirdButtonVisible = false;
            }
        } else {
            // No relevant bit is set, so these defaults only satisfy definite assignment; no view
            // update below reads them in this case.
            thirdButtonVisible = false;
            firstButtonVisible = false;
            countdownSeconds = null;
            actionText = null;
            rootVisible = false;
            iconActive = false;
            title = null;
            description = null;
            titleVisible = false;
            statusText = null;
            secondButtonVisible = false;
        }
        if ((0x1840L & flags) != 0L) {
            // The actions container's visibility follows rootVisible; a null LiveData or null
            // value reaches the adapter as false.
            ViewBindingAdapter.setVisibleFlag(actionsContainer, rootVisible);
        }
        // Listeners are wired only on a full rebind because the adapters never change after
        // construction. secondaryButton gets id 5 (third button click) and tertiaryButton gets id
        // 4 (second button click), the same pairing as their visibility sources below.
        if ((0x1000L & flags) != 0L) {
            titleText.setOnClickListener(actionTextClickListener);
            primaryButton.setOnClickListener(firstButtonClickListener);
            secondaryButton.setOnClickListener(thirdButtonClickListener);
            tertiaryButton.setOnClickListener(secondButtonClickListener);
            iconImage.setOnClickListener(actionImageClickListener);
        }
        // titleText shows the action text and, through the id 1 adapter, also dispatches the
        // action click.
        if ((flags & 0x1801L) != 0L) {
            TextViewBindingAdapter.setText(titleText, actionText);
        }
        if ((0x1880L & flags) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, statusText);
        }
        if ((0x1a00L & flags) != 0L) {
            ViewBindingAdapter.setVisibleFlag(primaryButton, firstButtonVisible);
        }
        if ((0x1c00L & flags) != 0L) {
            ViewBindingAdapter.setVisibleFlag(secondaryButton, thirdButtonVisible);
        }
        if ((0x1900L & flags) != 0L) {
            ViewBindingAdapter.setVisibleFlag(tertiaryButton, secondButtonVisible);
        }
        // closeButton's activated state follows iconActive, while the action image click adapter
        // sits on iconImage.
        if ((flags & 0x1804L) != 0L) {
            ViewBindingAdapter.setActivated(closeButton, iconActive);
        }
        if ((flags & 0x1802L) != 0L) {
            // bindCountdownValue is reached on a full rebind, a new model or a change to field id
            // 1.
            CountdownBindingAdapter.bindCountdownValue(countdownView, countdownSeconds);
        }
        if ((flags & 0x1810L) != 0L) {
            TextViewBindingAdapter.setText(hintText, description);
        }
        if ((flags & 0x1808L) != 0L) {
            TextViewBindingAdapter.setText(badgeText, title);
        }
        // badgeText takes its text (bit 0x8) and its visibility (bit 0x20) from separate sources,
        // so either can change without re-reading the other.
        if ((flags & 0x1820L) != 0L) {
            ViewBindingAdapter.setVisibleFlag(badgeText, titleVisible);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero flag counts as pending, including the initial -1 left in place if
        // invalidateAll has not run.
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
            // 4096 is the full-rebind bit 0x1000, which every mask in executeBindings includes, so
            // the next pass re-reads all eleven sources and rewires the listeners. Assigning
            // instead of OR-ing drops other pending bits, which the full pass covers anyway.
            dirtyFlags = 4096L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n (0 to 10) is the id given to updateLiveDataRegistration and sets bit 1
        // << n. For example, a change on field 4, the description, sets 0x10 so the next pass
        // updates only hintText. Only BR._all notifications, the id LiveData observers report,
        // mark a bit; other field ids and unknown local ids return false.
        boolean handled = true;
        switch (localFieldId) {
            case 0:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 1L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 1:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 2L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 2:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 4L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 3:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 8L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 4:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x10L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 5:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x20L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 6:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x40L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 7:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x80L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 8:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x100L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 9:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x200L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 10:
                {
                    LiveData data = (LiveData) object;
                    if (fieldId == BR._all) {
                        synchronized (this) {
                            dirtyFlags |= 0x400L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        setViewModel((InputScreenState) object);
        return true;
    }

    @Override
    public final void setViewModel(InputScreenState viewModel) {
        this.viewModel = viewModel;
        // Bit 0x800 is in every source mask, so the next pass re-registers all eleven sources
        // against the new model. A null model unregisters them all and leaves the views with null
        // text and false flags.
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        // Notifies this binding's property-change observers before scheduling the rebind that
        // applies the new model.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Maps a source id to one of the model's click actions and hands it to ActionDispatcher.
        // Ids 1 and 2 (titleText and iconImage) both dispatch the action click, 3 the first
        // button, 4 the second and 5 the third. With no view model or any other id, nothing
        // happens.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        if (sourceId == 5) {
                            InputScreenState viewModel = this.viewModel;
                            if (viewModel != null) {
                                ActionDispatcher.dispatch(viewModel.getThirdButtonClick());
                            }
                        }
                    } else {
                        InputScreenState viewModel = this.viewModel;
                        if (viewModel != null) {
                            ActionDispatcher.dispatch(viewModel.getSecondButtonClick());
                        }
                    }
                } else {
                    InputScreenState viewModel = this.viewModel;
                    if (viewModel != null) {
                        ActionDispatcher.dispatch(viewModel.getFirstButtonClick());
                    }
                }
            } else {
                InputScreenState viewModel = this.viewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getActionClick());
                }
            }
        } else {
            InputScreenState viewModel = this.viewModel;
            if (viewModel != null) {
                ActionDispatcher.dispatch(viewModel.getActionClick());
            }
        }
    }
}
