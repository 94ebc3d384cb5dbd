/*
 * Binds a form layout to a MainScreenContract view model in both directions. Fifteen LiveData
 * values are observed under local field ids 0 to 14 and drive text, input types, enabled and
 * selected states, visibility, a background color, an image and keyboard hiding; clicks, text
 * edits and editor actions go back to the view model. onFieldChange turns a LiveData change into
 * its dirty bit, setViewModel sets bit 15 and invalidateAll sets bit 16. executeBindings then
 * takes and clears the bits and re-reads and applies only what they select.
 */
package app.ui.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding6.EditTextBindingAdapter;
import app.binding6.ImageViewBindings;
import app.binding6.ViewBindingAdapter;
import kotlin.Unit;
import app.lifecycle3.ActionDispatcher;
import app.listeners.ClickAdapter;
import app.listeners.EditorActionAdapter;
import app.listeners.TextChangeForwarder;
import app.ui.contract.MainScreenContract;

public final class ProfileEditBinding extends FormBinding5 implements EditorActionAdapter.Callback, ClickAdapter.Callback, TextChangeForwarder.TextChangeCallback {

    /**
     * Maps resource view ids to slots 15 to 22 of the array mapBindings fills. The constructor
     * reads only slots 20 and 22 of these, while slots 0 to 14 are the views whose tags it clears.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    // bits 0-14: observed LiveData, bit 15: view model, bit 16: rebind everything
    public long mDirtyFlags = -1L;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final AppCompatButton actionButton2;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final TextView titleView;
    /**
     * Each adapter is built once with this binding as its callback and a number that matches its
     * case in onItemClick, in onIndexedTextChanged (4 and 7) or, for 5, the editor-action route.
     * Views receive the adapters only when executeBindings sees bit 16.
     */
    public final EditorActionAdapter actionListener;
    public final ClickAdapter saveListener;
    public final ClickAdapter backListener;
    public final ClickAdapter shareListener;
    public final ClickAdapter submitListener;
    public final ClickAdapter retryListener;
    public final TextChangeForwarder itemListener;
    public final ClickAdapter closeListener;
    public final ClickAdapter deleteListener;
    public final TextChangeForwarder rowListener;

    static {
        viewIdToIndex.put(2131362996, 15);
        viewIdToIndex.put(2131365195, 16);
        viewIdToIndex.put(2131364367, 17);
        viewIdToIndex.put(2131364365, 18);
        viewIdToIndex.put(2131365363, 19);
        viewIdToIndex.put(2131362010, 20);
        viewIdToIndex.put(2131362009, 21);
        viewIdToIndex.put(2131362008, 22);
    }

    /**
     * Delegating to the private constructor lets the mapped array be computed once before the
     * super call, which must come first, and then be reused for this class's own fields.
     */
    public ProfileEditBinding(androidx.databinding.DataBindingComponent viewModelComponent, @NonNull View root) {
        // mapBindings fills a 23-slot array from the layout, using viewIdToIndex for views that carry ids.
        this(viewModelComponent, root, ViewDataBinding.mapBindings(viewModelComponent, root, 23, null, viewIdToIndex));
    }

    private ProfileEditBinding(androidx.databinding.DataBindingComponent viewModelComponent, View root, Object[] bindings) {
        // Twelve mapped views become superclass fields. The casts assume the layout puts those
        // view types at those slots, otherwise construction throws ClassCastException.
        super(viewModelComponent, root, (RecyclerView) bindings[22], (ConstraintLayout) bindings[20],
                (TextView) bindings[14], (AppCompatButton) bindings[13], (RoundedConstraintLayout) bindings[2],
                (View) bindings[12], (EditText) bindings[10], (ImageView) bindings[3], (View) bindings[8],
                (EditText) bindings[7], (EditText) bindings[4], (TextView) bindings[11]);
        // The data-binding layout marks bound views with tags that mapBindings reads; each is
        // cleared once its reference is held.
        this.separator.setTag(null);
        this.actionButton.setTag(null);
        this.cardLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Views bound here that the superclass does not declare are kept in this class's own final
        // fields.
        this.backgroundView = (View) bindings[1];
        this.backgroundView.setTag(null);
        this.actionButton2 = (AppCompatButton) bindings[5];
        this.actionButton2.setTag(null);
        this.closeIcon = (ImageView) bindings[6];
        this.closeIcon.setTag(null);
        this.titleView = (TextView) bindings[9];
        this.titleView.setTag(null);
        this.titleText.setTag(null);
        this.inputField.setTag(null);
        this.iconView.setTag(null);
        this.footerText.setTag(null);
        this.secondaryInput.setTag(null);
        this.tertiaryInput.setTag(null);
        this.divider.setTag(null);
        // The tags are cleared before setRootTag attaches this binding to the root.
        setRootTag(root);
        actionListener = new EditorActionAdapter(this, 5);
        saveListener = new ClickAdapter(this, 9);
        backListener = new ClickAdapter(this, 1);
        shareListener = new ClickAdapter(this, 6);
        submitListener = new ClickAdapter(this, 2);
        retryListener = new ClickAdapter(this, 10);
        itemListener = new TextChangeForwarder(this, 7);
        closeListener = new ClickAdapter(this, 3);
        deleteListener = new ClickAdapter(this, 8);
        rowListener = new TextChangeForwarder(this, 4);
        // invalidateAll must run after the listeners exist, because the first W sets those listeners under
        // bit 16.
        invalidateAll();
    }

    /**
     * Id 4 is the row text watcher on secondaryInput and id 7 the item watcher on
     * inputField. Other ids and a missing view model do nothing.
     */
    @Override
    public final void onIndexedTextChanged(int index, CharSequence text) {
        // The dispatch key is read from the view model on every change, so after setViewModel
        // later edits go to the new instance's keys at once.
        if (index != 4) {
            if (index == 7) {
                MainScreenContract viewModel = this.viewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatchText(viewModel.getItemKey(), text);
                }
            }
        } else {
            MainScreenContract viewModel = this.viewModel;
            if (viewModel != null) {
                ActionDispatcher.dispatchText(viewModel.getRowKey(), text);
            }
        }
    }

    @Override
    public final void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a change arriving during the rest of
        // the pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The view model is read once, so every value in this pass comes from the same instance.
        MainScreenContract viewModel = this.viewModel;
        boolean closeVisible;
        int titleVisibility;
        Unit secondaryEvent;
        Unit tertiaryEvent;
        int inputType;
        Integer overlayColor;
        boolean actionVisible;
        String actionText;
        int detailVisibility;
        String tertiaryText;
        Unit inputEvent;
        CharSequence inputTextValue;
        boolean actionEnabled;
        int secondaryInputType;
        CharSequence secondaryText;
        Uri iconUri;
        // 0x1ffff covers bits 0 to 16. With none set, every value takes the default from the else
        // branch below and no apply block runs.
        if ((0x1ffffL & dirtyFlags) != 0L) {
            // Each read tests its own bit plus 0x18000 (bits 15 and 16), so a value is re-read
            // when its LiveData changed, the view model was replaced or everything was
            // invalidated. Here 0x18001 selects bit 0, actionVisible.
            if ((dirtyFlags & 0x18001L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    // read viewModel.actionVisible
                    data = viewModel.getActionVisible();
                } else {
                    data = null;
                }
                // Registers this LiveData under local field 0 so its changes return through
                // onFieldChange case 0; passing null when there is no view model drops any earlier
                // observation.
                updateLiveDataRegistration(0, data);
                // safeUnbox turns a missing LiveData or a null value into false.
                actionVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                actionVisible = false;
            }
            if ((dirtyFlags & 0x18002L) != 0L) {
                LiveData<CharSequence> data;
                if (viewModel != null) {
                    // read viewModel.inputText
                    data = viewModel.getInputText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                if (data != null) {
                    inputTextValue = data.getValue();
                } else {
                    inputTextValue = null;
                }
            } else {
                inputTextValue = null;
            }
            if ((dirtyFlags & 0x18004L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    // read viewModel.secondaryEvent
                    data = viewModel.getSecondaryEvent();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                if (data != null) {
                    // The Unit value is only handed to bindHideKeyboard for secondaryInput further
                    // down.
                    secondaryEvent = (Unit) data.getValue();
                } else {
                    secondaryEvent = null;
                }
            } else {
                secondaryEvent = null;
            }
            if ((dirtyFlags & 0x18008L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    // read viewModel.iconUri
                    data = viewModel.getIconUri();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                if (data != null) {
                    iconUri = (Uri) data.getValue();
                } else {
                    iconUri = null;
                }
            } else {
                iconUri = null;
            }
            if ((dirtyFlags & 0x18010L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    // read viewModel.actionEnabled
                    data = viewModel.getActionEnabled();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                actionEnabled = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                actionEnabled = false;
            }
            if ((dirtyFlags & 0x18020L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    // read viewModel.closeVisible
                    data = viewModel.getCloseVisible();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(5, data);
                closeVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                closeVisible = false;
            }
            long hasDetailFlags = dirtyFlags & 0x18040L;
            if (hasDetailFlags != 0L) {
                LiveData data;
                if (viewModel != null) {
                    // read viewModel.hasDetail
                    data = viewModel.getHasDetail();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                // A missing view model or null value unboxes to false, which gives titleVisibility
                // GONE and detailVisibility VISIBLE.
                boolean hasDetail = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
                if (hasDetailFlags != 0L) {
                    dirtyFlags |= hasDetail ? 1310720L : 655360L;
                }
                // With a detail
                // present, the title shows and both detail views stay laid out but hidden.
                titleVisibility = hasDetail ? View.VISIBLE : View.GONE;
                if (hasDetail) {
                    detailVisibility = View.INVISIBLE;
                } else {
                    detailVisibility = View.VISIBLE;
                }
            } else {
                // 0 equals View.VISIBLE, but these defaults never reach views because the
                // visibility block below tests the same mask.
                titleVisibility = 0;
                detailVisibility = 0;
            }
            if ((dirtyFlags & 0x18080L) != 0L) {
                LiveData<CharSequence> data;
                if (viewModel != null) {
                    // read viewModel.secondaryText
                    data = viewModel.getSecondaryText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                if (data != null) {
                    secondaryText = data.getValue();
                } else {
                    secondaryText = null;
                }
            } else {
                secondaryText = null;
            }
            if ((dirtyFlags & 0x18100L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    // read viewModel.tertiaryEvent
                    data = viewModel.getTertiaryEvent();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                if (data != null) {
                    tertiaryEvent = (Unit) data.getValue();
                } else {
                    tertiaryEvent = null;
                }
            } else {
                tertiaryEvent = null;
            }
            if ((dirtyFlags & 0x18200L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    // read viewModel.actionText
                    data = viewModel.getActionText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                if (data != null) {
                    actionText = (String) data.getValue();
                } else {
                    actionText = null;
                }
            } else {
                actionText = null;
            }
            if ((dirtyFlags & 0x18400L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    // read viewModel.tertiaryText
                    data = viewModel.getTertiaryText();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(10, data);
                if (data != null) {
                    tertiaryText = (String) data.getValue();
                } else {
                    tertiaryText = null;
                }
            } else {
                tertiaryText = null;
            }
            if ((dirtyFlags & 0x18800L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    // read viewModel.inputEvent
                    data = viewModel.getInputEvent();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(11, data);
                if (data != null) {
                    inputEvent = (Unit) data.getValue();
                } else {
                    inputEvent = null;
                }
            } else {
                inputEvent = null;
            }
            if ((dirtyFlags & 0x19000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    // read viewModel.secondaryInputType
                    data = viewModel.getSecondaryInputType();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                // A missing value unboxes to 0, which setInputType applies as InputType.TYPE_NULL;
                // inputType below gets the same default.
                secondaryInputType = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                secondaryInputType = 0;
            }
            if ((dirtyFlags & 0x1a000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    // read viewModel.overlayColor
                    data = viewModel.getOverlayColor();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(13, data);
                // overlayColor stays a nullable Integer, so null is passed to
                // setBackgroundColorValue instead of being unboxed to 0.
                if (data != null) {
                    overlayColor = (Integer) data.getValue();
                } else {
                    overlayColor = null;
                }
            } else {
                overlayColor = null;
            }
            if ((dirtyFlags & 0x1c000L) != 0L) {
                LiveData data;
                if (viewModel != null) {
                    // read viewModel.inputType
                    data = viewModel.getInputType();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(14, data);
                inputType = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                inputType = 0;
            }
        } else {
            overlayColor = null;
            actionText = null;
            inputEvent = null;
            iconUri = null;
            actionEnabled = false;
            actionVisible = false;
            detailVisibility = 0;
            inputTextValue = null;
            closeVisible = false;
            titleVisibility = 0;
            inputType = 0;
            secondaryInputType = 0;
            secondaryText = null;
            tertiaryText = null;
            secondaryEvent = null;
            tertiaryEvent = null;
        }
        // Only bit 16 attaches listeners, so a view model swap (bit 15) keeps the same adapters;
        // their callbacks read this.viewModel when an event fires.
        if ((dirtyFlags & 0x10000L) != 0L) {
            // Clicks map as follows: separator to retry (10), actionButton to save (9), cardLayout
            // to back (1), actionButton2 to submit (2), closeIcon to close (3) and titleText to
            // delete (8). Further down, footerText maps to share (6).
            this.separator.setOnClickListener(this.retryListener);
            this.actionButton.setOnClickListener(this.saveListener);
            this.cardLayout.setOnClickListener(this.backListener);
            this.actionButton2.setOnClickListener(this.submitListener);
            this.closeIcon.setOnClickListener(this.closeListener);
            this.titleText.setOnClickListener(this.deleteListener);
            // Text watchers go on inputField (id 7) and secondaryInput (id 4), matching
            // onIndexedTextChanged.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, this.itemListener, null, null);
            this.footerText.setOnClickListener(this.shareListener);
            // Editor actions on secondaryInput reach onEditorAction, whose return value tells the
            // TextView whether the action was consumed.
            EditTextBindingAdapter.bindEditorActionListener(this.secondaryInput, this.actionListener);
            TextViewBindingAdapter.setTextWatcher(this.secondaryInput, null, this.rowListener, null, null);
        }
        // Each apply block reuses its read mask, so a view is touched only when its value was read
        // in this pass.
        if ((dirtyFlags & 0x18010L) != 0L) {
            ViewBindingAdapter.setViewEnabled(this.actionButton, actionEnabled);
        }
        if ((dirtyFlags & 0x18200L) != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, actionText);
        }
        if ((0x1a000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackgroundColorValue(this.backgroundView, overlayColor);
        }
        if ((dirtyFlags & 0x18001L) != 0L) {
            // actionVisible and closeVisible set the selected state of actionButton2 and
            // closeIcon, not their visibility.
            ViewBindingAdapter.setSelectedState(this.actionButton2, actionVisible);
        }
        if ((dirtyFlags & 0x18020L) != 0L) {
            ViewBindingAdapter.setSelectedState(this.closeIcon, closeVisible);
        }
        if ((dirtyFlags & 0x18040L) != 0L) {
            this.titleView.setVisibility(titleVisibility);
            // inputField and divider share detailVisibility, so they always show or hide together.
            this.inputField.setVisibility(detailVisibility);
            this.divider.setVisibility(detailVisibility);
        }
        if ((dirtyFlags & 0x18002L) != 0L) {
            // TextViewBindingAdapter.setText returns early when the content is unchanged, so
            // echoing the user's own typing back through inputText does not reset the cursor.
            TextViewBindingAdapter.setText(this.inputField, inputTextValue);
        }
        // Input type has its own bit 14, so a type change does not re-set the text, and a text
        // change does not re-set the type.
        if ((0x1c000L & dirtyFlags) != 0L) {
            this.inputField.setInputType(inputType);
        }
        if ((0x18800L & dirtyFlags) != 0L) {
            // Each EditText gets the same binding with its own event: bit 11 here, bit 2 for
            // secondaryInput and bit 8 for tertiaryInput.
            EditTextBindingAdapter.bindHideKeyboard(this.inputField, inputEvent);
        }
        if ((dirtyFlags & 0x18008L) != 0L) {
            // iconUri is null with no view model or no value and is still passed to
            // loadImageFromUri.
            ImageViewBindings.loadImageFromUri(this.iconView, iconUri);
        }
        if ((dirtyFlags & 0x18080L) != 0L) {
            TextViewBindingAdapter.setText(this.secondaryInput, secondaryText);
        }
        if ((0x19000L & dirtyFlags) != 0L) {
            this.secondaryInput.setInputType(secondaryInputType);
        }
        if ((dirtyFlags & 0x18004L) != 0L) {
            EditTextBindingAdapter.bindHideKeyboard(this.secondaryInput, secondaryEvent);
        }
        if ((0x18400L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tertiaryInput, tertiaryText);
        }
        if ((dirtyFlags & 0x18100L) != 0L) {
            EditTextBindingAdapter.bindHideKeyboard(this.tertiaryInput, tertiaryEvent);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 65536L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        boolean changed = true;
        switch (localFieldID) {
            case 0:
                {
                    LiveData data = (LiveData) object;
                    if (fieldID == BR._all) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            // Worked example: inputText, registered as field 1, marks 2L; the next pass finds 0x2
            // inside 0x18002, re-reads getInputText and calls setText on inputField only.
            case 1:
                {
                    LiveData data = (LiveData) object;
                    if (fieldID == BR._all) {
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 2:
                {
                    LiveData data = (LiveData) object;
                    if (fieldID == BR._all) {
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 3:
                {
                    LiveData data = (LiveData) object;
                    if (fieldID == BR._all) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 4:
                {
                    LiveData data = (LiveData) object;
                    if (fieldID == BR._all) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 5:
                {
                    LiveData data = (LiveData) object;
                    if (fieldID == BR._all) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 6:
                {
                    LiveData data = (LiveData) object;
                    if (fieldID == BR._all) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 7:
                {
                    LiveData data = (LiveData) object;
                    if (fieldID == BR._all) {
                        synchronized (this) {
                            mDirtyFlags |= 0x80L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 8:
                {
                    LiveData data = (LiveData) object;
                    if (fieldID == BR._all) {
                        synchronized (this) {
                            mDirtyFlags |= 0x100L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 9:
                {
                    LiveData data = (LiveData) object;
                    if (fieldID == BR._all) {
                        synchronized (this) {
                            mDirtyFlags |= 0x200L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 10:
                {
                    LiveData data = (LiveData) object;
                    if (fieldID == BR._all) {
                        synchronized (this) {
                            mDirtyFlags |= 0x400L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 11:
                {
                    LiveData data = (LiveData) object;
                    if (fieldID == BR._all) {
                        synchronized (this) {
                            mDirtyFlags |= 0x800L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 12:
                {
                    LiveData data = (LiveData) object;
                    if (fieldID == BR._all) {
                        synchronized (this) {
                            mDirtyFlags |= 0x1000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 13:
                {
                    LiveData data = (LiveData) object;
                    if (fieldID == BR._all) {
                        synchronized (this) {
                            mDirtyFlags |= 0x2000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            case 14:
                {
                    LiveData data = (LiveData) object;
                    if (fieldID == BR._all) {
                        synchronized (this) {
                            mDirtyFlags |= 0x4000L;
                        }
                    } else {
                        changed = false;
                    }
                    return changed;
                }
            // executeBindings registers no id above 14, so such ids are ignored.
            default:
                return false;
        }
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        MainScreenContract viewModel = this.viewModel;
        return viewModel != null ? ((Boolean) ActionDispatcher.dispatchForResult(viewModel.getEditorAction(), Integer.valueOf(actionId))).booleanValue() : false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        setViewModel((MainScreenContract) value);
        return true;
    }

    @Override
    public final void setViewModel(MainScreenContract viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        switch (viewId) {
            case 1: {
                MainScreenContract viewModel = this.viewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getBackAction());
                }
                break;
            }
            case 2: {
                MainScreenContract viewModel = this.viewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getSubmitAction());
                }
                break;
            }
            case 3: {
                MainScreenContract viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onClose();
                }
                break;
            }
            case 6: {
                MainScreenContract viewModel = this.viewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getShareAction());
                }
                break;
            }
            case 8: {
                MainScreenContract viewModel = this.viewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getDeleteAction());
                }
                break;
            }
            case 9: {
                MainScreenContract viewModel = this.viewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getSaveAction());
                }
                break;
            }
            case 10: {
                MainScreenContract viewModel = this.viewModel;
                if (viewModel != null) {
                    ActionDispatcher.dispatch(viewModel.getRetryAction());
                }
                break;
            }
            default:
                break;
        }
    }
}
