package app.login.idpassword;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;
import apierror.ApiException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.idpasswordlogin.IdPasswordLoginNavViewModel;

/**
 * Coroutine exception handler for the login view model that routes each failure to a different UI
 * channel by API status code.
 */
public final class IdPasswordLoginErrorHandler
        extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    
    public final IdPasswordLoginNavViewModel viewModel;
    
    // Set on the handler of a relaunched dialog coroutine so a further 412 is not relaunched again.
    private boolean inDialog;
    
    public IdPasswordLoginErrorHandler(IdPasswordLoginNavViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
    }
    
    @Override
    public final void handleException(@NotNull CoroutineContext coroutineContext, @NotNull Throwable exception) {
        final IdPasswordLoginNavViewModel vm = this.viewModel;
    
        Timber.Forest logger = Timber.Forest;
        logger.tag("IdPasswordLogin");
        logger.e(exception);
        
        String message = vm.errorMapper.toMessage(exception);
    
        vm.loadingState.setLoading(false);
    
        int code;
        // Non-API failures carry no status code and always go to the generic error stream.
        if (exception instanceof ApiException) {
            code = ((ApiException)exception).getCode();
        } else {
            vm.errorSubject.onNext(message);
            return;
        }

        // 412 relaunches a dialog coroutine in the view model scope with a fresh handler of this
        // type, so a failure there is routed the same way, except that a 412 there is not relaunched.
        if (code == 412 && !inDialog) {
            IdPasswordLoginErrorHandler dialogHandler = new IdPasswordLoginErrorHandler(vm);
            dialogHandler.inDialog = true;
            BuildersKt.launch(
                ViewModelKt.getViewModelScope(vm),
                dialogHandler,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> new ShowChannelTalkDialogCoroutine(vm, message).invoke(continuation));
            
        } else if (code == 429) {
        
            vm.brabeLia.showTopPrimaryToast(message);
            
        } else if (code == 403) {
        
            // postValue is used so 403 can be reported from a non-main thread.
            vm.errorLiveData.postValue(message);
            
        } else {
        
            vm.errorSubject.onNext(message);
        }
    }
}
