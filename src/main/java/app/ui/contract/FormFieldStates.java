package app.ui.contract;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/** Contract that exposes field states for form-driven views */
public interface FormFieldStates {
    @NotNull MutableLiveData getImageUrl();

    /**
     * Unlike the other fields, this one is a dispatch target: the root view's click.
     */
    @NotNull Object getRootClick();

    @NotNull MutableLiveData getDescriptionText();

    @NotNull MutableLiveData getMessageText();

    @NotNull MutableLiveData getDescriptionVisible();

    @NotNull MutableLiveData getAnimationVisible();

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
