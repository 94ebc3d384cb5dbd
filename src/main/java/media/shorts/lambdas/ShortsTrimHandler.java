/*
 * Turns a (uri, start, duration) callback into background work: each invoke fetches the view model
 * from JalteTixRouter, builds a MakeRangeShortsContinuation and launches its makeRangeShorts on
 * the view model's scope. invoke does not wait on the launched job.
 */
package media.shorts.lambdas;

import androidx.lifecycle.ViewModelKt;

import app.jaltetix.MakeRangeShortsContinuation;

import co.dalleno.media.ui.jaltetix.viewmodel.JalteTixViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Starts range shorts creation on the view model scope with the view model's exception handler.
 */
public final class ShortsTrimHandler implements Function3<String, Float, Float, Unit> {
    public final JalteTixRouter holder;

    public ShortsTrimHandler(JalteTixRouter jalteTixRouter) {
        this.holder = jalteTixRouter;
    }

    @Override
    public final Unit invoke(String op, Float opSpeed, Float opTimestampUs) {
        String originalUri = op;
        // Unboxing a null Float here throws NullPointerException before anything is launched.
        float fStartTimestampUs = opSpeed;
        float fDurationUs = opTimestampUs;
        JalteTixViewModel viewModel = this.holder.getViewModel();
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        // Casting float to long drops the fraction toward zero: 1500.9f becomes 1500, and -0.5f
        // becomes 0.
        MakeRangeShortsContinuation block = new MakeRangeShortsContinuation(viewModel, (long) fStartTimestampUs, (long) fDurationUs, originalUri);
        // The job lives in viewModelScope, so clearing the view model cancels it; uncaught
        // failures go to the view model's exception handler.
        BuildersKt.launch(scope, viewModel.getExceptionHandler(), CoroutineStart.DEFAULT, (s, continuation) -> block.makeRangeShorts(continuation));
        return Unit.INSTANCE;
    }
}
