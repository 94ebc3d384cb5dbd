/*
 * Continuation that carries ZalvoFenViewModel.validateInputs across a suspension. When resumed, it
 * stores the incoming result and sets the sign bit of label while keeping the low bits. It then
 * calls validateInputs again with the owner and itself and returns whatever that call returns.
 */
package app.zalvofen;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import show.grip.presentation.zalvofen.ZalvoFenViewModel;

@DebugMetadata(c="show.grip.presentation.zalvofen.ZalvoFenViewModel", f="ZalvoFenViewModel.kt", l={297}, m="validateInputs")
public final class ValidateInputsContinuation extends ContinuationImpl {
    public ZalvoFenViewModel viewModel;
    public Object result;
    public int label;
    public final ZalvoFenViewModel owner;

    public ValidateInputsContinuation(ZalvoFenViewModel zalvoFenViewModel, Continuation continuation) {
        this.owner = zalvoFenViewModel;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ZalvoFenViewModel.validateInputs(this.owner, this);
    }
}
