/*
 * Binds a searchable list screen (title bar, search field, action button, message text, progress
 * bar and RecyclerView) to a ContentViewModel. Four LiveData from the model each own one observer
 * slot and one dirty bit. setViewModel marks all four for re-reading, while a single LiveData
 * change re-reads only its own. Title bar clicks, action button clicks and search text edits
 * return through callback objects into onItemClick and onIndexedTextChanged, which forward them to
 * the model's event sources via ActionDispatcher.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding6.TitleBarBindings;
import app.binding6.VisibilityBindingAdapter;
import app.listeners.ClickAdapter;
import app.listeners.TextChangeForwarder;
import app.lifecycle3.ActionDispatcher;
import app.ui.contract.ContentViewModel;
import androidx.lifecycle.MutableLiveData;
import recyclerbinding.RecyclerViewBindingsKt;
import show.grip.presentation.shared.view.TitleBar;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ScreenWithTitleBinding extends SearchListBinding implements ClickAdapter.Callback,
    TextChangeForwarder.TextChangeCallback {
  /**
   * Maps three view ids without binding expressions to slots 7 to 9, which the constructor reads
   * into locals.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131363690, 7);
    sViewsWithIds.put(2131363681, 8);
    sViewsWithIds.put(2131363686, 9);
  }

  public final ClickAdapter mCallback1;

  public final TextChangeForwarder mCallback3;

  public final ClickAdapter mCallback2;

  /**
   * Bits 0x1 background, 0x2 items, 0x4 loading and 0x8 message match observer slots 0 to 3; 0x10
   * marks a model set and 0x20 a full invalidation. It starts at -1 until the constructor's
   * invalidateAll sets 32.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView messageText;

  public ScreenWithTitleBinding(DataBindingComponent bindingBindingComponent, @NonNull View root) {
    // Ten binding slots and no includes.
    this(bindingBindingComponent, root, mapBindings(bindingBindingComponent, root, 10, null, sViewsWithIds));
  }

  private ScreenWithTitleBinding(DataBindingComponent bindingBindingComponent, View root, Object[] bindings) {
    super(bindingBindingComponent, root, (ContentLoadingProgressBar)bindings[6], (EditText)bindings[3], (RecyclerView)bindings[5], (AppCompatButton)bindings[4], (TitleBar)bindings[1]);
    TextView headerText = (TextView)bindings[8];
    Space spanView = (Space)bindings[9];
    TextView titleText = (TextView)bindings[7];

    this.progressBar.setTag(null);
    this.searchField.setTag(null);
    this.recyclerView.setTag(null);
    this.actionButton.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    this.messageText = (TextView)bindings[2];
    this.messageText.setTag(null);
    this.titleBar.setTag(null);

    setRootTag(root);
    // Id 3 routes the action button to the actionButtonClicks branch, id 1 routes the title bar's
    // left click to titleBarClicks, and id 2 goes to the search text watcher.
    mCallback1 = new ClickAdapter(this, 3);
    mCallback2 = new ClickAdapter(this, 1);
    mCallback3 = new TextChangeForwarder(this, 2);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long oldDirtyFlags;
    // Snapshot and clear under the lock; bits set during the pass survive for the next one.
    synchronized(this) {
      oldDirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    ContentViewModel viewModel = this.viewModel;

    Drawable background;
    List items;
    boolean loading;
    CharSequence charSequence;
    // Example: a new message value sets 0x8, so only the 0x38 branch runs. The other values fall
    // to their defaults, but their apply blocks below test the same masks and stay skipped.
    if ((oldDirtyFlags & 0x3fL) !=0l) {
        if ((oldDirtyFlags & 0x31L) != 0l) {
            LiveData backgroundData = viewModel != null ? viewModel.getButtonBackground() : null;
            // Registering slot 0 moves the observer to the current LiveData, so a later value
            // change calls onFieldChange with localFieldId 0.
            updateLiveDataRegistration(0, backgroundData);
            background = backgroundData != null ? (Drawable) backgroundData.getValue() : null;
        } else {
            background = null;
        }
        if ((oldDirtyFlags & 0x32L) != 0l) {
            LiveData itemsData = viewModel != null ? viewModel.getItems() : null;
            updateLiveDataRegistration(1, itemsData);
            items = itemsData != null ? (List) itemsData.getValue() : null;
        } else {
            items = null;
        }
        if ((oldDirtyFlags & 0x34L) != 0l) {
            LiveData loadingData = viewModel != null ? viewModel.isLoading() : null;
            updateLiveDataRegistration(2, loadingData);
            // safeUnbox maps null to false, so the progress bar is hidden when there is no model
            // or no value.
            loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
        } else {
            loading = false;
        }
        if ((oldDirtyFlags & 0x38L) != 0l) {
            LiveData messageData = viewModel != null ? viewModel.getMessage() : null;
            updateLiveDataRegistration(3, messageData);
            charSequence = messageData != null ? (CharSequence) messageData.getValue() : null;
        } else {
            charSequence = null;
        }
    } else {
        charSequence = null;
        background = null;
        items = null;
        loading = false;
    }

    if ((oldDirtyFlags & 0x34L) != 0l) {
        VisibilityBindingAdapter.setProgressVisible(progressBar, loading);
    }

    // Listeners are attached only on invalidateAll (0x20); they read viewModel when fired, so a
    // model swap needs no rebinding.
    if ((oldDirtyFlags & 0x20L) != 0l) {
        // Only the on-changed hook gets a callback; the before and after hooks stay null.
        TextViewBindingAdapter.setTextWatcher(searchField, null, mCallback3, null, null);
        actionButton.setOnClickListener(mCallback1);
        TitleBarBindings.setTitleBarLeftClick(titleBar, mCallback2);
    }

    if ((oldDirtyFlags & 0x32L) !=0l) {
        RecyclerViewBindingsKt.setupList(recyclerView, items);
    }

    if ((oldDirtyFlags & 0x31L) != 0l) {
        actionButton.setBackground(background);
    }

    if ((oldDirtyFlags & 0x38L) != 0l) {
        TextViewBindingAdapter.setText(messageText, charSequence);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // With no includes, pending work depends only on this binding's own bits.
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }

    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x20 is in 0x3f and in the listener mask, so the next pass re-reads all LiveData and
        // reattaches the listeners.
        mDirtyFlags = 32L;
    }

    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean valueSet = false;

    // Each slot sets 1 << localFieldId, and only fieldId 0 counts as a change.
    switch (localFieldId) {
        case 0: ;
            LiveData liveData = (LiveData) object;

            switch (fieldId) {
                case 0: ;
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    valueSet = true;
                    break;
            }
            break;

        case 1: ;
            liveData = (LiveData) object;

            switch (fieldId) {
                case 0: ;
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    valueSet = true;
                    break;
            }
            break;

        case 2: ;
            // Slot 2 is cast to MutableLiveData rather than LiveData; it only sets bit 0x4.
            MutableLiveData loadingState = (MutableLiveData) object;

            switch (fieldId) {
                case 0: ;
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 0x4;
                    }
                     valueSet = true;
                    break;
            }
            break;

        case 3: ;
            liveData = (LiveData) object;

            switch (fieldId) {
                case 0: ;
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 0x8;
                    }
                     valueSet = true;
                    break;
            }
    }

    return valueSet;
  }

  @Override
  public final boolean setVariable(int variableId, Object object) {
    // Only property id 7 is accepted; setViewModel notifies the same id.
    if (7 == variableId) {
      this.setViewModel((ContentViewModel) object);
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(ContentViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
     // 0x10 is part of all four read masks, so every LiveData is fetched from the new model and
     // re-registered.
     mDirtyFlags = mDirtyFlags | 0x10;
    }
    notifyPropertyChanged(7);
    requestRebind();
  }

  @Override
  public final void onIndexedTextChanged(int updateId, CharSequence text) {
    // updateId is ignored; each text change goes to getSearchTextChanges whenever a model is set.
    ContentViewModel viewModelVar = this.viewModel;
    if (viewModelVar != null) {
      ActionDispatcher.dispatchValue(viewModelVar.getSearchTextChanges(), text);
    }
  }

  @Override
  public final void onItemClick(int callbackId, View sourceView) {
    // No ClickAdapter here carries id 2, which belongs to the text forwarder; unknown ids do
    // nothing.
    switch (callbackId) {
    case 1: ;
        ContentViewModel contentViewModel = this.viewModel;
        if (contentViewModel != null) {
         ActionDispatcher.dispatch(contentViewModel.getTitleBarClicks());
        }
        break;
    case 3: ;
        ContentViewModel contentViewModel1 = this.viewModel;
        if (contentViewModel1 != null) {
         ActionDispatcher.dispatch(contentViewModel1.getActionButtonClicks());
        }
    }
  }
}
