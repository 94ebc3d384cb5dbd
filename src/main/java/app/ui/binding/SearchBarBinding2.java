/*
 * Keeps an edit text and the view model's editor-text LiveData in step. executeBindings() shows
 * the LiveData value and registers it as observed field 0, so each new value sets bit 0 and
 * schedules another pass. In the other direction, typed text, editor actions, focus changes and
 * clicks on the two image buttons reach the model through five listener adapters; their ids tell
 * onItemClick() which button fired. Listeners are attached only on a full invalidation, while the
 * text and the searchButton visibility are refreshed on any dirty bit.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.binding6.EditTextBindingAdapter;
import app.binding6.ViewBindingAdapter;
import app.listeners.ClickAdapter;
import app.listeners.EditorActionAdapter;
import app.listeners.FocusChangeAdapter;
import app.listeners.TextChangeForwarder;
import app.ui.contract.EditorCallbacks;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SearchBarBinding2 extends SearchBarBinding implements TextChangeForwarder.TextChangeCallback, EditorActionAdapter.Callback, FocusChangeAdapter.Callback, ClickAdapter.Callback {

    /**
     * Bit 0 means the editor text changed, bit 1 a new view model and bit 2 a full invalidation;
     * starting at -1 sets them all.
     */
    public long mDirtyFlags = -1;
    public final TextChangeForwarder textWatcher;
    public final EditorActionAdapter editorActionListener;
    public final FocusChangeAdapter focusListener;
    public final ClickAdapter backClickHandler;
    public final ClickAdapter clearClickHandler;

    public SearchBarBinding2(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 4, null, null));
    }

    private SearchBarBinding2(DataBindingComponent component, View root, Object[] children) {
        super(component, root, (ImageButton) children[2], (ImageButton) children[3], (EditText) children[1]);
        clearButton.setTag(null);
        searchButton.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout container = (androidx.constraintlayout.widget.ConstraintLayout) children[0];;
        container.setTag(null);
        inputField.setTag(null);

        setRootTag(root);
        // The ids 1 to 5 given here are passed back to the callbacks below; only onItemClick()
        // switches on them.
        textWatcher = new TextChangeForwarder(this,1);
        editorActionListener = new EditorActionAdapter(this,2);
        focusListener = new FocusChangeAdapter(this,3);
        backClickHandler = new ClickAdapter(this,4);
        clearClickHandler = new ClickAdapter(this,5);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }

        EditorCallbacks vm = viewModel;
        boolean binder = false;
        CharSequence binderValue = null;
        // Example: model text "ab" gives binderValue "ab" and binder true; a null model, null
        // LiveData or empty value leaves binder false.
        if ((dirty & 7) != 0) {
            LiveData<CharSequence> text = null;
            if (vm != null) {
                text = vm.getEditorText();
            }
            // Runs on every pass, so a model returning a different LiveData swaps the observed
            // object; null drops the old observer.
            updateLiveDataRegistration(0, text);
            binderValue = (text != null) ? text.getValue() : null;
            binder = !TextUtils.isEmpty(binderValue);
        }

        if ((dirty & 4) != 0) {
            // The adapter with id 4 goes on clearButton and the one with id 5 on searchButton;
            // onItemClick() acts on those ids.
            clearButton.setOnClickListener(backClickHandler);
            searchButton.setOnClickListener(clearClickHandler);
            EditTextBindingAdapter.bindEditorActionListener(inputField, editorActionListener);
            ViewBindingAdapter.bindFocusChangeListener(inputField, focusListener);
            // Only the on-text-changed callback is supplied; the before, after and inverse
            // listeners are null.
            TextViewBindingAdapter.setTextWatcher(inputField, null, textWatcher, null, null);
        }
        if ((dirty & 7) != 0) {
            ViewBindingAdapter.setVisibleFlag(searchButton, binder);
            // TextViewBindingAdapter.setText skips unchanged text, which keeps the cursor in place
            // when the model echoes typed text back.
            TextViewBindingAdapter.setText(inputField, binderValue);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object v) {
        // Only id 7 is accepted; any other id returns false and leaves the model untouched.
        if (7 == variableId) {
            setViewModel((EditorCallbacks) v);
            return true;
        }
        return false;
    }

    @Override
    public final void onIndexedTextChanged(int i, CharSequence cs) {
        EditorCallbacks vm = viewModel;

        if (vm != null) {
            // Each text change is forwarded to the model as the new CharSequence; with a null
            // model it is dropped.
            vm.onEditorTextChanged(cs);
        }
    }

    @Override
    public final void setViewModel(EditorCallbacks viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditorText((LiveData<CharSequence>) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean onEditorAction(TextView source, int actionId, KeyEvent event) {
        EditorCallbacks vm = viewModel;

        // Returns false with no model, so the editor action is not consumed.
        return (vm != null) ? vm.onEditorAction(source, actionId) : false;
    }

    @Override
    public final void onFocusChange(View view, int i, boolean focus) {
        EditorCallbacks vm = viewModel;

        if (vm != null) {
            // The cast relies on the focus adapter being bound only to the edit text.
            vm.onEditorFocusChanged((EditText) view, focus);
        }
    }

    @Override
    public final void onItemClick(int view, View item) {
        switch(view) {
            case 5:
                {
                    TextView view1 = inputField;
                    if (view1 != null) {
                        // Setting empty text also fires the installed text watcher.
                        view1.setText("");
                    }
                   break;
                }

            case 4:
                {
                    EditorCallbacks vm = viewModel;
                    if (vm != null) {
                        vm.onEditorDone();
                    }
                  break;
                }
        }
    }

    private boolean onChangeViewModelEditorText(LiveData<CharSequence> viewModelEditorText, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0; other field ids are reported as
        // unhandled.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

}
