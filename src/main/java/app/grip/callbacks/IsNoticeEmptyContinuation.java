/*
 * Continuation for the suspend method isNoticeEmpty of EditRenteNixViewModel. When resumed, it
 * records the result, sets the high bit of label and calls isNoticeEmpty again on the same view
 * model, passing itself as the continuation.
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
        l = {273},
        m = "isNoticeEmpty"
)
public final class IsNoticeEmptyContinuation extends ContinuationImpl
{
    public EditRenteNixViewModel viewModel;
    public final EditRenteNixViewModel outerViewModel;
    public int label;
    public Object result;


    public IsNoticeEmptyContinuation(EditRenteNixViewModel outerVM, Continuation cont)
    {
        super(cont);
        outerViewModel = outerVM;
    }


    @Override
    public Object invokeSuspend(@NotNull Object result)
    {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so a label of 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return outerViewModel.isNoticeEmpty(this);
    }
}
