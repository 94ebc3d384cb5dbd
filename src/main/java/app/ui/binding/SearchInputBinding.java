/*
 * Binds an InputStateSource to a search field layout. Three Boolean LiveData decide which views
 * are visible and whether the input is in editing mode, and the views' clicks, focus changes and
 * text edits are forwarded back to the source. Each forwarder carries an id that lets
 * onItemClick() tell which view was clicked. Changes flow as dirty bits: setVariable() sets bit 8,
 * onFieldChange() sets bits 1, 2 and 4 for the three observed slots, and invalidateAll() sets bit
 * 16. executeBindings() then applies only the view updates whose masks overlap those bits.
 */
package app.ui.binding;

import show.grip.R;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding6.ViewBindingAdapter;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.FocusChangeAdapter;
import app.listeners.TextAfterChangedForwarder;
import app.listeners.TextChangeForwarder;
import app.ui.contract.InputStateSource;

import adapters.TextBindingAdapter;

public final class SearchInputBinding extends FormBinding implements FocusChangeAdapter.Callback, ClickAdapter.Callback, TextChangeForwarder.Callback, TextAfterChangedForwarder.Callback {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout3;
    public final FocusChangeAdapter focusListener;
    public final ClickAdapter mCallback15;
    public final ClickAdapter mCallback16;
    public final ClickAdapter mCallback14;
    public final ClickAdapter mCallback17;
    public final TextChangeForwarder textChangedListener;
    public final TextAfterChangedForwarder compoundListener;

    static {
        // Views without binding expressions, mapped to slots 7 and 8 of the nine slots that
        // mapBindings() fills.
        sViewsWithIds.put(2131364619, 7);
        sViewsWithIds.put(R.id.country_code, 8);
    }

    public SearchInputBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private SearchInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ConstraintLayout) objArr[1], (AppCompatImageButton) objArr[2], (TextView) objArr[6], (ImageView) objArr[5], (EditText) objArr[4]);
        // views that are not bound, only checked for their types
        ConstraintLayout inputBox = (ConstraintLayout) objArr[7];
        ImageView countryCodeIcon = (ImageView) objArr[8];
        this.contentLayout.setTag(null);
        ((FrameLayout) objArr[0]).setTag(null);
        this.rootLayout3 = (ConstraintLayout) objArr[3];
        this.rootLayout3.setTag(null);
        this.actionButton.setTag(null);
        this.labelView.setTag(null);
        this.iconView.setTag(null);
        this.inputField.setTag(null);
        setRootTag(view);
        // The listener ids are 5 for focus, 4 for text change and 2 for after-change; the click
        // ids 1, 3, 6 and 7 belong to the action button, input field, icon and label. All of them
        // are created before invalidateAll(), so the first pass, with bit 16 set, can attach them.
        this.focusListener = new FocusChangeAdapter(this, 5);
        this.mCallback15 = new ClickAdapter(this, 3);
        this.mCallback16 = new ClickAdapter(this, 1);
        this.mCallback14 = new ClickAdapter(this, 7);
        this.mCallback17 = new ClickAdapter(this, 6);
        this.textChangedListener = new TextChangeForwarder(this, 4);
        this.compoundListener = new TextAfterChangedForwarder(this, 2);
        invalidateAll();
    }

    @Override
    public final void onTextChanged(int i, CharSequence charSequence) {
        // The raw text is pushed to the source's text-changed handler; nothing happens before a
        // view model is set.
        InputStateSource inputStateSource = this.viewModel;
        if (inputStateSource != null) {
            ActionDispatcher.update(inputStateSource.getOnTextChanged(), charSequence);
        }
    }

    @Override
    public final void onFocusChange(View view, int i, boolean z) {
        InputStateSource inputStateSource = this.viewModel;
        if (inputStateSource != null) {
            ActionDispatcher.update(inputStateSource.getOnFocusChanged(), z);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        InputStateSource inputStateSource = this.viewModel;
        if (inputStateSource != null) {
            ActionDispatcher.update(inputStateSource.getAfterTextChanged(), editable);
        }
    }

    @Override
    public final void onItemClick(int i, View view) {
        // The id picks the handler: 1 is the action button, 3 the input field, 6 the icon and 7
        // the label. Ids 2, 4 and 5 belong to the text and focus forwarders and fall through to
        // default.
        switch (i) {
            case 1:
                InputStateSource inputStateSource = this.viewModel;
                if (inputStateSource != null) {
                    ActionDispatcher.dispatch(inputStateSource.getActionClick());
                    return;
                }
                return;
            case 3:
                InputStateSource inputStateSource2 = this.viewModel;
                if (inputStateSource2 != null) {
                    ActionDispatcher.dispatch(inputStateSource2.getInputClick());
                    return;
                }
                return;
            case 6:
                InputStateSource inputStateSource3 = this.viewModel;
                if (inputStateSource3 != null) {
                    ActionDispatcher.dispatch(inputStateSource3.getIconClick());
                    return;
                }
                return;
            case 7:
                InputStateSource inputStateSource4 = this.viewModel;
                if (inputStateSource4 != null) {
                    ActionDispatcher.dispatch(inputStateSource4.getLabelClick());
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        InputStateSource inputStateSource = this.viewModel;
        int visibility;
        int iconVisibility;
        boolean editing;
        int contentVisibility;
        int actionVisibility;
        // 31 covers bits 1, 2, 4, 8 and 16; 25, 26 and 28 each combine one LiveData bit with the
        // view-model bit 8 and the full-rebind bit 16.
        if ((31L & j) != 0L) {
            long iconDirty = j & 25L;
            if (iconDirty != 0L) {
                LiveData<Boolean> a = inputStateSource != null ? inputStateSource.getIconVisible() : null;
                updateLiveDataRegistration(0, a);
                boolean l0 = ViewDataBinding.safeUnbox(a != null ? a.getValue() : null);
                if (iconDirty != 0L) {
                    j |= l0 ? 1024L : 512L;
                }
                // A null source, a null LiveData and a null value all unbox to false, which hides
                // the icon.
                iconVisibility = l0 ? 0 : 8;
            } else {
                iconVisibility = 0;
            }
            long editingDirty = j & 26L;
            if (editingDirty != 0L) {
                LiveData<Boolean> g = inputStateSource != null ? inputStateSource.getEditing() : null;
                updateLiveDataRegistration(1, g);
                editing = ViewDataBinding.safeUnbox(g != null ? g.getValue() : null);
                if (editingDirty != 0L) {
                    j |= editing ? 4352L : 2176L;
                }
                // Editing hides the content layout and shows the second layout, and not editing
                // does the reverse; for example, false gives contentVisibility 0 and visibility 8.
                contentVisibility = editing ? 8 : 0;
                visibility = editing ? 0 : 8;
            } else {
                editing = false;
                contentVisibility = 0;
                visibility = 0;
            }
            long actionDirty = j & 28L;
            if (actionDirty != 0L) {
                LiveData<Boolean> b = inputStateSource != null ? inputStateSource.getActionVisible() : null;
                updateLiveDataRegistration(2, b);
                boolean l03 = ViewDataBinding.safeUnbox(b != null ? b.getValue() : null);
                if (actionDirty != 0L) {
                    j |= l03 ? 64L : 32L;
                }
                // The same rule applies to the action button: only a true value makes it visible.
                actionVisibility = l03 ? 0 : 8;
            } else {
                actionVisibility = 0;
            }
        } else {
            editing = false;
            actionVisibility = 0;
            iconVisibility = 0;
            contentVisibility = 0;
            visibility = 0;
        }
        // A change in slot 1 alone sets bit 2, so only this block runs: 2 & 26 is non-zero, while
        // 2 & 25 and 2 & 28 are zero.
        if ((26L & j) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
            this.rootLayout3.setVisibility(visibility);
            // bindActive receives the editing flag, so the input field's active state follows the
            // same LiveData as the two layouts.
            ViewBindingAdapter.bindActive(this.inputField, editing);
        }
        // Bit 16 is set only by invalidateAll(), so the listeners are attached once per full rebind.
        if ((16L & j) != 0L) {
            this.actionButton.setOnClickListener(this.mCallback16);
            this.labelView.setOnClickListener(this.mCallback14);
            this.iconView.setOnClickListener(this.mCallback17);
            this.inputField.setOnClickListener(this.mCallback15);
            ViewBindingAdapter.bindFocusChangeListener(this.inputField, this.focusListener);
            // Both text forwarders are set on the input field in one call.
            TextBindingAdapter.setTextListeners(this.inputField, this.textChangedListener, this.compoundListener);
        }
        if ((28L & j) != 0L) {
            this.actionButton.setVisibility(actionVisibility);
        }
        if ((j & 25L) != 0L) {
            this.iconView.setVisibility(iconVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L ? true : false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 lies in every gating mask (25, 26 and 28), so a full rebind refreshes all
            // three visibility groups.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Slots 0, 1 and 2 map to bits 1, 2 and 4 on a BR._all notification; other slots return
        // false.
        if (i != 0) {
            if (i == 1) {
                LiveData data = (LiveData) obj;
                if (i2 == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        changed = true;
                    }
                }
            } else if (i != 2) {
                return false;
            } else {
                LiveData data = (LiveData) obj;
                if (i2 == BR._all) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
            }
        } else {
            LiveData data = (LiveData) obj;
            if (i2 == BR._all) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    changed = true;
                }
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 7 is handled; bit 8 makes the next pass re-read and re-register all
        // three LiveData against the new source.
        if (variableId != 7) {
            return false;
        }
        this.viewModel = (InputStateSource) obj;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        requestRebind();
        return true;
    }
}
