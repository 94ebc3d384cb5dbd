/*
 * Binds a streaming control panel to an ErrorModel view model. Five buttons forward clicks to the
 * model's start, retry, switch, stop and report handlers. playButton's activated state follows one
 * LiveData, the root layout's visible flag another, and the live type sets opposite flags on a
 * live group and a test group. The included binding includedBar is wired in as a child: it gets
 * the same view model, lifecycle owner, invalidation and pending check, and it runs at the end of
 * every pass. Each change to the three LiveData inputs sets one dirty bit that executeBindings()
 * matches against per-view masks.
 */
package app.ui.binding;

import show.grip.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.binding6.ViewBindingAdapter;
import app.listeners.ClickAdapter;
import show.grip.domain.model.LiveType;
import errors.ErrorModel;

public final class StreamControlBinding extends ToolbarActionsBinding implements ClickAdapter.Callback{

    /**
     * Declares binding slot 8, inside the root at slot 0, as an included layout, so mapBindings
     * creates its binding rather than returning a plain view.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-only views get slots 9–13. Together with the root, the seven other mapped views and the
     * include, this fills all 14 slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public final ClickAdapter retryCallback;
    public final ClickAdapter stopCallback;
    public final ClickAdapter startCallback;
    public final ClickAdapter reportCallback;
    public final ClickAdapter switchCallback;
    @NonNull
    public final Group liveGroup;
    @NonNull
    public final Group testGroup;
    /**
     * 0x1 is visible, 0x2 switch active, 0x4 live type, 0x8 the included binding, 0x10 a new view
     * model and 0x20 the initial pass.
     */
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"grip_streaming_network_check_view"}, new int[]{8}, new int[]{R.layout.grip_streaming_network_check_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.testLiveController, 10);
        sViewsWithIds.put(R.id.testType, 11);
        sViewsWithIds.put(R.id.userName3, 12);
        sViewsWithIds.put(R.id.type, 13);
    }

    public StreamControlBinding(DataBindingComponent subcomponent, @NonNull View root) {
        this(subcomponent, root, ViewDataBinding.mapBindings(subcomponent, root, 14, sIncludes, sViewsWithIds));
    }

    // The bindings must be mapped before the super constructor runs.
    private StreamControlBinding(DataBindingComponent subcomponent, View root, Object[] bindings) {
        // The superclass receives the buttons (slots 1, 2, 5, 6, 7), the text views at slots 10–13
        // and the included binding at slot 8.
        super(subcomponent, root, (ImageButton) bindings[1], (ImageButton) bindings[2], (ImageButton) bindings[5],
                (TextView) bindings[11], (TextView) bindings[10], (LabelBinding3) bindings[8],
                (AppCompatButton) bindings[6], (ImageButton) bindings[7], (TextView) bindings[13],
                (TextView) bindings[12]);
        // All bits set, so the first executeBindings() treats every input as changed and fills every view.
        mDirtyFlags = -1L;
        ImageView divider = (ImageView) bindings[9];
        backButton.setTag(null);
        nextButton.setTag(null);
        playButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        liveGroup = (Group) bindings[3];
        liveGroup.setTag(null);
        testGroup = (Group) bindings[4];
        testGroup.setTag(null);
        // Registers this binding as the included binding's container, so the child's rebind
        // requests are routed through this parent.
        ViewDataBinding mContainingBinding =includedBar;
        if (!(mContainingBinding == null)) {
            setContainedBinding(mContainingBinding);
        }
        actionButton.setTag(null);
        moreButton.setTag(null);
        setRootTag(root);
        // Each adapter carries its source id back to onItemClick. The fields are named after the
        // handler their id selects, which differs from the button each is installed on.
        retryCallback = new ClickAdapter(this, 2);
        stopCallback = new ClickAdapter(this, 4);
        startCallback = new ClickAdapter(this, 1);
        reportCallback = new ClickAdapter(this, 5);
        switchCallback = new ClickAdapter(this, 3);
        // invalidateAll() runs last, after every callback field is assigned, because executeBindings() installs those
        // callbacks.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // As installed in executeBindings(): backButton calls start, nextButton retry, playButton
        // switch, actionButton stop and moreButton report. Every case does nothing without a view
        // model.
        switch (sourceId) {
            case 1: {
                // viewModel != null
                ErrorModel viewModelFetch = viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModelFetch) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelFetch.onStartClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                ErrorModel viewModelFetch = viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModelFetch) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelFetch.onRetryClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                ErrorModel viewModelFetch = viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModelFetch) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelFetch.onSwitchClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                ErrorModel viewModelFetch = viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModelFetch) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelFetch.onStopClick();
                }
                break;
            }
            case 5: {
                // viewModel != null
                ErrorModel viewModelFetch = viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModelFetch) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelFetch.onReportClick();
                }
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0–2 match updateLiveDataRegistration() in executeBindings(); slot 3 carries
        // changes from the included binding.
        switch (localFieldId) {
            case 0: {
                return onChangeVisible((LiveData) object, fieldId);
            }
            case 1: {
                return onChangeSwitchActive((LiveData) object, fieldId);
            }
            case 2: {
                return onChangeLiveType((LiveData) object, fieldId);
            }
            case 3: {
                return onChangeIncludedBar((LabelBinding3) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeVisible(LiveData viewModelIsVisible, int fieldId) {
        // Only whole-object notifications set the bit; other field ids return false and cause no
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSwitchActive(LiveData viewModelSwitchActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveType(LiveData viewModelLiveType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedBar(LabelBinding3 module, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // 0x8 appears in no mask in executeBindings(); the included binding is executed on
                // every pass regardless.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ErrorModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // A new view model invalidates every value read from it, so 0x10 is part of each read
            // mask in executeBindings().
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorModel viewModelFetch = viewModel;
        boolean viewModelIsVisibleValue;
        boolean viewModelSwitchActiveValue;
        boolean viewModelNotTestType;
        boolean viewModelTestType;
        // 0x37 covers the three LiveData bits plus 0x10 and 0x20. A change in the included binding
        // alone (0x8) skips every read and every apply step here and only runs executeBindingsOn
        // at the end.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData viewModelIsVisible;
                if (viewModelFetch != null) {
                    viewModelIsVisible = viewModelFetch.isVisible();
                } else {
                    viewModelIsVisible = null;
                }
                // Re-registers slot 0 against the current LiveData, so changes to it come back
                // through onFieldChange case 0. A null value is passed when there is no view model.
                updateLiveDataRegistration(0, viewModelIsVisible);
                // A null view model, LiveData or value each gives false, which is then passed to
                // setVisibleFlag for rootLayout.
                viewModelIsVisibleValue = ViewDataBinding.safeUnbox(viewModelIsVisible != null ? (Boolean) viewModelIsVisible.getValue() : null);
            } else {
                viewModelIsVisibleValue = false;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData viewModelSwitchActive;
                if (viewModelFetch != null) {
                    viewModelSwitchActive = viewModelFetch.isSwitchActive();
                } else {
                    viewModelSwitchActive = null;
                }
                updateLiveDataRegistration(1, viewModelSwitchActive);
                // Same unboxing: the result is false unless the LiveData holds true.
                viewModelSwitchActiveValue = ViewDataBinding.safeUnbox(viewModelSwitchActive != null ? (Boolean) viewModelSwitchActive.getValue() : null);
            } else {
                viewModelSwitchActiveValue = false;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData viewModelLiveType;
                if (viewModelFetch != null) {
                    viewModelLiveType = viewModelFetch.getLiveType();
                } else {
                    viewModelLiveType = null;
                }
                updateLiveDataRegistration(2, viewModelLiveType);
                LiveType viewModelLiveTypeValue;
                if (viewModelLiveType != null) {
                    viewModelLiveTypeValue = (LiveType) viewModelLiveType.getValue();
                } else {
                    viewModelLiveTypeValue = null;
                }
                // Example: a null live type counts as not a test, so liveGroup receives true and
                // testGroup false; a test type flips both.
                if (viewModelLiveTypeValue != null) {
                    viewModelTestType = viewModelLiveTypeValue.isTestType();
                } else {
                    viewModelTestType = false;
                }
                viewModelNotTestType = !viewModelTestType;
            } else {
                // These defaults are never applied, because the group updates below test the same
                // 0x34 mask.
                viewModelNotTestType = false;
                viewModelTestType = false;
            }
        } else {
            viewModelIsVisibleValue = false;
            viewModelSwitchActiveValue = false;
            viewModelNotTestType = false;
            viewModelTestType = false;
        }
        // Click listeners are installed only on the initial pass (0x20), set by invalidateAll().
        if ((dirtyFlags & 0x20L) != 0) {
            backButton.setOnClickListener(startCallback);
            nextButton.setOnClickListener(retryCallback);
            playButton.setOnClickListener(switchCallback);
            actionButton.setOnClickListener(stopCallback);
            moreButton.setOnClickListener(reportCallback);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The activated state is false when there is no view model or the LiveData holds no
            // true value.
            ViewBindingAdapter.setActivated(playButton, viewModelSwitchActiveValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapter.setVisibleFlag(rootLayout, viewModelIsVisibleValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.setVisibleFlag(liveGroup, viewModelNotTestType);
            ViewBindingAdapter.setVisibleFlag(testGroup, viewModelTestType);
        }
        // The included binding gets the same ErrorModel, possibly null, whenever the view model is
        // replaced or on the first pass.
        if ((dirtyFlags & 0x30L) != 0) {
            includedBar.setViewModel(viewModelFetch);
        }
        // Runs the included binding's own pending updates on every pass, after this binding's
        // views, whether or not any bit here is set.
        executeBindingsOn(includedBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller that flushes pending
        // bindings covers both.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets rather than ORs; 0x20 is inside every read mask, so the next pass refreshes all
            // views and installs the click listeners.
            mDirtyFlags = 0x20L;
        }
        // Invalidates the included binding too, so its next execution, run from executeBindings(),
        // refreshes all of its views.
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the same owner so that its own LiveData observers follow the
        // same lifecycle.
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 7 is accepted, the id that setViewModel() also sends through
        // notifyPropertyChanged(); other ids return false.
        if (variableId == 7) {
            setViewModel((ErrorModel) value);
            return true;
        }
        return false;
    }

}
