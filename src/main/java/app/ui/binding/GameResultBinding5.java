/*
 * Binds a game result screen to five variables: the root layout includes four sub-layouts and also
 * holds a title text and a countdown button. Each variable is pushed into the matching included
 * binding, and clicks and the countdown finish are turned into actions taken from the FormState.
 * Every setter stores its value, sets one bit in mDirtyFlags, notifies its variable id and
 * requests a rebind; executeBindings later takes and clears the flags under the lock and applies
 * only the parts whose mask matches. invalidateAll sets the full-pass bit, which every mask
 * contains, and also invalidates the four included bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding6.ViewAdapters;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.CountDownAdapter;
import app.ui.contract.BannerListSetup;
import app.ui.contract.ButtonViewModel;
import app.ui.contract.FormState;
import app.ui.contract.VisibilityState2;
import app.ui.contract.VisibilityUiState;
import show.grip.presentation.shared.view.GameResultCountDownButton;

public final class GameResultBinding5 extends  CountDownResultBinding  implements  ClickAdapter.Callback ,  CountDownAdapter.Callback{

    /**
     * Describes the four layouts included in the root layout (index 0), placed in binding slots 3
     * to 6 of the ten-slot array that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    /**
     * Maps three view ids to binding slots 7 to 9, so mapBindings also picks up those views by id.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change bits: 0x1, 0x2, 0x8 and 0x10 come from onFieldChange for included bindings,
     * 0x4 from the buttonActive LiveData, 0x20 to 0x200 from the five setters and 0x400 from
     * invalidateAll; the constructor's invalidateAll replaces the initial -1 with 0x400.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * The click adapters carry source ids 1 to 3, which onItemClick turns into the root, title and
     * countdown button click actions.
     */
    public final ClickAdapter mCallback3;
    public final ClickAdapter mCallback1;
    public final CountDownAdapter mCallback4;
    public final ClickAdapter mCallback2;

    static {
        sIncludes.setIncludes(
                0, new String[]{"game_result_top_view", "draw_profiles_result_view",
                        "producer_game_result_list_view", "consumer_draw_result_list_view"},
                new int[]{3, 4, 5, 6}, new int[]{2131558893, 2131558801, 2131559132, 2131558713});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363162, 7);
        sViewsWithIds.put(2131363161, 8);
        sViewsWithIds.put(2131362233, 9);
    }

    public GameResultBinding5(DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the view tree once into a ten-slot array, which the private
        // constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private GameResultBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, slots 1 and 2 the title text and countdown button, and slots
        // 3 to 6 the included bindings in the order declared in sIncludes.
        super(bindingComponent, root, (TextView) bindings[1],
                (ProfileHeaderBinding) bindings[6], (ButtonBinding3) bindings[3],
                (GameResultCountDownButton) bindings[2], (RecyclerBinding4) bindings[5],
                (ProfileGroupBinding) bindings[4]);
        // Clearing the tag removes the marker mapBindings used to locate this view.
        this.titleView.setTag(null);
        ViewDataBinding contentView = this.contentView;
        // Each included binding is registered as contained so its rebind requests are routed
        // through this binding; the null check skips a missing one.
        if (contentView != null) {
            setContainedBinding(contentView);
        }
        ViewDataBinding listView = this.listView;
        if (listView != null) {
            setContainedBinding(listView);
        }
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.countDownButton.setTag(null);
        ViewDataBinding progressView = this.progressView;
        if (progressView != null) {
            setContainedBinding(progressView);
        }
        ViewDataBinding footerView = this.footerView;
        if (footerView != null) {
            setContainedBinding(footerView);
        }
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        mCallback3 = new ClickAdapter(this, 3);
        mCallback1 = new ClickAdapter(this, 1);
        // Id 4 is used only for the countdown finish, which arrives through
        // onCountDownFinished, not the click switch.
        mCallback4 = new CountDownAdapter(this, 4);
        mCallback2 = new ClickAdapter(this, 2);
        // Starts with a full pass so the first executeBindings attaches the listeners and pushes
        // every variable into the included bindings.
        invalidateAll();
    }

    @Override
    public final void onCountDownFinished() {
        FormState viewModel = this.stateModel;
        if (viewModel != null) {
            ActionDispatcher.dispatch(viewModel.getCountDownFinishAction());
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VisibilityState2 drawProfilesState = countDownModel;
        ButtonViewModel resultTopState = countDownState;
        BannerListSetup.BannerListHost producerResultState = eventCallback;
        FormState viewModel = this.stateModel;
        VisibilityUiState consumerDrawState = resultModel;
        // Each mask pairs one variable's bit with the full-pass bit 0x400; for example, after
        // setCountDownState alone the flags are 0x40, so only resultTopDirty is nonzero and only
        // listView.setButtonViewModel runs.
        long drawProfilesDirty = 0x420L & dirtyFlags;
        long resultTopDirty = 0x440L & dirtyFlags;
        long producerResultDirty = 0x480L & dirtyFlags;
        // 0x504 also includes 0x4, so a new buttonActive LiveData value reruns this block even
        // when the FormState itself is unchanged.
        long viewModelDirty = 0x504L & dirtyFlags;
        boolean buttonActive;
        if (viewModelDirty != 0L) {
            Boolean value = null;
            LiveData data;
            if (viewModel != null) {
                data = viewModel.getButtonActive();
            } else {
                data = null;
            }
            // Re-registers local field 2 on the current LiveData and drops the observer on any
            // previous one; with no FormState the data is null and safeUnbox turns the missing
            // value into false.
            updateLiveDataRegistration(2, data);
            buttonActive = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : value);
        } else {
            buttonActive = false;
        }
        long consumerDrawDirty = 0x600L & dirtyFlags;
        // Listeners are attached only on the initial (full) binding pass
        if ((dirtyFlags & 0x400L) != 0L) {
            titleView.setOnClickListener(mCallback2);
            mboundView0.setOnClickListener(mCallback1);
            countDownButton.setOnClickListener(mCallback3);
            ViewAdapters.bindOnCountDownListener(countDownButton, mCallback4);
        }
        if (consumerDrawDirty != 0L) {
            contentView.setViewModel(consumerDrawState);
        }
        if (resultTopDirty != 0L) {
            listView.setButtonViewModel(resultTopState);
        }
        if (viewModelDirty != 0L) {
            ViewAdapters.bindCountDownRunning(countDownButton, buttonActive);
        }
        if (producerResultDirty != 0L) {
            progressView.setViewModel(producerResultState);
        }
        if (drawProfilesDirty != 0L) {
            footerView.setModel(drawProfilesState);
        }
        // Each included binding executes its own pending bindings on every pass, whichever bits
        // were set here.
        executeBindingsOn(listView);
        executeBindingsOn(footerView);
        executeBindingsOn(progressView);
        executeBindingsOn(contentView);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the four included bindings still has
        // unapplied changes.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (progressView.hasPendingBindings()) {
            return true;
        }
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x400 is in every mask in executeBindings, so the next pass
            // refreshes everything without the other bits.
            mDirtyFlags = 1024L;
        }
        listView.invalidateAll();
        footerView.invalidateAll();
        progressView.invalidateAll();
        contentView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeProgressView((ProfileHeaderBinding) object, fieldId);
            case 1:
                return onChangeListView((ProfileGroupBinding) object, fieldId);
            case 2:
                return onChangeViewModelButtonActive((LiveData) object, fieldId);
            case 3:
                return onChangeFooterView((RecyclerBinding4) object, fieldId);
            case 4:
                return onChangeContentView((ButtonBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressView(ProfileHeaderBinding contentView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListView(ProfileGroupBinding footerView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelButtonActive(LiveData buttonActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterView(RecyclerBinding4 progressView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContentView(ButtonBinding3 listView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listView.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
        progressView.setLifecycleOwner(lifecycleOwner);
        contentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each id is the one its setter passes to notifyPropertyChanged; other ids are not set.
        if (7 == variableId) {
            setStateModel((FormState) variable);
        } else if (12 == variableId) {
            setResultModel((VisibilityUiState) variable);
        } else if (24 == variableId) {
            setCountDownState((ButtonViewModel) variable);
        } else if (50 == variableId) {
            setEventCallback((BannerListSetup.BannerListHost) variable);
        } else if (56 == variableId) {
            setCountDownModel((VisibilityState2) variable);
        } else {
            // Unknown ids return false so the caller can tell no setter took the value; a value of
            // the wrong type for a known id fails with ClassCastException.
            return false;
        }
        return true;
    }

    @Override
    public final void setStateModel(FormState ViewModel) {
        this.stateModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    FormState viewModel = this.stateModel;
                    if (viewModel != null) {
                        ActionDispatcher.dispatch(viewModel.getCountDownButtonClickAction());
                    }
                }
            } else {
                FormState viewModel = this.stateModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getResultTextClickAction());
                }
            }
        } else {
            FormState viewModel = this.stateModel;
            if (viewModel != null) {
                ActionDispatcher.dispatch(viewModel.getRootClickAction());
            }
        }
    }

    @Override
    public final void setResultModel(VisibilityUiState consumerDrawState) {
        // Bit 0x200 feeds consumerDrawDirty, so contentView receives this value on the next pass.
        resultModel = consumerDrawState;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public final void setCountDownState(ButtonViewModel resultTopState) {
        // Bit 0x40 feeds resultTopDirty, so listView receives this value on the next pass.
        countDownState = resultTopState;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    @Override
    public final void setEventCallback(BannerListSetup.BannerListHost producerResultState) {
        // Bit 0x80 feeds producerResultDirty, so progressView receives this value on the next
        // pass.
        eventCallback = producerResultState;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public final void setCountDownModel(VisibilityState2 drawProfilesState) {
        // Bit 0x20 feeds drawProfilesDirty, so footerView.setModel receives this value on the next
        // pass.
        countDownModel = drawProfilesState;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(56);
        requestRebind();
    }
}
