package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import com.jakewharton.rxrelay3.Relay;

/**
 * Form input and errors, with a validator and submitter kept separate from the displayed status.
 */
public interface FormState {
    Relay getFormInput();
    Relay getFormError();
    Object getFormValidator();
    Object getFormSubmitter();
    MutableLiveData getFormStatus();
}
