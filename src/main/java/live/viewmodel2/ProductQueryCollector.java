/*
 * A two-argument suspending lambda: each CharSequence it is invoked with becomes the query text in
 * the view model's control UI state. invoke builds a fresh instance through create, which stores
 * the value in query. It then runs invokeSuspend once, which returns Unit without suspending.
 */
package live.viewmodel2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import live.player.LiveContentPlayerControlUiState;

@DebugMetadata(c = "show.grip.presentation.contentplay.live.viewmodel.LiveViewModel$LiveContentPlayerControlViewEventReceiverImpl$observeProductState$2", f = "LiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class ProductQueryCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveViewModel.LiveContentPlayerControlViewEventReceiverImpl receiver;

    public Object query;

    public ProductQueryCollector(LiveViewModel.LiveContentPlayerControlViewEventReceiverImpl receiver, Continuation<? super ProductQueryCollector> continuation) {
        super(2, (Continuation) continuation);
        this.receiver = receiver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ProductQueryCollector instance = new ProductQueryCollector(receiver, (Continuation) completion);
        // Stored untyped; the cast to CharSequence happens in invoke before create and again in
        // invokeSuspend.
        instance.query = value;
        return (Continuation<Unit>) (Continuation) instance;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ProductQueryCollector) (Object) create((CharSequence) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result; through invoke the result is Unit.INSTANCE, so execution
        // continues.
        ResultKt.throwOnFailure($result);
        CharSequence query = (CharSequence) this.query;
        MutableStateFlow<LiveContentPlayerControlUiState> $this$update$iv = receiver.viewModel.controlUiState;
        // Retries until compareAndSet succeeds against the value just read, so an update made by
        // another writer in between is not overwritten.
        while (true) {
            LiveContentPlayerControlUiState old$iv = $this$update$iv.getValue();
            LiveContentPlayerControlUiState value = old$iv;
            // toString turns the query into a String snapshot, and a null query throws
            // NullPointerException here. It goes in the eighth slot, and the mask tells
            // copy$default which slots come from this call.
            LiveContentPlayerControlUiState newValue = LiveContentPlayerControlUiState.copy$default(value, false, false, 0, 0, null, null, false, query.toString(), 127);
            if ($this$update$iv.compareAndSet(value, newValue)) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
