/*
 * Binds a status layout to a ToggleActions state. Three LiveData<Boolean> values set the
 * visibility of the root layout, the action container and the part held in topLayout, and taps on
 * two buttons and the action container are routed back to the state. Each LiveData is registered
 * under its own slot (0, 1, 2); when one emits, onFieldChange sets the matching bit and the next
 * executeBindings pass re-reads only that value. setState and invalidateAll set wider bits that
 * re-read all three. Dirty bits change only under the binding's lock and are consumed in one step
 * at the start of executeBindings.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners.ClickAdapter;
import app.ui.contract.ToggleActions;

public final class ToggleStatusBinding extends SettingsActionsBinding implements ClickAdapter.Callback {

    /**
     * The two views found by resource id go to slots 5 and 6, and the tagged views fill slots 0 to
     * 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_left_container, 5);
        sViewsWithIds.put(R.id.status_right_container, 6);
    }
    
    @NonNull
    public final ConstraintLayout rootLayout;

    public final ClickAdapter primaryClickListener;
    public final ClickAdapter tertiaryClickListener;
    public final ClickAdapter secondaryClickListener;
    /**
     * Starts with every bit set, so the first executeBindings() applies every binding. Bits 0x1, 0x2 and 0x4
     * mark a change in bottomVisible, rootVisible and actionVisible. Bit 0x8 marks a new state,
     * and 0x10 marks a full rebind.
     */
    public long dirtyFlags = -1L;


    public ToggleStatusBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are requested because the private constructor reads indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // the mapped views are passed on so that they are looked up only once
    private ToggleStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots 1 to 4 in the order topLayout (the bottom part), bottomLayout (the action container),
        // primaryButton, secondaryButton.
        super(bindingComponent, root
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (AppCompatButton) bindings[2]
                , (AppCompatButton) bindings[3]
                );
        TextView statusRightView = (TextView) bindings[6];
        TextView statusLeftView = (TextView) bindings[5];
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Source ids 1, 2 and 3 match the cases in onItemClick: 1 for primaryButton, 2 for
        // secondaryButton and 3 for bottomLayout.
        this.primaryClickListener = new ClickAdapter(this, 1);
        this.tertiaryClickListener = new ClickAdapter(this, 3);
        this.secondaryClickListener = new ClickAdapter(this, 2);
        // Runs last, once every listener field is assigned, because the first executeBindings() attaches those
        // listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so an emission during the pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A default of 0 equals View.VISIBLE, but each value is applied only under the same mask
        // that computes it, so a default never reaches a view.
        int bottomVisibility = 0;
        int rootVisibility = 0;
        int actionVisibility = 0;
        // Read once so all three LiveData reads in this pass come from the same state object.
        ToggleActions state = this.state;
        if ((0x1fL & dirtyFlags) != 0) {
            // 0x19 is 0x10, 0x8 and 0x1 together: a full rebind, a new state or a bottomVisible
            // emission. Flags of 0x1 enter only this branch, while 0x8 enters all three.
            if ((dirtyFlags & 0x19L) != 0) {

                LiveData<Boolean> liveData = null;
                if (state != null) {
                    // read state.bottomVisible
                    liveData = state.getBottomVisible();
                }
                // Observes this LiveData under slot 0 and replaces any earlier registration in
                // that slot; null, when there is no state, drops it. Emissions arrive only once a
                // lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a missing LiveData or an unset value into false.
                boolean bottomShown = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(bottomShown) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // INVISIBLE, not GONE, so the hidden part keeps its space in the layout.
                bottomVisibility = (bottomShown) ? (View.VISIBLE) : (View.INVISIBLE);
            }
            // 0x1a is 0x10, 0x8 and 0x2: a full rebind, a new state or a rootVisible emission.
            if ((dirtyFlags & 0x1aL) != 0) {

                LiveData<Boolean> rootLiveData = null;
                if (state != null) {
                    // read state.rootVisible
                    rootLiveData = state.getRootVisible();
                }
                // Slot 1 must stay paired with case 1 of onFieldChange, which sets 0x2.
                updateLiveDataRegistration(1, rootLiveData);
                boolean rootShown = ViewDataBinding.safeUnbox(rootLiveData != null ? rootLiveData.getValue() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(rootShown) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // Unlike the other two values, this one uses GONE, so a hidden root takes no space
                // at all.
                rootVisibility = (rootShown) ? (View.VISIBLE) : (View.GONE);
            }
            // 0x1c is 0x10, 0x8 and 0x4: a full rebind, a new state or an actionVisible emission.
            if ((dirtyFlags & 0x1cL) != 0) {

                LiveData<Boolean> actionLiveData = null;
                if (state != null) {
                    // read state.actionVisible
                    actionLiveData = state.getActionVisible();
                }
                // Slot 2 pairs with case 2 of onFieldChange, which sets 0x4.
                updateLiveDataRegistration(2, actionLiveData);
                boolean actionShown = ViewDataBinding.safeUnbox(actionLiveData != null ? actionLiveData.getValue() : null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(actionShown) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                actionVisibility = (actionShown) ? (View.VISIBLE) : (View.INVISIBLE);
            }
        }

        // The bottomVisible value is applied to topLayout.
        if ((dirtyFlags & 0x19L) != 0) {
            this.topLayout.setVisibility(bottomVisibility);
        }
        // Listeners are attached only on a full rebind; setState alone does not reattach them, yet
        // they reach the new state because each callback reads this.state at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.bottomLayout.setOnClickListener(this.tertiaryClickListener);
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
        }
        // actionVisible drives bottomLayout, the same view that carries the source id 3 listener.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.bottomLayout.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.rootLayout.setVisibility(rootVisibility);
        }
    }

    /**
     * True while any bit, including those set by LiveData emissions, has not yet been consumed by
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        // Assigns 0x10 instead of ORing it in; pending bits are not lost because 0x10 lies inside
        // every mask that executeBindings tests.
        synchronized(this) {
            dirtyFlags = 0x10L;        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; a return of true makes the
        // library schedule a rebind, and any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeStateBottomVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) observable, fieldId);
            case 1:
                return onChangeStateRootVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) observable, fieldId);
            case 2:
                return onChangeStateActionVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) observable, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole value
    private boolean onChangeStateBottomVisible(androidx.lifecycle.LiveData<java.lang.Boolean> stateBottomVisible, int fieldId) {
        // Only a whole-value change counts; any other field id returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateRootVisible(androidx.lifecycle.LiveData<java.lang.Boolean> stateRootVisible, int fieldId) {
        // Same rule for slot 1, setting 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateActionVisible(androidx.lifecycle.LiveData<java.lang.Boolean> stateActionVisible, int fieldId) {
        // Same rule for slot 2, setting 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variableId is accepted and answered with true; a value of another type fails the
        // cast with ClassCastException.
        setState((ToggleActions) variable);
        return true;
    }

    @Override
    public final void setState(app.ui.contract.ToggleActions state) {
        // The field is written outside the lock, and 0x8 is set after it, so the next executeBindings() reads
        // the new state.
        this.state = state;
        synchronized(this) {
            // 0x8 lies in all three masks, so the next pass re-reads all three LiveData values of
            // the new state and moves each registration off the old state's LiveData.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        // Schedules a pass rather than running one, so several changes in a row cost a single
        // executeBindings.
        super.requestRebind();
    }


    /**
     * Source id 3, from bottomLayout, calls onSecondaryClick as id 2 does. The state is copied to
     * a local so it cannot change between the null check and the call, and a click with no state
     * does nothing.
     */
    private void _internalCallbackOnItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // state
        app.ui.contract.ToggleActions state = this.state;
        // state != null
        boolean stateJavaLangObjectNull = false;



        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {







                state.onSecondaryClick();
        }
    }
    /**
     * Source id 1, from primaryButton; it calls onPrimaryClick only when a state is set.
     */
    private void _internalCallbackOnItemClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // state.onPrimaryClick()
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state
        app.ui.contract.ToggleActions state = this.state;



        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {







                state.onPrimaryClick();
        }
    }
    /**
     * Source id 2, from secondaryButton; it calls onSecondaryClick only when a state is set.
     */
    private void _internalCallbackOnItemClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state.onSecondaryClick()
        // state
        app.ui.contract.ToggleActions state = this.state;



        stateJavaLangObjectNull = (state) != (null);
        if (stateJavaLangObjectNull) {







                state.onSecondaryClick();
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Dispatches on the id each ClickAdapter was built with; any id other than 1, 2 or 3 is
        // ignored.
        switch(sourceId) {
            case 3: {
                this._internalCallbackOnItemClick(sourceId , callbackArg_0);
                break;
            }
            case 1: {
                this._internalCallbackOnItemClick1(sourceId , callbackArg_0);
                break;
            }
            case 2: {
                this._internalCallbackOnItemClick2(sourceId , callbackArg_0);
                break;
            }
        }
    }
}
