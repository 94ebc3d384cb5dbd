/*
 * Binds an edit screen to a NavigationSource. Four LiveData values (enabled flag, input text,
 * image URL, hint) fill the input field, icon image and hint label. Click and text-change adapters
 * send user actions back to the model's events. LiveData slots 0 to 3 become dirty bits 1, 2, 4
 * and 8; setModel adds bit 16 and invalidateAll sets bit 32. executeBindings re-reads and
 * re-applies each value only when its own bit or one of those two is set.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.binding6.TitleBarBindings;
import app.binding6.ViewBindingAdapter;
import app.binding6.ImageViewBindings;
import app.listeners.ClickAdapter;
import app.listeners.TextChangeForwarder;
import app.lifecycle3.ActionDispatcher;
import app.ui.contract.NavigationSource;
import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.CircleFrameLayout;

import show.grip.presentation.shared.view.TitleBar;

/**
 *  DataBinding class for linking [EditText] to a [NavigationSource]
 * */
public final class ProfileDetailBinding extends EditBinding implements ClickAdapter.Callback, TextChangeForwarder.TextChangeCallback {

    /**
     * Slots 7 to 9 come from these ids. Slots 1 to 6 are the views handed to the superclass, for
     * 10 slots in all.
     */
    public static final SparseIntArray viewIdMap;
    public final ClickAdapter onBackClick;
    public final ClickAdapter onSubmitClick;
    public final ClickAdapter onHelpClick;
    public final ClickAdapter onCloseClick;
    public final TextChangeForwarder onImageChange;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131364615, 7);
        viewIdMap.put(2131364328, 8);
        viewIdMap.put(2131365289, 9);
    }

    public ProfileDetailBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, viewIdMap));
    }

    private ProfileDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatButton) bindings[6], (AppCompatButton) bindings[3], (ImageView) bindings[2], (TitleBar) bindings[1], (EditText) bindings[4], (TextView) bindings[5]);
        dirtyFlags = -1L;

        NestedScrollView rootLayout = (NestedScrollView) bindings[7];
        CircleFrameLayout imageFrame = (CircleFrameLayout) bindings[8];
        TextView labelText = (TextView) bindings[9];
        cancelButton.setTag(null);
        confirmButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        iconView.setTag(null);
        titleBar.setTag(null);
        inputField.setTag(null);
        hintText.setTag(null);

        setRootTag(view);
        // Each adapter id chooses a branch in onItemClick: 1 help, 2 close, 3 back, 5 submit. Id 4
        // goes to the text watcher, which calls onIndexedTextChanged instead.
        onBackClick = new ClickAdapter(this, 3);
        onSubmitClick = new ClickAdapter(this, 5);
        onHelpClick = new ClickAdapter(this, 1);
        onCloseClick = new ClickAdapter(this, 2);
        onImageChange = new TextChangeForwarder(this, 4);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NavigationSource viewModel = this.mViewModel;
        boolean enabled = false;
        CharSequence value = null;
        String inputText = null;
        String iconUrl = null;
        int hintVisibility = 0;

        // 0x3f covers all six bits; each inner mask is one LiveData bit plus 16 and 32. For
        // example, 0x34 means the image URL changed, the model changed, or everything was
        // invalidated.
        if ((0x3fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x31L) != 0L) {
                LiveData enabledData = null;
                if (viewModel != null) {
                    enabledData = viewModel.getEnabled();
                }
                updateLiveDataRegistration(0, enabledData);

                Boolean enabledValue = null;
                if (enabledData != null) {
                    enabledValue = (Boolean) enabledData.getValue();
                }
                // A null or missing Boolean unboxes to false, so the input stays disabled until
                // the model reports true.
                enabled = safeUnbox(enabledValue);
            }
            if ((dirtyFlags & 0x32L) != 0L) {
                LiveData inputLiveData = null;
                if (viewModel != null) {
                    inputLiveData = viewModel.getInputText();
                }
                updateLiveDataRegistration(1, inputLiveData);

                if (inputLiveData != null) {
                    inputText = (String) inputLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0L) {
                LiveData iconUrlData = null;
                if (viewModel != null) {
                    iconUrlData = viewModel.getImageUrl();
                }
                updateLiveDataRegistration(2, iconUrlData);

                if (iconUrlData != null) {
                    iconUrl = (String) iconUrlData.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0L) {
                LiveData hintData = null;
                if (viewModel != null) {
                    hintData = viewModel.getHint();
                }
                updateLiveDataRegistration(3, hintData);

                if (hintData != null) {
                    value = (CharSequence) hintData.getValue();
                }
                // TextUtils.isEmpty treats null and "" the same. For example, a hint value of ""
                // gives GONE, and "Name" gives VISIBLE with that text.
                boolean hintEmpty = TextUtils.isEmpty(value);
                if ((dirtyFlags & 0x38L) != 0L) {
                    if (hintEmpty) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
                hintVisibility = hintEmpty ? View.GONE : View.VISIBLE;
            }
        }

        // Bit 32 comes only from invalidateAll, so listeners and the text watcher are attached
        // once per full rebind and read mViewModel when they fire.
        if ((dirtyFlags & 0x20L) != 0) {
            cancelButton.setOnClickListener(onSubmitClick);
            confirmButton.setOnClickListener(onBackClick);
            iconView.setOnClickListener(onCloseClick);
            TitleBarBindings.setTitleBarLeftClick(titleBar, onHelpClick);
            // Only the on-text-changed slot is filled; the watcher calls onIndexedTextChanged with
            // id 4.
            TextViewBindingAdapter.setTextWatcher(inputField, null, onImageChange, null, null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // iconView both loads this image and carries the close click listener.
            ImageViewBindings.loadImage(iconView, iconUrl, ImageType.F_W130_H130, false, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapter.setViewEnabled(inputField, enabled);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(inputField, inputText);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(hintText, value);
            hintText.setVisibility(hintVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 32, which lies in every mask above, so the next pass
            // rebinds everything.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int fieldId) {
        switch (index) {
            case 0:
                LiveData data = (LiveData) value;
                // LiveData registrations report a value change as BR._all; other field ids return
                // false and nothing is flagged.
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                        return true;
                    }
                }
                return false;
            case 1:
                data = (LiveData) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                        return true;
                    }
                }
                return false;
            case 2:
                data = (LiveData) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                        return true;
                    }
                }
                return false;
            case 3:
                data = (LiveData) value;
                if (fieldId == BR._all) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                        return true;
                    }
                }
                return false;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The variable id is ignored and every value is cast to NavigationSource.
        this.setModel((NavigationSource) value);
        return true;
    }

    @Override
    public final void setModel(NavigationSource value) {
        this.mViewModel = value;
        synchronized (this) {
            // Bit 16 lies in each of the four LiveData masks, so a new model re-reads and
            // re-registers all of them.
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void onIndexedTextChanged(int i, CharSequence value) {
        NavigationSource source = this.mViewModel;
        if (source != null) {
            // Sends the current text of the input field; nothing is sent while no model is bound.
            ActionDispatcher.dispatch(source.getTextChanges(), value);
        }
    }

    @Override
    public final void onItemClick(int i, View item) {
        NavigationSource viewModel;
        // Id 4 belongs to the text watcher and never reaches here; any unknown id is ignored.
        switch (i) {
            case 1:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getHelpEvent());
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getCloseEvent());
                }
                break;
            case 3:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getBackEvent());
                }
                break;
            case 5:
                viewModel = this.mViewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getSubmitEvent());
                }
                break;
        }
    }
}
