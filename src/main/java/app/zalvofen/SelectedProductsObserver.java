/*
 * Suspend lambda that records each set it is invoked with on the ZalvoFenViewModel: it marks the
 * selection as loaded and publishes the set through selectedProducts. invoke builds a fresh
 * instance with create, stores the set in selected, and runs it once. The body never suspends and
 * returns Unit.
 */
package app.zalvofen;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import show.grip.presentation.zalvofen.ZalvoFenViewModel;

@DebugMetadata(c="show.grip.presentation.zalvofen.ZalvoFenViewModel$observeSelectedProducts$2", f="ZalvoFenViewModel.kt", l={}, m="invokeSuspend")
public final class SelectedProductsObserver extends SuspendLambda implements Function2 {
    public Object selected;
    public final ZalvoFenViewModel viewModel;

    public SelectedProductsObserver(ZalvoFenViewModel zalvoFenViewModel, Continuation continuation) {
        this.viewModel = zalvoFenViewModel;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance for each call keeps each set in its own selected field.
        SelectedProductsObserver selectedProductsObserver = new SelectedProductsObserver(this.viewModel, continuation);
        selectedProductsObserver.selected = value;
        return selectedProductsObserver;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SelectedProductsObserver) this.create((Set) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result handed in is a failure, before any view-model state changes.
        ResultKt.throwOnFailure(result);
        Set it = (Set) this.selected;
        // selectedLoaded is set before the value, so anything that setValue notifies synchronously
        // already sees it as true.
        this.viewModel.selectedLoaded = true;
        this.viewModel.selectedProducts.setValue(it);
        return Unit.INSTANCE;
    }
}
