/*
 * Continuation for MainNavViewModel.maybeSendStoryStatistics. When resumed it keeps the result in
 * result, marks label and calls the static function again with this same object, letting the
 * function continue from the state it saved. The public fields carry that state between calls.
 */
package app.mainnav.actions;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "show.grip.presentation.mainnav.MainNavViewModel", f = "MainNavViewModel.kt", l = {272, 275}, m = "maybeSendStoryStatistics")
public final class MaybeSendStoryStatisticsContinuation extends ContinuationImpl {
    public int label;
    public MainNavViewModel outerResult;
    public Object result;
    public final MainNavViewModel viewModel;

    public MaybeSendStoryStatisticsContinuation(MainNavViewModel mainNavViewModel, Continuation<? super MaybeSendStoryStatisticsContinuation> completion) {
        super((Continuation) completion);
        viewModel = mainNavViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit marks a resumed call while the low bits keep the saved state number; Kotlin
        // suspend functions check it to reuse this continuation rather than create a new one.
        label |= Integer.MIN_VALUE;
        return MainNavViewModel.maybeSendStoryStatistics(viewModel, this);
    }
}
