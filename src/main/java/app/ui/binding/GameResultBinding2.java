/*
 * Binds a game result screen to a ScreenEvents model. Seven LiveData values from the model drive a
 * count-down button, three text views, a list, a visibility toggle and a RecyclerView setting.
 * Four click adapters turn button and root clicks, or a finished count-down, into ActionDispatcher
 * requests. setModel or any observed LiveData change sets bits in mDirtyFlags and requests a
 * rebind; executeBindings then swaps the flags out and touches only the views whose bit group is
 * set. Each LiveData has a fixed slot, and the onFieldChange cases, the onModel... handlers and
 * the masks must all agree on it.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding6.ViewAdapters;
import app.binding6.ViewBindingAdapter;
import app.listeners.ClickAdapter;
import app.listeners.CountDownAdapter;
import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import app.ui.contract.ScreenEvents;
import app.lifecycle3.ActionDispatcher;
import recyclerbinding.RecyclerViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import show.grip.presentation.shared.view.GameResultCountDownButton;

public final class GameResultBinding2 extends GameResultBindingBase
        implements ClickAdapter.Callback, CountDownAdapter.Callback {

    /**
     * Places the six views found by id into slots 9 to 14 of the 15-slot array; slots 0 to 8 come
     * from layout tags.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX;

    static {
        VIEW_ID_TO_INDEX = new SparseIntArray();

        VIEW_ID_TO_INDEX.put(R.id.contentToggle, 9);
        VIEW_ID_TO_INDEX.put(R.id.priceIcon, 10);
        VIEW_ID_TO_INDEX.put(R.id.priceInfoContainer, 11);
        VIEW_ID_TO_INDEX.put(R.id.penaltyByWifiText, 12);
        VIEW_ID_TO_INDEX.put(R.id.maxPriceText, 13);
        VIEW_ID_TO_INDEX.put(R.id.list, 14);
    }

    /**
     * Bits 0x1 to 0x40 mark LiveData slots 0 to 6 as changed, 0x80 a new model and 0x100 a full
     * invalidate. Each block in executeBindings tests its slot bit together with 0x80 and 0x100.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView durationText;

    /**
     * The id given to each click adapter selects the onItemClick case: 1 is wired to the root, 2
     * to the button and 3 to the count-down button's click.
     */
    public final ClickAdapter retryClickCallback;
    public final ClickAdapter rootClickCallback;
    public final CountDownAdapter viewClickCallback;
    public final ClickAdapter skipClickCallback;

    public GameResultBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, VIEW_ID_TO_INDEX));
    }

    private GameResultBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Hands the base class the five tagged views that executeBindings later reaches through
        // inherited fields.
        super(bindingComponent, view, (AppCompatButton) bindings[7]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (GameResultCountDownButton) bindings[8]
                , (RecyclerView) bindings[2]
        );

        ConstraintLayout container = (ConstraintLayout) bindings[14];
        AppCompatButton resultText = (AppCompatButton) bindings[7];
        ImageView shareIcon = (ImageView) bindings[13];
        View pointView = (View) bindings[9];
        TextView depositSumText = (TextView) bindings[1];
        AppCompatTextView priceSumText = (AppCompatTextView) bindings[12];
        ConstraintLayout estimatedEarningsText = (ConstraintLayout) bindings[3];
        LinearLayoutCompat animContainer = (LinearLayoutCompat) bindings[11];
        GameResultCountDownButton textView = (GameResultCountDownButton) bindings[8];
        RoundedConstraintLayout progressView = (RoundedConstraintLayout) bindings[10];
        // Clears the tags that the data-binding layout put on bound views so that mapBindings
        // could find them.
        this.button.setTag(null);
        this.textView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        priceText = (TextView) bindings[4];
        priceText.setTag(null);
        descriptionText = (TextView) bindings[5];
        descriptionText.setTag(null);
        durationText = (TextView) bindings[6];
        durationText.setTag(null);
        this.container.setTag(null);
        this.countDownButton.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);

        retryClickCallback = new ClickAdapter(this, 3);
        rootClickCallback = new ClickAdapter(this, 1);
        viewClickCallback = new CountDownAdapter(this, 4);
        skipClickCallback = new ClickAdapter(this, 2);

        // Sets only 0x100 and requests a rebind, so the first executeBindings attaches the
        // listeners and reads every LiveData of whatever model is set by then.
        invalidateAll();
    }

    @Override
    public final void onCountDownFinished() {
        ScreenEvents model = this.model;
        if (model != null) {
            ActionDispatcher.dispatch(model.getPermissionRequest());
        }
    }

    /**
     * Each onModel... handler reacts only to a whole-value change (BR._all, which LiveData
     * observers report) by setting its slot bit. It returns true so the base class schedules a
     * rebind; any other field id is ignored and returns false.
     */
    private boolean onModelOpenEvent(LiveData<Boolean> model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelDeleteEvent(LiveData<CharSequence> model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelCloseEvent(LiveData<List<?>> model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelShareEvent(LiveData<Boolean> model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelBackEvent(LiveData<CharSequence> model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelSaveEvent(LiveData<Boolean> model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onModelRefreshState(LiveData<CharSequence> model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean flag = false;
        boolean flag3;
        CharSequence durationText = null;
        CharSequence priceText = null;
        CharSequence descriptionText = null;
        List listItems = null;
        int shareIconVisibility = 0;
        float toolbarElevation = 0;
        int maxPriceVisibility = 0;

        ScreenEvents model = this.model;
        // Each inner mask is 0x180 plus one slot bit. For example, 0x181 runs when openEvent
        // changed, when the model changed or when all views were invalidated.
        if ((dirtyFlags & 0x1ff) != 0) {
            if ((dirtyFlags & 0x181) != 0) {
                // A null model yields a null LiveData. safeUnbox turns that into false and the
                // text reads turn it into null, so a cleared model resets the views instead of
                // throwing.
                LiveData openEvent = model != null ? model.getOpenEvent() : null;
                // Registration slot 0 must match case 0 in onFieldChange; registering null drops any observer
                // on the previous LiveData.
                updateLiveDataRegistration(0, openEvent);
                flag = safeUnbox(openEvent != null ? (Boolean) openEvent.getValue() : null);
            }

            if ((dirtyFlags & 0x182) != 0) {
                LiveData deleteEvent = model != null ? model.getDeleteEvent() : null;
                // Slots 1 to 6 follow the same pattern: each slot number equals the onFieldChange
                // case that sets the matching bit (slot 1 sets 0x2, slot 6 sets 0x40).
                updateLiveDataRegistration(1, deleteEvent);
                durationText = deleteEvent != null ? (CharSequence) deleteEvent.getValue() : null;
            }

            if ((dirtyFlags & 0x184) != 0) {
                LiveData closeEvent = model != null ? model.getCloseEvent() : null;
                updateLiveDataRegistration(2, closeEvent);
                listItems = closeEvent != null ? (List) closeEvent.getValue() : null;
            }

            if ((dirtyFlags & 0x188) != 0) {
                LiveData shareEvent = model != null ? model.getShareEvent() : null;
                updateLiveDataRegistration(3, shareEvent);
                // A null or false value hides the view with GONE; only true shows it.
                boolean shareVisible = safeUnbox(shareEvent != null ? (Boolean) shareEvent.getValue() : null);
                dirtyFlags |= shareVisible ? 0x4000L : 0x2000L;
                shareIconVisibility = shareVisible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x190) != 0) {
                LiveData backEvent = model != null ? model.getBackEvent() : null;
                updateLiveDataRegistration(4, backEvent);
                priceText = backEvent != null ? (CharSequence) backEvent.getValue() : null;
            }

            if ((dirtyFlags & 0x1a0) != 0) {
                LiveData saveEvent = model != null ? model.getSaveEvent() : null;
                updateLiveDataRegistration(5, saveEvent);
                flag3 = safeUnbox(saveEvent != null ? (Boolean) saveEvent.getValue() : null);
                dirtyFlags |= flag3 ? 0x1400L : 0xa00L;
                // The flag picks one of two dimension resources, read in pixels from the
                // RecyclerView's resources, and the same flag also shows or hides the container.
                toolbarElevation = recyclerView.getResources().getDimension(flag3 ? 2131165670 : 2131165669);
                maxPriceVisibility = flag3 ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1c0) != 0) {
                LiveData refreshState = model != null ? model.getRefreshState() : null;
                updateLiveDataRegistration(6, refreshState);
                descriptionText = refreshState != null ? (CharSequence) refreshState.getValue() : null;
            }
        }

        // Listeners are attached only on a full invalidate (0x100). A new model alone leaves them
        // in place, because each callback reads this.model when it fires.
        if ((dirtyFlags & 0x100) != 0) {
            button.setOnClickListener(skipClickCallback);
            rootLayout.setOnClickListener(rootClickCallback);
            countDownButton.setOnClickListener(retryClickCallback);

            ViewAdapters.bindOnCountDownListener(countDownButton, viewClickCallback);
        }
        // The zero and null defaults of the locals reach a view only through the mask that also
        // computed them, so a view is never reset by a block that did not run.
        if ((dirtyFlags & 0x188) != 0) {
            textView.setVisibility(shareIconVisibility);
        }
        if ((dirtyFlags & 0x190) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceText);
        }
        if ((dirtyFlags & 0x1c0) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, descriptionText);
        }
        if ((dirtyFlags & 0x182) != 0) {
            TextViewBindingAdapter.setText(this.durationText, durationText);
        }
        if ((dirtyFlags & 0x1a0) != 0) {
            container.setVisibility(maxPriceVisibility);
            ViewBindingAdapter.setConstraintOrderIndex(recyclerView, toolbarElevation);
        }
        if ((dirtyFlags & 0x181) != 0) {
            ViewAdapters.bindCountDownRunning(countDownButton, flag);
        }
        if ((dirtyFlags & 0x184) != 0) {
            // A null list is passed straight through when the close LiveData or its value is
            // absent.
            RecyclerViewBindingsKt.setupList(recyclerView, listItems);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment replaces rather than ORs, so pending slot bits are dropped; 0x100 already
            // makes every block run.
            mDirtyFlags = 0x100;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variableId is accepted; the object must be a ScreenEvents or null, otherwise the
        // cast throws ClassCastException.
        setModel((ScreenEvents) variable);
        return true;
    }

    @Override
    public final void setModel(@Nullable ScreenEvents model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x80 makes the next pass re-fetch and re-register all seven LiveData from the
            // new model. For example, flags 0x80 run every block except the listener block.
            mDirtyFlags |= 0x80;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 6 match the registrations in executeBindings; an unknown slot returns false
        // and triggers no rebind.
        switch (localFieldId) {
            case 0:
                return onModelOpenEvent((LiveData<Boolean>) object, fieldId);
            case 1:
                return onModelDeleteEvent((LiveData<CharSequence>) object, fieldId);
            case 2:
                return onModelCloseEvent((LiveData<List<?>>) object, fieldId);
            case 3:
                return onModelShareEvent((LiveData<Boolean>) object, fieldId);
            case 4:
                return onModelBackEvent((LiveData<CharSequence>) object, fieldId);
            case 5:
                return onModelSaveEvent((LiveData<Boolean>) object, fieldId);
            case 6:
                return onModelRefreshState((LiveData<CharSequence>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View target) {
        ScreenEvents model;
        // Ids 1, 2 and 3 belong to the root, button and count-down button adapters. Each case
        // dispatches one model request and does nothing without a model; case 3 continues into the
        // empty default.
        switch (sourceId) {
            case 1: {
                model = this.model;
                if (model != null) {
                    ActionDispatcher.dispatch(model.getResultRequest());
                }
                break;
            }
            case 2: {
                model = this.model;
                if (model != null) {
                    ActionDispatcher.dispatch(model.getToastRequest());
                }
                break;
            }
            case 3: {
                model = this.model;
                if (model != null) {
                    ActionDispatcher.dispatch(model.getDialogRequest());
                }
            }
            default: {
                break;
            }
        }
    }
}
