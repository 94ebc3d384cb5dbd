package app.ui.contract;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/** Contract that exposes field states for form-driven views */
public interface FormFieldStates {
    @NotNull MutableLiveData getFirstField();

    /**
     * Unlike the other fields, this one is exposed as a FieldHolder.
     */
    @NotNull Object getSecondField();

    @NotNull MutableLiveData getThirdField();

    @NotNull MutableLiveData getFourthField();

    @NotNull MutableLiveData getFifthField();

    @NotNull MutableLiveData getSixthField();

    @NotNull Relay getFirstValidator();

    @NotNull Relay getSecondValidator();

    /**
     * Error state for the form's fields.
     */
    @NotNull Object getFieldErrors();

    /**
     * State that drives the form's submit control.
     */
    @NotNull MutableLiveData getSubmitState();
}
