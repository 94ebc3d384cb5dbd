/*
 * Binds a form to an EditorState: a title bar, title and subtitle text, two text inputs, a submit
 * button and a progress bar. Four LiveData values from the state (loading, title, submit enabled,
 * title visible) are observed in local field slots 0 to 3. A change in one of them sets its own
 * dirty bit through onFieldChange, and executeBindings then re-reads only the values whose bits
 * are set. Clicks and text edits come back through five forwarders, each with a source id that
 * onItemClick or onIndexedTextChanged routes to the matching EditorState method.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.listeners.ClickAdapter;
import app.listeners.TextChangeForwarder;
import app.binding6.TitleBarBindings;
import app.binding6.ViewBindingAdapter;
import app.binding6.VisibilityBindingAdapter;
import app.ui.contract.EditorState;
import androidx.databinding.adapters.TextViewBindingAdapter;

import show.grip.presentation.shared.view.TitleBar;

public final class LoginFormBinding extends EditFormBinding implements ClickAdapter.Callback, TextChangeForwarder.TextChangeCallback
{
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x8 follow the loading, title, submit-enabled and title-visible LiveData, 0x10
     * marks a new EditorState and 0x20 a full rebind.
     */
    public long mDirtyFlags;
    /**
     * Source id 5: clicks on the subtitle text, routed to onSubtitleClick.
     */
    public final ClickAdapter mCallback1;
    /**
     * Source id 3: text changes in the main input, routed to onInputChanged.
     */
    public final TextChangeForwarder mCallback2;
    /**
     * Source id 1: the title bar's left button, routed to onBackClick.
     */
    public final ClickAdapter mCallback3;
    /**
     * Source id 2: text changes in the confirm input, routed to onConfirmInputChanged.
     */
    public final TextChangeForwarder mCallback4;
    /**
     * Source id 4: the submit button, routed to onSubmitClick.
     */
    public final ClickAdapter mCallback5;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(2131363121, 8);
        // Slots 8 and 9 hold two TextViews found by id, and neither is bound to data.
        LoginFormBinding.sViewsWithIds.put(2131363122, 9);
    }
    
    public LoginFormBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings fills ten slots, which the private constructor unpacks by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, LoginFormBinding.sViewsWithIds));
    }
    
    private LoginFormBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (ContentLoadingProgressBar)array[7], (TextView)array[4], (TextView)array[6], (AppCompatButton)array[5], (EditText)array[3], (TitleBar)array[1], (EditText)array[2]);
        // invalidateAll below replaces this -1 with 0x20 before any binding pass.
        this.mDirtyFlags = -1L;
        final TextView label8 = (TextView)array[8];
        final TextView label9 = (TextView)array[9];
        this.progressBar.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.submitButton.setTag((Object)null);
        ((NestedScrollView)array[0]).setTag((Object)null);
        this.inputField.setTag((Object)null);
        this.titleBar.setTag((Object)null);
        this.confirmInput.setTag((Object)null);
        this.setRootTag(view);
        this.mCallback1 = new ClickAdapter(this, 5);
        this.mCallback2 = new TextChangeForwarder(this, 3);
        this.mCallback3 = new ClickAdapter(this, 1);
        this.mCallback4 = new TextChangeForwarder(this, 2);
        this.mCallback5 = new ClickAdapter(this, 4);
        this.invalidateAll();
    }
    
    @Override
    public final void onIndexedTextChanged(final int sourceId, final CharSequence charSequence) {
        if (sourceId == 2) {
            final EditorState viewModel = this.editorState;
            if (viewModel != null) {
                viewModel.onConfirmInputChanged(charSequence);
            }
        }
        else if (sourceId == 3) {
            final EditorState viewModel = this.editorState;
            if (viewModel != null) {
                viewModel.onInputChanged(charSequence);
            }
        }
    }
    
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under the lock keeps bits set by a LiveData change
            // during the pass for the next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final EditorState viewModel = this.editorState;
        CharSequence charSequence;
        boolean submitEnabled;
        boolean titleVisible;
        boolean loading;
        // 0x3F is every bit this class sets. With none set, all values stay at their null or false
        // defaults and nothing below is written.
        if ((0x3FL & mDirtyFlags) != 0x0L) {
            // Each value has its own mask: its LiveData bit plus 0x10 and 0x20, e.g. 0x31 for
            // loading. When only the title LiveData changes the flags are 0x2, so only the 0x32
            // branches run, and the progress bar, submit button and title visibility are left
            // alone.
            if ((mDirtyFlags & 0x31L) != 0x0L) {
                LiveData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.getLoading();
                }
                else {
                    loadingData = null;
                }
                // Registering in slot 0 makes later changes of this LiveData call onFieldChange
                // with localFieldId 0, once the binding has a lifecycle owner. Passing null drops
                // the earlier observer, so a new or null EditorState stops updates from the old
                // one.
                this.updateLiveDataRegistration(0, loadingData);
                // safeUnbox turns a null value into false, so the progress bar stays hidden until
                // loading holds true.
                loading = ViewDataBinding.safeUnbox((Boolean)((loadingData != null) ? loadingData.getValue() : null));
            }
            else {
                loading = false;
            }
            if ((mDirtyFlags & 0x32L) != 0x0L) {
                LiveData titleData;
                if (viewModel != null) {
                    titleData = viewModel.getTitle();
                }
                else {
                    titleData = null;
                }
                this.updateLiveDataRegistration(1, titleData);
                if (titleData != null) {
                    // A null title value clears the title text.
                    charSequence = (CharSequence)titleData.getValue();
                }
                else {
                    charSequence = null;
                }
            }
            else {
                charSequence = null;
            }
            if ((mDirtyFlags & 0x34L) != 0x0L) {
                LiveData enabledData;
                if (viewModel != null) {
                    enabledData = viewModel.getSubmitEnabled();
                }
                else {
                    enabledData = null;
                }
                this.updateLiveDataRegistration(2, enabledData);
                // A missing enabled value unboxes to false, so the submit button stays disabled.
                submitEnabled = ViewDataBinding.safeUnbox((Boolean)((enabledData != null) ? enabledData.getValue() : null));
            }
            else {
                submitEnabled = false;
            }
            if ((mDirtyFlags & 0x38L) != 0x0L) {
                LiveData visibleData;
                if (viewModel != null) {
                    visibleData = viewModel.getTitleVisible();
                }
                else {
                    visibleData = null;
                }
                this.updateLiveDataRegistration(3, visibleData);
                // A missing visibility value unboxes to false, which hides the title.
                titleVisible = ViewDataBinding.safeUnbox((Boolean)((visibleData != null) ? visibleData.getValue() : null));
            }
            else {
                titleVisible = false;
            }
        }
        else {
            charSequence = null;
            titleVisible = false;
            submitEnabled = false;
            loading = false;
        }
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            VisibilityBindingAdapter.setProgressVisible(this.progressBar, loading);
        }
        if ((mDirtyFlags & 0x32L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, charSequence);
        }
        if ((mDirtyFlags & 0x38L) != 0x0L) {
            ViewBindingAdapter.setVisibleFlag(this.titleText, titleVisible);
        }
        // Listeners and text watchers are attached only on a full rebind. They look up editorState
        // when an event arrives, so a later setEditorState needs no re-attach.
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            this.subtitleText.setOnClickListener(this.mCallback1);
            this.submitButton.setOnClickListener(this.mCallback5);
            // The forwarder goes in the on-text-changed position; the before, after and
            // inverse-binding slots are left null.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, this.mCallback2, null, null);
            TitleBarBindings.setTitleBarLeftClick(this.titleBar, this.mCallback3);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, this.mCallback4, null, null);
        }
        if ((mDirtyFlags & 0x34L) != 0x0L) {
            ViewBindingAdapter.setViewEnabled(this.submitButton, submitEnabled);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        boolean b2;
        boolean b = b2 = false;
        switch (localFieldId) {
            default: {
                b2 = b;
                return b2;
            }
            case 0: {
                final LiveData liveData = (LiveData)o;
                b2 = b;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x1L;
                        return true;
                    }
                }
                break;
            }
            case 1: {
                final LiveData liveData2 = (LiveData)o;
                b2 = b;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x2L;
                        return true;
                    }
                }
                break;
            }
            case 2: {
                final LiveData liveData3 = (LiveData)o;
                b2 = b;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        return true;
                    }
                }
                break;
            }
            case 3: {
                final LiveData liveData4 = (LiveData)o;
                b2 = b;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x8L;
                        return true;
                    }
                }
                break;
            }
        }
        return b2;
    }
    
    @Override
    public final boolean setVariable(int variableId, final Object value) {
        if (7 == variableId) {
            this.setEditorState((EditorState)value);
            return true;
        }
        return false;
    }
    
    @Override
    public final void setEditorState(final EditorState model) {
        this.editorState = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(7);
        this.requestRebind();
    }
    
    @Override
    public final void onItemClick(final int sourceId, final View view) {
        if (sourceId != 1) {
            if (sourceId != 4) {
                if (sourceId == 5) {
                    final EditorState viewModel = this.editorState;
                    if (viewModel != null) {
                        viewModel.onSubtitleClick();
                    }
                }
            }
            else {
                final EditorState viewModel2 = this.editorState;
                if (viewModel2 != null) {
                    viewModel2.onSubmitClick();
                }
            }
        }
        else {
            final EditorState viewModel3 = this.editorState;
            if (viewModel3 != null) {
                viewModel3.onBackClick();
            }
        }
    }
}
