/*
 * Binds a ScreenUiState view model onto a detail layout: eleven LiveData values set the text,
 * enabled, activated and visibility state of the views, and five clickable views send actions back
 * to the model. setViewModel and onFieldChange only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, re-registers and reads only
 * the LiveData whose bit is set, and writes just the affected views. Clicks go through
 * ClickAdapter instances whose integer ids pick the branch in onItemClick, so each id must match a
 * case there.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.lifecycle3.ActionDispatcher;
import app.binding6.CountdownBindingAdapter;
import app.binding6.ViewBindingAdapter;
import app.ui.contract.ScreenUiState;
import app.listeners.ClickAdapter;
import show.grip.presentation.shared.view.AuctionCountdownView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AuctionDetailBinding extends ProfileHeaderBinding3 implements ClickAdapter.Callback {
    /**
     * Holds six view ids that mapBindings places in slots 12 to 17 of the bindings array; the
     * constructor below reads only slots 0 to 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    @NonNull
    public final AuctionCountdownView countdownView;
    
    /**
     * Each adapter is built with this binding as its callback and a fixed id from 1 to 5, which
     * onItemClick switches on: close is 1, cancel 2, bid 3, info 4 and submit 5.
     */
    public final ClickAdapter cancelCallback;
    public final ClickAdapter bidCallback;
    public final ClickAdapter infoCallback;
    public final ClickAdapter closeCallback;
    public final ClickAdapter submitCallback;
    
    /**
     * Taken from slot 0 of the bindings array; its visibility follows the LiveData in slot 7.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    
    // Биты 0x1–0x400 — LiveData поля 0–10, 0x800 — viewModel, 0x1000 — первичная привязка
    public long dirtyFlags = -1L;
    
    static {
        // Runs once at class load, before any instance exists, so mapBindings in the public
        // constructor always sees these six entries.
        sViewsWithIds.put(2131362057, 12);
        sViewsWithIds.put(2131365202, 13);
        sViewsWithIds.put(2131362311, 14);
        sViewsWithIds.put(2131362056, 15);
        sViewsWithIds.put(2131364552, 16);
        sViewsWithIds.put(2131362185, 17);
    }
    
    /**
     * Asks mapBindings for 18 slots, 0 to 17, and hands the filled array to the private
     * constructor.
     */
    public AuctionDetailBinding(final DataBindingComponent o, @NonNull final View view) {
        this(o, view, ViewDataBinding.mapBindings(o, view, 18, null, AuctionDetailBinding.sViewsWithIds));
    }
    
    /**
     * Slots 1 and 3 to 11 become the superclass views and slots 0 and 2 become this class's
     * fields; a slot whose view has a different type fails its cast with ClassCastException.
     */
    private AuctionDetailBinding(final DataBindingComponent o, final View view, final Object[] bindings) {
        super(o, view, (AppCompatButton) bindings[10],
                (TextView) bindings[5],
                (ConstraintLayout) bindings[4],
                (AppCompatTextView) bindings[6],
                (ImageView) bindings[1],
                (ImageButton) bindings[7],
                (AppCompatTextView) bindings[8],
                (ImageButton) bindings[9],
                (AppCompatTextView) bindings[3],
                (AppCompatImageView) bindings[11]);
        // Clears the tag on each bound view after mapBindings has found it, and setRootTag then
        // records this binding on the root view.
        this.buttonAction.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.containerLayout.setTag((Object) null);
        this.descriptionView.setTag((Object) null);
        this.iconView.setTag((Object) null);
        
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        
        this.countdownView = (AuctionCountdownView) bindings[2];
        this.countdownView.setTag((Object) null);
        
        this.buttonSecondary.setTag((Object) null);
        this.labelView.setTag((Object) null);
        this.buttonTertiary.setTag((Object) null);
        this.captionView.setTag((Object) null);
        this.imageView.setTag((Object) null);
        this.setRootTag(view);
        
        // The ids given here are what onItemClick receives, so changing one without changing its
        // case there sends the click to another action or to none. The adapters are created before
        // invalidateAll, so they exist before any pass installs them.
        this.cancelCallback = new ClickAdapter((ClickAdapter.Callback) this, 2);
        this.bidCallback = new ClickAdapter((ClickAdapter.Callback) this, 3);
        this.infoCallback = new ClickAdapter((ClickAdapter.Callback) this, 4);
        this.closeCallback = new ClickAdapter((ClickAdapter.Callback) this, 1);
        this.submitCallback = new ClickAdapter((ClickAdapter.Callback) this, 5);
        
        // Replaces the initial -1 in dirtyFlags with the 0x1000 bit alone and requests the first
        // pass. Every field mask includes 0x1000, so that pass registers and reads all eleven
        // LiveData and also installs the click listeners.
        this.invalidateAll();
    }
    
    /**
     * Works in two phases: it collects values from the model, then writes the views, with each
     * write guarded by the same mask as its collecting block.
     */
    @Override
    public final void executeBindings() {
        // These defaults are what the views get when the model or a LiveData is null: null text,
        // false for every flag and a null countdown.
        long dirtyFlags = 0L;
        CharSequence title = null;
        CharSequence subtitle = null;
        boolean badgeVisible = false;
        boolean iconVisible = false;
        boolean buttonActionEnabled = false;
        boolean countdownCaption = false;
        boolean secondaryButtonEnabled = false;
        CharSequence label_title = null;
        CharSequence caption = null;
        boolean rootVisible = false;
        Integer countdownInt = null;
        
        // Copies and clears the flags in one synchronized step, so a bit that onFieldChange sets
        // while this pass runs stays set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every block in this pass uses the same model reference.
        final ScreenUiState model = this.viewModel;
        
        // 0x1fff covers the eleven field bits plus 0x800 and 0x1000.
        if ((0x1fffL & dirtyFlags) != 0L) {
            // Each mask is the field's own bit plus 0x800 and 0x1000. A change to the slot 0
            // LiveData alone gives 0x1 and runs only this block, while a new view model (0x800)
            // runs all eleven. updateLiveDataRegistration moves slot 0 to the current LiveData, or
            // drops it when that is null.
            if ((dirtyFlags & 0x1801L) != 0L) {
                LiveData<CharSequence> field = null;
                if (model != null) {
                    field = model.getLabel();
                }
                this.updateLiveDataRegistration(0, field);
                
                if (field != null) {
                    label_title = field.getValue();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0L) {
                LiveData<Boolean> field = null;
                if (model != null) {
                    field = model.getSecondaryEnabled();
                }
                this.updateLiveDataRegistration(1, field);
                
                if (field != null) {
                    // safeUnbox turns a Boolean value into a primitive; a null LiveData leaves the
                    // default false.
                    secondaryButtonEnabled = ViewDataBinding.safeUnbox(field.getValue());
                }
            }
            if ((dirtyFlags & 0x1804L) != 0L) {
                LiveData<CharSequence> field = null;
                if (model != null) {
                    field = model.getCaption();
                }
                this.updateLiveDataRegistration(2, field);
                
                if (field != null) {
                    caption = field.getValue();
                }
            }
            // Slot 3 reads getBadgeVisible into countdownCaption, which later sets the visibility
            // of imageView.
            if ((dirtyFlags & 0x1808L) != 0L) {
                LiveData<Boolean> field = null;
                if (model != null) {
                    field = model.getBadgeVisible();
                }
                this.updateLiveDataRegistration(3, field);
                
                if (field != null) {
                    countdownCaption = ViewDataBinding.safeUnbox(field.getValue());
                }
            }
            if ((dirtyFlags & 0x1810L) != 0L) {
                LiveData<CharSequence> field = null;
                if (model != null) {
                    field = model.getSubtitle();
                }
                this.updateLiveDataRegistration(4, field);
                
                if (field != null) {
                    subtitle = field.getValue();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0L) {
                LiveData<Boolean> field = null;
                if (model != null) {
                    field = model.getActionEnabled();
                }
                this.updateLiveDataRegistration(5, field);
                
                if (field != null) {
                    buttonActionEnabled = ViewDataBinding.safeUnbox(field.getValue());
                }
            }
            // The value stays a boxed Integer, so a missing or unset value reaches
            // bindCountdownValue as null rather than zero.
            if ((dirtyFlags & 0x1840L) != 0L) {
                LiveData<Integer> field = null;
                if (model != null) {
                    field = model.getCountdown();
                }
                this.updateLiveDataRegistration(6, field);
                
                if (field != null) {
                    countdownInt = field.getValue();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0L) {
                LiveData<Boolean> field = null;
                if (model != null) {
                    field = model.getRootVisible();
                }
                this.updateLiveDataRegistration(7, field);
                
                if (field != null) {
                    rootVisible = ViewDataBinding.safeUnbox(field.getValue());
                }
            }
            // Slot 8 reads getIconActive into iconVisible, which sets the activated state of
            // iconView rather than its visibility.
            if ((dirtyFlags & 0x1900L) != 0L) {
                LiveData<Boolean> field = null;
                if (model != null) {
                    field = model.getIconActive();
                }
                this.updateLiveDataRegistration(8, field);
                
                if (field != null) {
                    iconVisible = ViewDataBinding.safeUnbox(field.getValue());
                }
            }
            // 0x1a00 is 0x200 plus 0x800 and 0x1000; slot 9 feeds titleView.
            if ((dirtyFlags & 0x1a00L) != 0L) {
                LiveData<CharSequence> field = null;
                if (model != null) {
                    field = model.getTitle();
                }
                this.updateLiveDataRegistration(9, field);
                
                if (field != null) {
                    title = field.getValue();
                }
            }
            // 0x1c00 is 0x400 plus 0x800 and 0x1000; slot 10 reads getCaptionVisible into
            // badgeVisible, which later shows or hides captionView.
            if ((dirtyFlags & 0x1c00L) != 0L) {
                LiveData<Boolean> field = null;
                if (model != null) {
                    field = model.getCaptionVisible();
                }
                this.updateLiveDataRegistration(10, field);
                
                if (field != null) {
                    badgeVisible = ViewDataBinding.safeUnbox(field.getValue());
                }
            }
        }
        // From here each view is touched only when its own mask is set, so one LiveData change
        // updates one view.
        if ((0x1820L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setViewEnabled(this.buttonAction, buttonActionEnabled);
        }
        // Only the initial-bind bit installs listeners, so they are set once per invalidateAll and
        // not on every model change. onItemClick reads this.viewModel at click time, so a new
        // model needs no new listeners.
        if ((0x1000L & dirtyFlags) != 0L) {
            this.buttonAction.setOnClickListener(this.infoCallback);
            this.containerLayout.setOnClickListener(this.closeCallback);
            this.buttonSecondary.setOnClickListener(this.cancelCallback);
            this.buttonTertiary.setOnClickListener(this.bidCallback);
            this.imageView.setOnClickListener(this.submitCallback);
        }
        if ((0x1a00L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionView, subtitle);
        }
        if ((0x1900L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setActivated(this.iconView, iconVisible);
        }
        if ((0x1880L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setVisibleFlag(this.rootLayout, rootVisible);
        }
        if ((0x1840L & dirtyFlags) != 0L) {
            CountdownBindingAdapter.bindCountdownValue(this.countdownView, countdownInt);
        }
        if ((dirtyFlags & 0x1802L) != 0L) {
            ViewBindingAdapter.setViewEnabled(this.buttonSecondary, secondaryButtonEnabled);
        }
        if ((dirtyFlags & 0x1801L) != 0L) {
            TextViewBindingAdapter.setText(this.labelView, label_title);
        }
        // captionView gets its text from slot 2 and its visibility from slot 10; the two masks are
        // separate, so either can update without the other.
        if ((dirtyFlags & 0x1804L) != 0L) {
            TextViewBindingAdapter.setText(this.captionView, caption);
        }
        if ((0x1c00L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setVisibleFlag(this.captionView, badgeVisible);
        }
        if ((dirtyFlags & 0x1808L) != 0L) {
            ViewBindingAdapter.setVisibleFlag(this.imageView, countdownCaption);
        }
    }
    
    /**
     * Reports whether any bit is still unprocessed, under the same lock that executeBindings uses
     * to clear the flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    /**
     * Assigns instead of OR-ing, so pending field bits are replaced by 0x1000, which still reaches
     * every block.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4096L;
        }
        
        this.requestRebind();
    }
    
    /**
     * Called when the LiveData registered in slot indexKey changes; slot n maps to bit 1 << n, so
     * slot 6 gives 0x40 and slot 10 gives 0x400. Only the BR._all field id sets the bit and
     * returns true. Any other field id or an unknown slot returns false and leaves the flags as
     * they are.
     */
    @Override
    public final boolean onFieldChange(final int indexKey, final Object object, final int fieldId) {
        switch (indexKey) {
            case 10: {
                final LiveData<Boolean> field = (LiveData<Boolean>) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            }
            case 9: {
                final LiveData<CharSequence> field = (LiveData<CharSequence>) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            }
            case 8: {
                final LiveData<Boolean> field = (LiveData<Boolean>) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            }
            case 7: {
                final LiveData<Boolean> field = (LiveData<Boolean>) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                final LiveData<Integer> field = (LiveData<Integer>) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                final LiveData<Boolean> field = (LiveData<Boolean>) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                final LiveData<CharSequence> field = (LiveData<CharSequence>) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                final LiveData<Boolean> field = (LiveData<Boolean>) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                final LiveData<CharSequence> field = (LiveData<CharSequence>) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                final LiveData<Boolean> field = (LiveData<Boolean>) object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 0: {
                final LiveData<CharSequence> field = (LiveData<CharSequence>)object;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            default: {
                return false;
            }
        }
    }
    
    /**
     * Treats every variable as the view model: variableId is not checked, and a value of another
     * type fails the cast with ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, final Object o) {
        this.setViewModel((ScreenUiState) o);
        return true;
    }
    
    /**
     * Stores the model before flagging 0x800, so the pass that requestRebind schedules reads the
     * new model. That bit reruns every collecting block and re-registers all eleven slots on the
     * new model's LiveData.
     */
    @Override
    public final void setViewModel(final ScreenUiState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }
    
    /**
     * Maps each adapter id to a model action: 1 container, 2 secondary, 3 bid, 4 action and 5
     * badge. A click while no view model is set is ignored, and an id outside 1 to 5 matches no
     * case.
     */
    @Override
    public final void onItemClick(final int indexKey, final View view) {
        switch (indexKey) {
            case 5: {
                final ScreenUiState item = this.viewModel;
                if (item != null) {
                    ActionDispatcher.trigger(item.getBadgeClick());
                }
                break;
            }
            case 4: {
                final ScreenUiState item2 = this.viewModel;
                if (item2 != null) {
                    ActionDispatcher.trigger(item2.getActionClick());
                }
                break;
            }
            case 3: {
                final ScreenUiState item3 = this.viewModel;
                if (item3 != null) {
                    ActionDispatcher.trigger(item3.getBidClick());
                }
                break;
            }
            case 2: {
                final ScreenUiState item4 = this.viewModel;
                if (item4 != null) {
                    ActionDispatcher.trigger(item4.getSecondaryClick());
                }
                break;
            }
            case 1: {
                final ScreenUiState item5 = this.viewModel;
                if (item5 != null) {
                    ActionDispatcher.trigger(item5.getContainerClick());
                }
                break;
            }
        }
    }
}
