/*
 * Binds a DialogCallbacks view model to a screen with a date picker, a time picker, a text input,
 * several buttons and an image, and sends the screen's clicks, focus, text, date and time events
 * back to that model. Nineteen LiveData values are registered under local field ids 0 to 18. A
 * change to id n sets bit n of dirtyFlags through onFieldChange, setViewModel sets bit 19 and
 * invalidateAll sets bit 20. executeBindings takes and clears those bits under the instance lock,
 * re-reads only the LiveData whose bit, bit 19 or bit 20 is set, and pushes the results into the
 * views. The listeners built in the constructor carry integer ids, and onItemClick switches on
 * those ids to pick the view model method.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding6.EditTextBindingAdapter;
import app.binding6.ImageViewBindings;
import app.binding6.LayoutTransitions;
import app.binding6.TitleBarBindings;
import app.binding6.ViewBindingAdapter;
import app.listeners.ClickAdapter;
import app.listeners.DateChangeAdapter;
import app.listeners.FocusChangeAdapter;
import app.listeners.TextChangeForwarder;
import app.listeners.TimeChangeForwarder;
import app.ui.contract.DialogCallbacks;

import kotlin.Unit;

import androidx.databinding.adapters.TextViewBindingAdapter;

import co.dalleno.common.ui.model.ImageType;
import co.dalleno.common.ui.widget.RoundedFrameLayout;

import show.grip.presentation.shared.view.TitleBar;

/**
 * The constructor passes this binding as the callback to every listener it builds, so these five
 * interfaces are where clicks, focus changes, text edits and picker changes arrive before being
 * forwarded to the view model.
 */
public final class PickerScreenBinding extends EventEditorBinding implements ClickAdapter.Callback, FocusChangeAdapter.Callback, TextChangeForwarder.TextChangeCallback, DateChangeAdapter.Callback, TimeChangeForwarder.TimeChangeCallback {
    /**
     * Passed to mapBindings so the views with these ids, which carry no binding tag, are placed in
     * slots 20 to 26 of the 27-slot bindings array, after the tagged views in slots 0 to 19.
     */
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();
    /**
     * The number in each listener field's name is the id it was built with, and onItemClick
     * switches on that id to choose the view model call.
     */
    public final ClickAdapter clickListener1;
    public final ClickAdapter clickListener10;
    public final ClickAdapter clickListener11;
    public final ClickAdapter clickListener12;
    public final ClickAdapter clickListener2;
    public final ClickAdapter clickListener5;
    public final ClickAdapter clickListener8;
    public final ClickAdapter clickListener9;
    /**
     * Holds a FocusChangeAdapter built with id 7, whose focus events reach onFocusChange and then
     * setLoading.
     */
    public final FocusChangeAdapter clickListener7;
    /**
     * Built without an id and not attached in the full-rebind block; it is handed to
     * DatePicker.init each time the date values are rebound.
     */
    public final DateChangeAdapter dateChangedListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with bit 20
     * alone. Bits 0 to 18 mark changed LiveData, bit 19 marks a new view model and bit 20 marks a
     * full rebind.
     */
    public long dirtyFlags = -1;
    /**
     * Built with id 6 and installed as the input field's on-text-changed handler, so every edit
     * reaches onIndexedTextChanged.
     */
    public final TextChangeForwarder touchListener;
    public final TimeChangeForwarder timeChangedListener;
    /**
     * Slot 2 of the bindings array is kept here because the superclass constructor does not take
     * it; each full rebind enables a changing layout transition on it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    // view ids without binding expressions, mapped to their slot in the bindings array
    static {
        VIEW_ID_INDEX.put(2131364615, 20);
        VIEW_ID_INDEX.put(2131364482, 21);
        VIEW_ID_INDEX.put(2131364483, 22);
        VIEW_ID_INDEX.put(2131364481, 23);
        VIEW_ID_INDEX.put(2131364502, 24);
        VIEW_ID_INDEX.put(2131364490, 25);
        VIEW_ID_INDEX.put(2131362236, 26);
    }

    /**
     * mapBindings walks the view tree into 27 slots, uses no include layouts (null), and resolves
     * untagged views through VIEW_ID_INDEX.
     */
    public PickerScreenBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, null, VIEW_ID_INDEX));
    }

    private PickerScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot indexes must match the order of the EventEditorBinding constructor's view
        // parameters. Slot 0 is the outer root, and slot 2 becomes rootLayout below.
        super(bindingComponent, view, (AppCompatButton) bindings[18], (AppCompatButton) bindings[19], (AppCompatButton) bindings[11], (AppCompatTextView) bindings[17], (DatePicker) bindings[7], (ConstraintLayout) bindings[4], (AppCompatTextView) bindings[5], (LinearLayoutCompat) bindings[6], (AppCompatTextView) bindings[3], (ConstraintLayout) bindings[13], (AppCompatTextView) bindings[14], (AppCompatImageView) bindings[16], (RoundedFrameLayout) bindings[15], (TimePicker) bindings[8], (ConstraintLayout) bindings[9], (EditText) bindings[10], (AppCompatTextView) bindings[12], (TitleBar) bindings[1]);
        // Each view found by its binding tag has that tag cleared once the view sits in its field.
        this.cancelButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.deleteButton.setTag(null);
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        this.datePicker.setTag(null);
        this.dateRow.setTag(null);
        this.dateText.setTag(null);
        this.timeRow.setTag(null);
        this.timeText.setTag(null);
        this.optionsRow.setTag(null);
        this.errorText.setTag(null);
        this.iconImage.setTag(null);
        this.imageFrame.setTag(null);
        this.timePicker.setTag(null);
        this.contentLayout.setTag(null);
        this.inputField.setTag(null);
        this.hintText.setTag(null);
        this.titleBar.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(view);
        // The ids given here are the values onItemClick switches on. For example, clickListener8
        // on saveButton carries 8, which leads to onCancel.
        this.clickListener1 = new ClickAdapter(this, 1);
        this.clickListener9 = new ClickAdapter(this, 9);
        this.clickListener2 = new ClickAdapter(this, 2);
        this.clickListener7 = new FocusChangeAdapter(this, 7);
        this.clickListener11 = new ClickAdapter(this, 11);
        this.clickListener8 = new ClickAdapter(this, 8);
        this.clickListener12 = new ClickAdapter(this, 12);
        this.clickListener5 = new ClickAdapter(this, 5);
        this.touchListener = new TextChangeForwarder(this, 6);
        this.clickListener10 = new ClickAdapter(this, 10);
        this.dateChangedListener = new DateChangeAdapter(this);
        this.timeChangedListener = new TimeChangeForwarder(this);
        // Runs after every listener field is assigned, because the full rebind it schedules
        // attaches those listeners to the views.
        invalidateAll();
    }

    /**
     * Reached through touchListener; the id is ignored and the new text goes to setBody, or is
     * dropped while no view model is set.
     */
    @Override
    public final void onIndexedTextChanged(int i, CharSequence charSequence) {
        DialogCallbacks viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.setBody(charSequence);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        // The flags are read and cleared under the lock, and the binding work happens outside it.
        // A LiveData change that arrives during the pass sets a fresh bit and leads to another
        // pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once, so every getter in this pass goes to the same model.
        DialogCallbacks viewModel = this.viewModel;
        boolean cancelVisible;
        CharSequence inputText;
        String imageUrl;
        boolean confirmVisible;
        boolean optionsTextVisible;
        CharSequence dateLabel;
        CharSequence hintLabel;
        Unit inputEvent;
        int year;
        boolean hasDateLabel;
        boolean pickerVisible;
        int inputTextColor;
        CharSequence inputHint;
        int day;
        boolean timeTextVisible;
        int month;
        boolean titleTextVisible;
        boolean imageFrameVisible;
        int hour;
        int minute;
        // 2097151 is 2^21 − 1, covering bits 0 to 20. When none is set, every local keeps its
        // default and every view block below is skipped.
        if ((j & 2097151) != 0) {
            // Each read mask is bit 20 plus bit 19 plus the field's own bit. Here 1572865 =
            // 1048576 + 524288 + 1, so the icon LiveData is re-read on a full rebind, on a new
            // view model, or on its own change.
            if ((j & 1572865) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getIconLiveData();
                } else {
                    data = null;
                }
                // Replaces the observer registered under local id 0, which onFieldChange case 0
                // matches. A null value drops the registration when no view model is set.
                updateLiveDataRegistration(0, data);
                // safeUnbox turns a null or missing value into 0, so with no view model the picker
                // hour is set to 0.
                hour = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                hour = 0;
            }
            if ((j & 1572866) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getConfirmLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(1, data);
                // A null Boolean unboxes to false, so this visibility flag defaults to hidden.
                timeTextVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                timeTextVisible = false;
            }
            if ((j & 1572868) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getStatusLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(2, data);
                imageFrameVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                imageFrameVisible = false;
            }
            if ((j & 1572872) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getSubtitleLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(3, data);
                cancelVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                cancelVisible = false;
            }
            if ((j & 1572880) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getFooterLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(4, data);
                titleTextVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                titleTextVisible = false;
            }
            // 1640480 = 1572864 + 32 + 2048 + 65536, which is bits 5, 11 and 16. A change to any
            // one of the three LiveData re-reads all three, because DatePicker.init needs year,
            // month and day together.
            if ((j & 1640480) != 0) {
                LiveData monthData;
                LiveData dayData;
                LiveData yearData;
                if (viewModel != null) {
                    monthData = viewModel.getPositiveLiveData();
                    dayData = viewModel.getLabelLiveData();
                    yearData = viewModel.getHintLiveData();
                } else {
                    monthData = null;
                    dayData = null;
                    yearData = null;
                }
                // The ids 5, 11 and 16 must stay in step with the onFieldChange cases whose bits
                // make up the mask above.
                updateLiveDataRegistration(5, monthData);
                updateLiveDataRegistration(11, dayData);
                updateLiveDataRegistration(16, yearData);
                Integer monthValue = monthData != null ? (Integer) monthData.getValue() : null;
                Integer dayValue = dayData != null ? (Integer) dayData.getValue() : null;
                Integer yearValue = yearData != null ? (Integer) yearData.getValue() : null;
                month = ViewDataBinding.safeUnbox(monthValue);
                day = ViewDataBinding.safeUnbox(dayValue);
                year = ViewDataBinding.safeUnbox(yearValue);
            } else {
                month = 0;
                day = 0;
                year = 0;
            }
            if ((j & 1572928) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getActionLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(6, data);
                if (data != null) {
                    dateLabel = (CharSequence) data.getValue();
                } else {
                    dateLabel = null;
                }
                // TextUtils.isEmpty is true for null or an empty string, so a missing or blank
                // label hides dateText as well as clearing it.
                hasDateLabel = !TextUtils.isEmpty(dateLabel);
            } else {
                dateLabel = null;
                hasDateLabel = false;
            }
            if ((j & 1572992) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getColorLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(7, data);
                confirmVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                confirmVisible = false;
            }
            if ((j & 1573120) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getBodyLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(8, data);
                if (data != null) {
                    hintLabel = (CharSequence) data.getValue();
                } else {
                    hintLabel = null;
                }
            } else {
                hintLabel = null;
            }
            if ((j & 1573376) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getDateLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(9, data);
                pickerVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                pickerVisible = false;
            }
            if ((j & 1573888) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getTitleLiveData();
                } else {
                    data = null;
                }
                // Registered under id 10; a change sets bit 10 (1024), which the mask 1573888
                // includes.
                updateLiveDataRegistration(10, data);
                if (data != null) {
                    inputText = (CharSequence) data.getValue();
                } else {
                    inputText = null;
                }
            } else {
                inputText = null;
            }
            if ((j & 1576960) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getDismissListener();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(12, data);
                // The unboxed value is used directly as an ARGB text colour, so a null value gives
                // 0, a fully transparent colour.
                inputTextColor = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                inputTextColor = 0;
            }
            if ((j & 1581056) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getTimeLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(13, data);
                if (data != null) {
                    inputHint = (CharSequence) data.getValue();
                } else {
                    inputHint = null;
                }
            } else {
                inputHint = null;
            }
            if ((j & 1589248) != 0) {
                LiveData observableValue;
                if (viewModel != null) {
                    observableValue = viewModel.getInputEventData();
                } else {
                    observableValue = null;
                }
                // The Unit value read here is passed as the trigger to bindHideKeyboard on the
                // input field.
                updateLiveDataRegistration(14, observableValue);
                if (observableValue != null) {
                    inputEvent = (Unit) observableValue.getValue();
                } else {
                    inputEvent = null;
                }
            } else {
                inputEvent = null;
            }
            if ((j & 1605632) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getStateLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(15, data);
                // Drives the picker minute under id 15 (bit 32768), the same way the id 0 value
                // drives the hour.
                minute = ViewDataBinding.safeUnbox(data != null ? (Integer) data.getValue() : null);
            } else {
                minute = 0;
            }
            if ((j & 1703936) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getMessageLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(17, data);
                optionsTextVisible = ViewDataBinding.safeUnbox(data != null ? (Boolean) data.getValue() : null);
            } else {
                optionsTextVisible = false;
            }
            if ((j & 1835008) != 0) {
                LiveData data;
                if (viewModel != null) {
                    data = viewModel.getNegativeLiveData();
                } else {
                    data = null;
                }
                updateLiveDataRegistration(18, data);
                if (data != null) {
                    imageUrl = (String) data.getValue();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
        } else {
            // Only reached when no bit 0 to 20 is set. The defaults satisfy definite assignment,
            // and no view block below runs in that case.
            imageUrl = null;
            dateLabel = null;
            pickerVisible = false;
            optionsTextVisible = false;
            minute = 0;
            month = 0;
            titleTextVisible = false;
            cancelVisible = false;
            imageFrameVisible = false;
            timeTextVisible = false;
            hasDateLabel = false;
            hour = 0;
            confirmVisible = false;
            hintLabel = null;
            inputEvent = null;
            inputTextColor = 0;
            inputText = null;
            inputHint = null;
            day = 0;
            year = 0;
        }
        // listeners are attached only on the first full rebind
        if ((j & 1048576) != 0) {
            // Click mapping: cancelButton sends 11 (onOpen), deleteButton 12 (onReset), saveButton
            // 8 (onCancel), titleText 10 (onHide), dateRow 2 (onNeutral), optionsRow 9
            // (onConfirm), contentLayout 5 (onShow), and the title bar's left action 1
            // (onDismiss).
            this.cancelButton.setOnClickListener(this.clickListener11);
            LayoutTransitions.enableChangingTransition(this.rootLayout);
            this.deleteButton.setOnClickListener(this.clickListener12);
            this.saveButton.setOnClickListener(this.clickListener8);
            this.titleText.setOnClickListener(this.clickListener10);
            this.dateRow.setOnClickListener(this.clickListener2);
            this.optionsRow.setOnClickListener(this.clickListener9);
            // The time listener is set once here, while the date listener is passed again on every
            // DatePicker.init below.
            this.timePicker.setOnTimeChangedListener(this.timeChangedListener);
            this.contentLayout.setOnClickListener(this.clickListener5);
            ViewBindingAdapter.bindFocusChangeListener(this.inputField, this.clickListener7);
            // Only the on-text-changed slot is filled; the before, after and attribute-change
            // slots are null.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, this.touchListener, null, null);
            TitleBarBindings.setTitleBarLeftClick(this.titleBar, this.clickListener1);
        }
        // Each view block uses the same mask as the block that computed its value, so a view is
        // only touched when that value was recomputed.
        if ((j & 1572872) != 0) {
            ViewBindingAdapter.setVisibleFlag(this.cancelButton, cancelVisible);
        }
        if ((j & 1572992) != 0) {
            ViewBindingAdapter.setVisibleFlag(this.deleteButton, confirmVisible);
        }
        if ((j & 1572880) != 0) {
            ViewBindingAdapter.setVisibleFlag(this.titleText, titleTextVisible);
        }
        // Month is passed through as is; DatePicker months start at 0, so 0 means the first month.
        // For example, year 0, month 3 and day 0 keep the current year and day and move to the
        // fourth month.
        if ((j & 1640480) != 0) {
            DatePicker datePicker = this.datePicker;
            DateChangeAdapter dateChangedListener = this.dateChangedListener;
            // a zero year or day keeps the picker's current value
            datePicker.init(year == 0 ? datePicker.getYear() : year, month, day == 0 ? datePicker.getDayOfMonth() : day, dateChangedListener);
        }
        if ((j & 1572928) != 0) {
            TextViewBindingAdapter.setText(this.dateText, dateLabel);
            ViewBindingAdapter.setVisibleFlag(this.dateText, hasDateLabel);
        }
        if ((j & 1573376) != 0) {
            ViewBindingAdapter.setVisibleFlag(this.timeRow, pickerVisible);
        }
        if ((j & 1572866) != 0) {
            ViewBindingAdapter.setVisibleFlag(this.timeText, timeTextVisible);
        }
        if ((j & 1703936) != 0) {
            ViewBindingAdapter.setVisibleFlag(this.errorText, optionsTextVisible);
        }
        if ((j & 1835008) != 0) {
            // The image string is loaded with ImageType.W_W560 and two false flags; a null string
            // comes from a missing view model or value.
            ImageViewBindings.loadImage(this.iconImage, imageUrl, ImageType.W_W560, false, false);
        }
        if ((j & 1572868) != 0) {
            ViewBindingAdapter.setVisibleFlag(this.imageFrame, imageFrameVisible);
        }
        if ((j & 1572865) != 0) {
            TimePicker timePicker = this.timePicker;
            // The hour is written only when it differs, so a value the picker already shows, such
            // as one the user just chose, is not written back to it.
            if (timePicker.getHour() != hour) {
                timePicker.setHour(hour);
            }
        }
        if ((j & 1605632) != 0) {
            TimePicker timePicker = this.timePicker;
            // The same guard as for the hour, applied to the minute under bit 15.
            if (timePicker.getMinute() != minute) {
                timePicker.setMinute(minute);
            }
        }
        if ((j & 1581056) != 0) {
            // The hint is bound through EditTextBindingAdapter rather than set directly on the
            // field.
            EditTextBindingAdapter.bindHint(this.inputField, inputHint);
        }
        if ((j & 1573888) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the new text equals what
            // it already holds.
            TextViewBindingAdapter.setText(this.inputField, inputText);
        }
        if ((j & 1576960) != 0) {
            this.inputField.setTextColor(inputTextColor);
        }
        if ((j & 1589248) != 0) {
            EditTextBindingAdapter.bindHideKeyboard(this.inputField, inputEvent);
        }
        if ((j & 1573120) != 0) {
            // hintText shows the body LiveData value, read under id 8.
            TextViewBindingAdapter.setText(this.hintText, hintLabel);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reached through the FocusChangeAdapter with id 7; the id is ignored and the focus state goes
     * to setLoading.
     */
    @Override
    public final void onFocusChange(View view, int i, boolean hasFocus) {
        DialogCallbacks viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.setLoading(hasFocus);
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1048576;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0: {
                LiveData data = (LiveData) obj;
                // Only a whole-value change, BR._all, marks the field dirty; any other field id
                // returns false and causes no rebind.
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
            case 1: {
                LiveData data = (LiveData) obj;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
            case 2: {
                LiveData data = (LiveData) obj;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            case 3: {
                LiveData data = (LiveData) obj;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
            case 4: {
                LiveData data = (LiveData) obj;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
            case 5: {
                LiveData data = (LiveData) obj;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            }
            case 6: {
                LiveData data = (LiveData) obj;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            }
            case 7: {
                LiveData data = (LiveData) obj;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            }
            case 8: {
                LiveData data = (LiveData) obj;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            }
            case 9: {
                LiveData data = (LiveData) obj;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            }
            case 10: {
                LiveData data = (LiveData) obj;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            }
            case 11: {
                LiveData data = (LiveData) obj;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 2048;
                }
                return true;
            }
            case 12: {
                LiveData data = (LiveData) obj;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4096;
                }
                return true;
            }
            case 13: {
                LiveData data = (LiveData) obj;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 8192;
                }
                return true;
            }
            case 14: {
                LiveData data = (LiveData) obj;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 16384;
                }
                return true;
            }
            case 15: {
                LiveData data = (LiveData) obj;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 32768;
                }
                return true;
            }
            case 16: {
                LiveData data = (LiveData) obj;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 65536;
                }
                return true;
            }
            case 17: {
                LiveData data = (LiveData) obj;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 131072;
                }
                return true;
            }
            case 18: {
                LiveData data = (LiveData) obj;
                if (fieldId != BR._all) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 262144;
                }
                return true;
            }
            // Ids above 18 are never registered by executeBindings, so they mark nothing.
            default:
                return false;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        setViewModel((DialogCallbacks) obj);
        return true;
    }

    @Override
    public final void setViewModel(DialogCallbacks dialogCallbacks) {
        this.viewModel = dialogCallbacks;
        synchronized (this) {
            this.dirtyFlags |= 524288;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i, View view) {
        if (i != 1) {
            if (i != 2) {
                if (i != 5) {
                    switch (i) {
                        case 8: {
                            DialogCallbacks viewModel = this.viewModel;
                            if (viewModel != null) {
                                viewModel.onCancel();
                                return;
                            }
                            return;
                        }
                        case 9: {
                            DialogCallbacks viewModel = this.viewModel;
                            if (viewModel != null) {
                                viewModel.onConfirm();
                                return;
                            }
                            return;
                        }
                        case 10: {
                            DialogCallbacks viewModel = this.viewModel;
                            if (viewModel != null) {
                                viewModel.onHide();
                                return;
                            }
                            return;
                        }
                        case 11: {
                            DialogCallbacks viewModel = this.viewModel;
                            if (viewModel != null) {
                                viewModel.onOpen();
                                return;
                            }
                            return;
                        }
                        case 12: {
                            DialogCallbacks viewModel = this.viewModel;
                            if (viewModel != null) {
                                viewModel.onReset();
                                return;
                            }
                            return;
                        }
                        default:
                            return;
                    }
                } else {
                    DialogCallbacks viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.onShow();
                        return;
                    }
                    return;
                }
            } else {
                DialogCallbacks viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onNeutral();
                    return;
                }
                return;
            }
        } else {
            DialogCallbacks viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.onDismiss();
            }
        }
    }
}
