/*
 * Binds a ChatScreenState's LiveData values to a progress bar, a header container, a recycler
 * list, a swipe-refresh layout, two texts and a touch-consuming container that holds an included
 * child binding. Each LiveData and the child binding own one bit of mDirtyFlags. Bits are set by
 * onFieldChange, setViewModel or invalidateAll, each followed by a rebind, and executeBindings
 * re-reads and re-applies only the parts whose bits are set. Two clicks, a scroll callback and a
 * refresh callback each dispatch one of the view model's actions through ActionDispatcher. The
 * lifecycle owner, invalidation and pending checks are all passed on to the included binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding6.SwipeRefreshBindings;
import app.binding6.ViewBindingAdapter;
import app.binding6.VisibilityBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.RefreshAdapter;
import app.listeners.ScrollPositionForwarder;
import app.ui.contract.ChatScreenState;
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout;
import co.dalleno.common.ui.widget.TouchConsumeConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import recyclerbinding.RecyclerViewBindingsKt;

import java.util.List;

public final class ProductListBinding3 extends CaptureSessionBinding implements ClickAdapter.Callback, ScrollPositionForwarder.ScrollPositionCallback, RefreshAdapter.Callback {

    /**
     * Nine slots are mapped. The included grid layout is placed inside the view at slot 7, and its
     * child binding is stored at slot 8.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    static {
        sIncludes.setIncludes(7, new String[]{"common_item_product_tag_name_grid_view"}, new int[]{8}, new int[]{app.R.layout.common_item_product_tag_name_grid_view});
    }
    /**
     * Bits 0x1 to 0x100 match localFieldId 0 to 8, one per LiveData, with 0x8 for the included
     * header. Bit 0x200 marks a new viewModel and 0x400 a full invalidate. All access is under the
     * lock on this.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TouchConsumeConstraintLayout touchRoot;
    // listeners
    public final ClickAdapter onRootClick;
    public final ScrollPositionForwarder onTagClick;
    public final RefreshAdapter onSwipeRefresh;
    public final ClickAdapter onRetryClick;

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on so that the included binding's own LiveData is observed under the
        // same lifecycle. Without an owner, LiveData registrations do not deliver updates.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    public ProductListBinding3(DataBindingComponent root, @NonNull View view) {
        // Passing sIncludes makes mapBindings inflate the include's binding into slot 8, which the
        // next constructor casts to RecyclerListBinding7.
        this(root, view, mapBindings(root, view, 9, sIncludes, null));
    }
    private ProductListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ContentLoadingProgressBar) bindings[6]
            , (LinearLayoutCompat) bindings[1]
            , (TextView) bindings[2]
            , (RecyclerListBinding7) bindings[8]
            , (RecyclerView) bindings[5]
            , (NestedSwipeRefreshLayout) bindings[4]
            , (TextView) bindings[3]
            );
        this.progressBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 7, the container around the include, is kept here and not in the base class.
        // executeBindings uses it for the retry click and for the message-list visibility.
        this.touchRoot = (TouchConsumeConstraintLayout) bindings[7];
        this.touchRoot.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        // Registers the include as a child binding, so its pending state is reported by
        // hasPendingBindings and its changes reach onFieldChange as localFieldId 3.
        setContainedBinding(this.includedHeader);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        onTagClick = new ScrollPositionForwarder(this, 3);
        // The ids become the mask values seen by the callbacks. Only onItemClick switches on them,
        // with 1 meaning the subtitle click and 4 the touchRoot click.
        onSwipeRefresh = new RefreshAdapter(this, 2);
        onRootClick = new ClickAdapter(this, 1);
        // All four listeners are assigned before the constructor's invalidateAll, because the
        // first binding pass attaches them.
        onRetryClick = new ClickAdapter(this, 4);
        // Invalidate through binding engine.
        invalidateAll();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include counts as pending here, because executeBindings flushes
        // the include too.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateLiveDataRegistration in executeBindings,
        // except slot 3, which comes from setContainedBinding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSendButtonState((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelTypingIndicator((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelFooterVisibility((LiveData) object, fieldId);
            case 3 :
                return onChangeIncludedHeader((RecyclerListBinding7) object, fieldId);
            case 4 :
                return onChangeViewModelHeaderText((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelFooterText((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelHeaderVisibility((LiveData) object, fieldId);
            case 7 :
                return onChangeViewModelReadReceipt((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelMessageList((LiveData) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole object
    private boolean onChangeViewModelSendButtonState(LiveData ViewModelSendButtonState, int fieldId) {
        // Only a whole-object change sets the bit. Returning true asks the engine to schedule a
        // rebind, and any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTypingIndicator(LiveData ViewModelTypingIndicator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooterVisibility(LiveData ViewModelFooterVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 lies outside every read mask in executeBindings. An include-only change therefore
     * does nothing here except reach executeBindingsOn.
     */
    private boolean onChangeIncludedHeader(RecyclerListBinding7 IncludedHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderText(LiveData ViewModelHeaderText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooterText(LiveData ViewModelFooterText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderVisibility(LiveData ViewModelHeaderVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReadReceipt(MutableLiveData ViewModelReadReceipt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageList(LiveData ViewModelMessageList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a LiveData change during
            // this pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSendButtonStateGetValueBoolean = false;
        boolean viewModelTypingIndicatorGetValueBoolean = false;
        CharSequence viewModelFooterVisibilityGetValue = null;
        List viewModelHeaderTextGetValue = null;
        CharSequence viewModelFooterTextGetValue = null;
        boolean viewModelHeaderVisibilityGetValueBoolean = false;
        int viewModelHeaderVisibilityGetValueViewVISIBLEViewGONE = 0;
        boolean viewModelReadReceiptGetValueBoolean = false;
        boolean viewModelMessageListGetValueBoolean = false;
        int viewModelMessageListGetValueViewVISIBLEViewGONE = 0;
        // The view model is read once into a local, so all blocks of this pass use the same
        // instance even if setViewModel runs at the same time.
        ChatScreenState viewModel = this.viewModel;

        // 0x7f7 covers every bit except 0x8. When only the included header changed, all LiveData
        // reads are skipped.
        if ((dirtyFlags & 0x7f7L) != 0) {
            // Each block's mask is its own bit plus 0x200 and 0x400. For example, headerVisibility
            // changing gives 0x40, and only the 0x640 block and its setter run.
            if ((dirtyFlags & 0x601L) != 0) {
                LiveData viewModelSendButtonState = null;
                if (viewModel != null) {
                    // read viewModel.sendButtonState
                    viewModelSendButtonState = viewModel.getSendButtonState();
                }
                // Points slot 0 at the current LiveData, replacing the observer on any previous
                // one. A null LiveData, as when there is no view model, leaves the slot
                // unobserved.
                updateLiveDataRegistration(0, viewModelSendButtonState);
                // safeUnbox turns a missing LiveData or a null value into false, so the progress
                // flag is false until a true value arrives.
                viewModelSendButtonStateGetValueBoolean = ViewDataBinding.safeUnbox(viewModelSendButtonState != null ? (Boolean) viewModelSendButtonState.getValue() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData viewModelTypingIndicator = null;
                if (viewModel != null) {
                    // read viewModel.typingIndicator
                    viewModelTypingIndicator = viewModel.getTypingIndicator();
                }
                updateLiveDataRegistration(1, viewModelTypingIndicator);
                viewModelTypingIndicatorGetValueBoolean = ViewDataBinding.safeUnbox(viewModelTypingIndicator != null ? (Boolean) viewModelTypingIndicator.getValue() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                LiveData viewModelFooterVisibility = null;
                if (viewModel != null) {
                    // read viewModel.footerVisibility
                    viewModelFooterVisibility = viewModel.getFooterVisibility();
                }
                updateLiveDataRegistration(2, viewModelFooterVisibility);
                if (viewModelFooterVisibility != null) {
                    // Values that are not boolean stay null when the LiveData or the view model is
                    // missing, and the setters below receive that null.
                    viewModelFooterVisibilityGetValue = (CharSequence) viewModelFooterVisibility.getValue();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                LiveData viewModelHeaderText = null;
                if (viewModel != null) {
                    // read viewModel.headerText
                    viewModelHeaderText = viewModel.getHeaderText();
                }
                updateLiveDataRegistration(4, viewModelHeaderText);
                if (viewModelHeaderText != null) {
                    viewModelHeaderTextGetValue = (List) viewModelHeaderText.getValue();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                LiveData viewModelFooterText = null;
                if (viewModel != null) {
                    // read viewModel.footerText
                    viewModelFooterText = viewModel.getFooterText();
                }
                updateLiveDataRegistration(5, viewModelFooterText);
                if (viewModelFooterText != null) {
                    viewModelFooterTextGetValue = (CharSequence) viewModelFooterText.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData viewModelHeaderVisibility = null;
                if (viewModel != null) {
                    // read viewModel.headerVisibility
                    viewModelHeaderVisibility = viewModel.getHeaderVisibility();
                }
                updateLiveDataRegistration(6, viewModelHeaderVisibility);
                viewModelHeaderVisibilityGetValueBoolean = ViewDataBinding.safeUnbox(viewModelHeaderVisibility != null ? (Boolean) viewModelHeaderVisibility.getValue() : null);
                if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModelHeaderVisibilityGetValueBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read viewModelHeaderVisibilityGetValueBoolean ? View.VISIBLE : View.GONE
                viewModelHeaderVisibilityGetValueViewVISIBLEViewGONE = ((viewModelHeaderVisibilityGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x680L) != 0) {
                LiveData viewModelReadReceipt = null;
                if (viewModel != null) {
                    // read viewModel.readReceipt
                    viewModelReadReceipt = viewModel.getReadReceipt();
                }
                updateLiveDataRegistration(7, viewModelReadReceipt);
                viewModelReadReceiptGetValueBoolean = ViewDataBinding.safeUnbox(viewModelReadReceipt != null ? (Boolean) viewModelReadReceipt.getValue() : null);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData viewModelMessageList = null;
                if (viewModel != null) {
                    // read viewModel.messageList
                    viewModelMessageList = viewModel.getMessageList();
                }
                updateLiveDataRegistration(8, viewModelMessageList);
                viewModelMessageListGetValueBoolean = ViewDataBinding.safeUnbox(viewModelMessageList != null ? (Boolean) viewModelMessageList.getValue() : null);
                if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModelMessageListGetValueBoolean) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read viewModelMessageListGetValueBoolean ? View.VISIBLE : View.GONE
                viewModelMessageListGetValueViewVISIBLEViewGONE = ((viewModelMessageListGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x601L) != 0) {
            VisibilityBindingAdapter.setProgressVisible(this.progressBar, viewModelSendButtonStateGetValueBoolean);
        }
        // Setup that does not depend on data runs only on a full invalidate, so listeners and the
        // fixed-size flag are attached once and not on every change.
        if ((dirtyFlags & 0x400L) != 0) {
            this.touchRoot.setOnClickListener(this.onRetryClick);
            RecyclerViewBindingsKt.hasFixedSize(this.recyclerView);
            RecyclerViewBindingsKt.addItemScrollCallback(this.recyclerView, this.onTagClick);
            SwipeRefreshBindings.setSwipeRefreshListener(this.refreshLayout, this.onSwipeRefresh);
            this.subtitleView.setOnClickListener(this.onRootClick);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // The message-list flag drives two views. It sets touchRoot's visibility and the
            // activated state of subtitleView.
            this.touchRoot.setVisibility(viewModelMessageListGetValueViewVISIBLEViewGONE);
            ViewBindingAdapter.setActivated(this.subtitleView, viewModelMessageListGetValueBoolean);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.container.setVisibility(viewModelHeaderVisibilityGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelFooterVisibilityGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // The list from the headerText LiveData is handed to setupList, and it is null while
            // that LiveData or its value is missing.
            RecyclerViewBindingsKt.setupList(this.recyclerView, viewModelHeaderTextGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            ViewBindingAdapter.setVisibleFlag(this.recyclerView, viewModelTypingIndicatorGetValueBoolean);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            SwipeRefreshBindings.setSwipeRefreshing(this.refreshLayout, viewModelReadReceiptGetValueBoolean);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelFooterTextGetValue);
        }
        // Runs on every pass, whatever the bits, so the include applies its own pending changes
        // together with this binding.
        executeBindingsOn(this.includedHeader);
    }
    // callback impls
    @Override
    public final void onItemClick(int mask, View callbackArg_0) {
        // Mask 4 is the touchRoot listener and dispatches the scroll controller action. Mask 1 is
        // the subtitle listener and dispatches the attachment flow. With no view model the click
        // is dropped.
        switch(mask) {
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ChatScreenState viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ActionDispatcher.dispatch(viewModel.getScrollController());
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                ChatScreenState viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ActionDispatcher.dispatch(viewModel.getAttachmentFlow());
                }
                break;
            }
        }
    }
    @Override
    public final void onScrollPosition(int mask, int arg) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ChatScreenState viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ActionDispatcher.dispatch(viewModel.getUploadProgress());
        }
    }
    @Override
    public final void onRefreshRequested() {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ChatScreenState viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ActionDispatcher.dispatch(viewModel.getInputRequest());
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment to 0x400 is enough, because every read and setter mask includes
                // 0x400 and one pass refreshes everything.
                mDirtyFlags = 0x400L;
        }
        // The include is invalidated as well, since its bit 0x8 does not make it rebind its own
        // views.
        includedHeader.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 7 is the viewModel property id, the same id passed to notifyPropertyChanged.
        if (7 == variableId) {
            setViewModel((ChatScreenState) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(ChatScreenState ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 lies in every LiveData block's mask. The next pass therefore reads each
            // LiveData again from the new model and moves all nine observations to it.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }
}
