/*
 * Abstract holder for an event editor form: cancel, save and delete buttons, a date row with its
 * DatePicker and text, a time row with its TimePicker and text, an input field with hint and error
 * texts, an icon inside a rounded frame, and a title bar. A DialogCallbacks object is the only
 * view model, set through the abstract setViewModel. The static inflate hands the work to
 * DataBindingUtil, so the concrete binding comes from the data-binding mapper for that layout and
 * not from a constructor call here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.RoundedFrameLayout;

import show.grip.R;
import show.grip.presentation.shared.view.TitleBar;

import app.ui.contract.DialogCallbacks;

public abstract class EventEditorBinding extends ViewDataBinding {

    public EventEditorBinding(Object bindObj, View root, AppCompatButton cancelButton, AppCompatButton saveButton, AppCompatButton deleteButton, AppCompatTextView titleText, DatePicker datePicker, ConstraintLayout dateRow, AppCompatTextView dateText, LinearLayoutCompat optionsRow, AppCompatTextView timeText, ConstraintLayout timeRow, AppCompatTextView hintText, AppCompatImageView iconImage, RoundedFrameLayout imageFrame, TimePicker timePicker, ConstraintLayout contentLayout, EditText inputField, AppCompatTextView errorText, TitleBar titleBar) {
        // Nineteen observable local-field slots are reserved in the base class; this count
        // concerns watched objects, not the eighteen views passed in.
        super(bindObj, root, 19);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.titleText = titleText;
        this.datePicker = datePicker;
        this.dateRow = dateRow;
        this.dateText = dateText;
        this.optionsRow = optionsRow;
        this.timeText = timeText;
        this.timeRow = timeRow;
        this.hintText = hintText;
        this.iconImage = iconImage;
        this.imageFrame = imageFrame;
        this.timePicker = timePicker;
        this.contentLayout = contentLayout;
        this.inputField = inputField;
        this.errorText = errorText;
        this.titleBar = titleBar;
    }

    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatButton saveButton;
    @NonNull
    public final AppCompatButton deleteButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final DatePicker datePicker;
    @NonNull
    public final ConstraintLayout dateRow;
    @NonNull
    public final AppCompatTextView dateText;
    @NonNull
    public final LinearLayoutCompat optionsRow;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final ConstraintLayout timeRow;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final RoundedFrameLayout imageFrame;
    @NonNull
    public final TimePicker timePicker;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Public and assignable without notifying anything; setViewModel is the method a subclass
     * implements to bind this model.
     */
    public DialogCallbacks viewModel;

    public abstract void setViewModel(DialogCallbacks dialogCallbacks);

    /** The reservation editor (`create_reservation_view`; the binder mapper builds PickerScreenBinding for it). */
    public static EventEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Unlike the sibling bindings that inflate by hand, DataBindingUtil both inflates and,
        // when attachToRoot is true, attaches the view, then returns the mapped binding typed as
        // this class.
        return DataBindingUtil.inflate(inflater, R.layout.create_reservation_view, root, attachToRoot);
    }
}
