package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import app.search2.ForwardingHandler;
import listener.CallbackAdapter;
import reactive.Flow2;

/**
 * Form input and errors, with a validator and submitter kept separate from the displayed status.
 */
public interface FormState {
    Flow2 getFormInput();
    Flow2 getFormError();
    ForwardingHandler getFormValidator();
    CallbackAdapter getFormSubmitter();
    MutableLiveData getFormStatus();
}
