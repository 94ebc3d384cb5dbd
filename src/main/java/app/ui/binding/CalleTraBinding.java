/*
 * Keeps a carousel screen's back button, header, pager list and footer in step with a
 * CalleTraState, and sends their clicks and the pager's visible-range events back to it. Setting
 * the model, or a change in any of its three LiveData values, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the same lock and
 * touches only the views whose inputs changed. Bit 0x10 is set only by invalidateAll and is the
 * only bit that attaches the listeners, which the constructor does once. Clicks and page events
 * are dropped while the model is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.ranges.IntProgression;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.ItemEventForwarder;
import app.ui.contract.CalleTraState;
import recyclerbinding.RecyclerViewBindingsKt;
import show.grip.presentation.calletra.CalleTraAdapter;

import java.util.List;

import me.relex.circleindicator.CircleIndicator2;

/**
 * Implements both listener callbacks itself, so the adapters built in the constructor report back
 * to this object's onItemClick and onItemEvent.
 */
public final class CalleTraBinding extends CarouselBinding2 implements ClickAdapter.Callback, ItemEventForwarder.ItemEventCallback {

    /**
     * Maps view ids to slots 5–10 of the array that mapBindings fills. Only slot 10, the
     * CircleIndicator2, is read in this class.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131363778, 5);
        viewIndexMap.put(2131361826, 6);
        viewIndexMap.put(2131364869, 7);
        viewIndexMap.put(2131364866, 8);
        viewIndexMap.put(2131364867, 9);
        viewIndexMap.put(2131364865, 10);
    }
    /**
     * Pending-change bits: 0x1 scrollPosition, 0x2 guideItems, 0x4 headerVisible, 0x8 model, 0x10
     * full rebind. The -1 start value is overwritten with 0x10 when the constructor calls
     * invalidateAll. Every read and write in this class happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final ItemEventForwarder pageChangeListener;
    /**
     * The click adapters are created once in the constructor and attached to views in
     * executeBindings only when bit 0x10 is set.
     */
    public final ClickAdapter closeClickListener;
    public final ClickAdapter missClickListener;
    public final ClickAdapter nextStepClickListener;

    public CalleTraBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0–10. Slots 0–4 are cast in the private constructor and slots
        // 5–10 come from viewIndexMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndexMap));
    }
    private CalleTraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and is kept only long enough to clear its tag. Slots
        // 1, 4, 10, 2 and 3 go to the superclass, which exposes backButton, header, pager and
        // footer.
        super(bindingComponent, root
            , (ImageButton) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (CircleIndicator2) bindings[10]
            , (RecyclerView) bindings[2]
            , (ConstraintLayout) bindings[3]
            );
        // Clears the tags that mapBindings matched on, so the bound views no longer carry them.
        this.backButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.header.setTag(null);
        this.pager.setTag(null);
        this.footer.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.pageChangeListener = new ItemEventForwarder(this, 2);
        this.closeClickListener = new ClickAdapter(this, 1);
        this.missClickListener = new ClickAdapter(this, 3);
        this.nextStepClickListener = new ClickAdapter(this, 4);
        // Sets bit 0x10, so the first executeBindings attaches every listener and reads every
        // LiveData, even before a model is set.
        invalidateAll();
    }

    /**
     * Every variableId is treated as the model. The value must be a CalleTraState or null,
     * otherwise the cast throws ClassCastException. The method always returns true.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        setModel((CalleTraState) variable);
        return true;
    }

    @Override
    public final void setModel(CalleTraState Model) {
        this.model = Model;
        synchronized(this) {
            // Only bit 0x8 is set. It is part of all three LiveData masks in executeBindings, so a
            // new model re-reads every value, but it never re-attaches the listeners, which need
            // 0x10.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 7 changed. requestRebind then asks for a
        // later executeBindings pass instead of updating views here.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 is
        // scrollPosition, 1 is guideItems and 2 is headerVisible. Any other slot returns false,
        // which reports the change as unhandled so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeScrollPosition((LiveData) object, fieldId);
            case 1 :
                return onChangeGuideItems((LiveData) object, fieldId);
            case 2 :
                return onChangeHeaderVisible((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) marks bit 0x1. Any other fieldId is ignored and returns
     * false. The two handlers below follow the same rule for bits 0x2 and 0x4.
     */
    private boolean onChangeScrollPosition(LiveData ScrollPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuideItems(LiveData GuideItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderVisible(LiveData HeaderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        LiveData<List<CalleTraAdapter.HasItemId>> model1GuideItems = null;
        List<CalleTraAdapter.HasItemId> modelGuideItemsGetValue = null;
        LiveData model1ScrollPosition = null;
        Integer modelScrollPositionValue = null;
        LiveData model1HeaderVisible = null;
        boolean modelHeaderVisible = false;
        int headerVisibility = 0;

        // Taking a snapshot of the bits and clearing them under the lock means a change that
        // arrives during this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            // Read from dirty flags.
            dirtyFlags = mDirtyFlags;
            // Clear dirty flags.
            mDirtyFlags = 0x0L;
        }
        // Read once into a local, so the whole pass works from one model even if setModel runs
        // meanwhile.
        CalleTraState model1 = this.model;
        // 0x1f means any of the five bits is set. Each inner mask adds 0x8 (model) and 0x10 (full
        // rebind) to one LiveData bit. Example: if only guideItems changed, dirtyFlags = 0x2, so
        // only the 0x1a block runs and only setupList is called below.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (model1 != null) {
                    // read model.scrollPosition
                    model1ScrollPosition = model1.getScrollPosition();
                }
                // Registers under slot 0, matching onFieldChange case 0. With no model this
                // registers null, which drops any earlier observer.
                updateLiveDataRegistration(0, model1ScrollPosition);

                // A missing model or LiveData leaves the position null, and that null is still
                // passed to the scroll call below.
                if (model1ScrollPosition != null) {
                    // read model.scrollPosition.getValue()
                    modelScrollPositionValue = (Integer) model1ScrollPosition.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (model1 != null) {
                    // read model.guideItems
                    model1GuideItems = model1.getGuideItems();
                }
                updateLiveDataRegistration(1, model1GuideItems);

                if (model1GuideItems != null) {
                    // read model.guideItems.getValue()
                    modelGuideItemsGetValue = model1GuideItems.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (model1 != null) {
                    // read model.headerVisible
                    model1HeaderVisible = model1.getHeaderVisible();
                }
                updateLiveDataRegistration(2, model1HeaderVisible);

                // read safeUnbox(model.headerVisible.getValue())
                modelHeaderVisible = ViewDataBinding.safeUnbox(model1HeaderVisible != null ? (Boolean) model1HeaderVisible.getValue() : null);
                if((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= modelHeaderVisible ? 0x40L : 0x20L;
                }
                // safeUnbox turns a null value, a null LiveData or a null model into false, so the
                // header stays GONE until headerVisible holds true.
                headerVisibility = modelHeaderVisible ? View.VISIBLE : View.GONE;
            }
        }

        // Listeners are attached only on a full rebind. The back button gets id 1 (close), the
        // header gets id 4 (next step) and the footer gets id 3 (onStartGuide).
        if ((dirtyFlags & 0x10L) != 0) {
            this.backButton.setOnClickListener(this.closeClickListener);
            this.header.setOnClickListener(this.nextStepClickListener);
            // Visible-range changes of the pager go to pageChangeListener, whose callback is this
            // binding's onItemEvent.
            RecyclerViewBindingsKt.addVisibleRangeCallback(this.pager, this.pageChangeListener, null);
            this.footer.setOnClickListener(this.missClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Runs when headerVisible, the model or the full-rebind bit changed, and never for a
            // scroll or list change alone.
            this.header.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Hands the current list, possibly null, to the pager. It runs before the scroll
            // below, so a pass that changes both first sets the new list and then scrolls within
            // it.
            RecyclerViewBindingsKt.setupList(this.pager, modelGuideItemsGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs on a scrollPosition, model or full-rebind change. It passes the position, which
            // may be null, with both trailing arguments null.
            RecyclerViewBindingsKt.smoothScrollToPositionWithOffset(this.pager, modelScrollPositionValue, null, null);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 start value before invalidateAll
            // replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the bits rather than ORing them in. 0x10 is part of every mask in
            // executeBindings, so on its own it reruns every block.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Chooses the action by the id each ClickAdapter was built with. Id 2 and any other
        // unlisted id do nothing. Each case reads the model once and skips the call when it is
        // null, so clicks before setModel are ignored.
        switch(position) {
            case 1: {
                CalleTraState modelVar = this.model;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                CalleTraState model1 = null;

                modelJavaLangObjectNull = (modelVar) != (null);
                if (modelJavaLangObjectNull) {
                    model1 = modelVar;
                }
                if (modelJavaLangObjectNull) {
                    model1.onCloseButtonClick();
                }
                break;
            }
            case 3: {
                CalleTraState modelVar = this.model;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                CalleTraState model1 = null;

                modelJavaLangObjectNull = (modelVar) != (null);
                if (modelJavaLangObjectNull) {
                    model1 = modelVar;
                }
                if (modelJavaLangObjectNull) {
                    model1.onStartGuide();
                }
                break;
            }
            case 4: {
                CalleTraState modelVar = this.model;
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                CalleTraState model1 = null;

                modelJavaLangObjectNull = (modelVar) != (null);
                if (modelJavaLangObjectNull) {
                    model1 = modelVar;
                }
                if (modelJavaLangObjectNull) {
                    model1.onNextStep();
                }
                break;
            }
        }
    }
    @Override
    public final void onItemEvent(int position, IntProgression event) {
        // Ignores position and passes the visible-range progression, through ActionDispatcher, to
        // whatever the model's getGuideEvents returns. The event is dropped while the model is
        // null.
        CalleTraState modelVar = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        CalleTraState model1 = null;

        modelJavaLangObjectNull = (modelVar) != (null);
        if (modelJavaLangObjectNull) {
            model1 = modelVar;
        }
        if (modelJavaLangObjectNull) {
            ActionDispatcher.dispatch(model1.getGuideEvents(), event);
        }
    }
}
