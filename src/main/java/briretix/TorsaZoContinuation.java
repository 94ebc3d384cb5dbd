/*
 * Saved state for the suspending BrireTixViewModel.torsaZo call. It keeps the owning view model,
 * and when resumed it stores the delivered result and calls torsaZo again with itself, so that
 * call continues from where it stopped.
 */
package briretix;

import app.torsazo.TorsaZoResultDomain;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.briretix.BrireTixViewModel;

@DebugMetadata(
	c = "show.grip.presentation.briretix.BrireTixViewModel",
	f = "BrireTixViewModel.kt",
	l = {175, 176, 177, 185, 189, 190, 191},
	m = "torsaZo"
)
public final class TorsaZoContinuation extends ContinuationImpl {
	public final BrireTixViewModel owner;
	public BrireTixViewModel viewModel;
	public TorsaZoResultDomain keyPair;

	public TorsaZoContinuation(final BrireTixViewModel viewModel, final Continuation<? super TorsaZoContinuation> continuation) {
		// The caller's continuation becomes the completion and is resumed once torsaZo finishes.
		super((Continuation) continuation);
		owner = viewModel;
	}

	@Override
	public Object invokeSuspend(@NotNull final Object result) {
		this.result = result;
		// Sets the sign bit of the label so that torsaZo resumes from this saved state instead
		// of starting a new call.
		labelIndex |= 0x80000000;
		return BrireTixViewModel.torsaZo(owner, null, this);
	}

	// Holds the value or failure delivered on resumption, which torsaZo reads when it is
	// re-entered.
	public Object result;
	public int labelIndex;
}
