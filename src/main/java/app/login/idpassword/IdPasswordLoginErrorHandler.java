package app.login.idpassword;

import androidx.lifecycle.ViewModelKt;

import app.coroutines.CoroutineLauncher;
import app.coroutines.ExceptionHandlerElement;
import timber.log.Timber;
import apierror.ApiException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.idpasswordlogin.IdPasswordLoginViewModel;

/**
 * Coroutine exception handler for the login view model that routes each failure to a different UI
 * channel by API status code.
 */
public final class IdPasswordLoginErrorHandler
        extends AbstractCoroutineContextElement
        implements ExceptionHandlerElement {
    
    public final IdPasswordLoginViewModel viewModel;
    
    public IdPasswordLoginErrorHandler(IdPasswordLoginViewModel viewModel) {
        super(ExceptionHandlerElement.Key.INSTANCE);
        this.viewModel = viewModel;
    }
    
    @Override
    public final void handleException(@NotNull CoroutineContext coroutineContext, @NotNull Throwable exception) {
        final IdPasswordLoginViewModel vm = this.viewModel;
    
        Timber.Forest logger = Timber.Forest;
        logger.tag("IdPasswordLogin");
        logger.e(exception);
        
        String message = vm.errorMapper.toMessage(exception);
    
        vm.loadingState.setLoading(false);
    
        int code;
        // Non-API failures carry no status code and always go to the generic error stream.
        if (exception instanceof ApiException) {
            code = ((ApiException)exception).code;
        } else {
            vm.errorSubject.onNext(message);
            return;
        }

        // 412 relaunches a dialog coroutine in the view model scope with a fresh handler of this
        // type, so a failure there is routed the same way.
        if (code == 412) {
            CoroutineLauncher.launch(
                ViewModelKt.getViewModelScope(vm),
                new IdPasswordLoginErrorHandler(vm),
                null,
                new ShowChannelTalkDialogCoroutine(vm, message, null),
                2);
            
        } else if (code == 429) {
        
            vm.brabeLia.showToast(message);
            
        } else if (code == 403) {
        
            // postValue is used so 403 can be reported from a non-main thread.
            vm.errorLiveData.postValue(message);
            
        } else {
        
            vm.errorSubject.onNext(message);
        }
    }
}
