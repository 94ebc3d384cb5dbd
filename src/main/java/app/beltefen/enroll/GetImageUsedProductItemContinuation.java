/*
 * Coroutine body that takes a RecommendItem and, when it is not null, converts it through the view
 * model's toProductItem and stores the result in imageUsedProducts. invoke builds a fresh copy
 * through create, which keeps the item in value, and then runs invokeSuspend once; the body never
 * suspends and always returns Unit.
 */
package app.beltefen.enroll;

import recommend.RecommendItem;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel;

@DebugMetadata(c = "show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel$getImageUsedProductItem$2", f = "EnrollBelteFenViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetImageUsedProductItemContinuation extends SuspendLambda implements Function2 {
    // Input item stored by create, then read back and cast in invokeSuspend.
    public Object value;
    public final EnrollBelteFenViewModel viewModel;

    public GetImageUsedProductItemContinuation(EnrollBelteFenViewModel viewModel, Continuation<? super GetImageUsedProductItemContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object input, Continuation<?> continuation) {
        GetImageUsedProductItemContinuation getImageUsedProductItemContinuation = new GetImageUsedProductItemContinuation(this.viewModel, (Continuation) continuation);
        getImageUsedProductItemContinuation.value = input;
        return (Continuation<Unit>) (Continuation) getImageUsedProductItemContinuation;
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        // The cast to RecommendItem throws ClassCastException for any other non-null input before
        // the body runs.
        return (((GetImageUsedProductItemContinuation) (Object) create((RecommendItem) input, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so the body stops before the item is read.
        ResultKt.throwOnFailure(result);
        RecommendItem recommendItem = (RecommendItem) this.value;
        // A null item leaves imageUsedProducts unchanged.
        if (recommendItem != null) {
            this.viewModel.imageUsedProducts.setValue(this.viewModel.toProductItem(recommendItem));
        }
        return Unit.INSTANCE;
    }
}
