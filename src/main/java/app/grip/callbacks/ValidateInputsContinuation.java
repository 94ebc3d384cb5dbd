/*
 * Continuation for the suspend method validateInputs of EditRenteNixViewModel. When resumed, it
 * stores the result, sets the high bit of label and re-enters validateInputs with the captured
 * view model and itself.
 */
package app.grip.callbacks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;
import show.grip.presentation.editnonlive.EditRenteNixViewModel;

@DebugMetadata(
        c = "show.grip.presentation.editnonlive.EditRenteNixViewModel",
        f = "EditRenteNixViewModel.kt",
        l = {234},
        m = "validateInputs"
)
public final class ValidateInputsContinuation extends ContinuationImpl
{
    public EditRenteNixViewModel viewModel;
    public final EditRenteNixViewModel outerViewModel;
    public int label;
    public Object result;


    public ValidateInputsContinuation(EditRenteNixViewModel outerVM, Continuation cont)
    {
        super(cont);
        outerViewModel = outerVM;
    }


    @Override
    public Object invokeSuspend(@NotNull Object result)
    {
        this.result = result;
        // The OR keeps the lower bits and adds the sign bit, so a label of 2 becomes
        // Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        // validateInputs is static, so the view model goes in as the first argument, ahead of this
        // continuation.
        return EditRenteNixViewModel.validateInputs(outerViewModel, this);
    }
}
