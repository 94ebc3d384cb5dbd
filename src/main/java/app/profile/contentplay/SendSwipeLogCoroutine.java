/*
 * Suspend lambda that logs one swipe between two positions in ProfileLiveContentPlayViewModel's
 * content list. Both positions and the view model come from the constructor, and create copies
 * them into a new instance while ignoring its argument. invokeSuspend sends a single LogEvent
 * through the view model's eventLogger and returns Unit without suspending.
 */
package app.profile.contentplay;

import kotlin.jvm.functions.Function2;

import analytics.AnalyticsEvent;
import analytics.LogEvent;

import kotlin.ResultKt;
import kotlin.Unit;

import show.grip.presentation.contentplay.profile.viewmodel.ProfileLiveContentPlayViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "show.grip.presentation.contentplay.profile.viewmodel.ProfileLiveContentPlayViewModel$sendSwipeLog$1", f = "ProfileLiveContentPlayViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendSwipeLogCoroutine extends SuspendLambda implements Function2 {
        public final ProfileLiveContentPlayViewModel viewModel;
        // Both positions are list indexes; only $fromPosition is used to read contentList, so
        // $toPosition affects just the direction.
        public final int $fromPosition;
        public final int $toPosition;

        public SendSwipeLogCoroutine(int i, int i2, ProfileLiveContentPlayViewModel profileLiveContentPlayViewModel, Continuation<? super SendSwipeLogCoroutine> continuation2) {
            super(2, (Continuation) continuation2);
            this.$fromPosition = i;
            this.$toPosition = i2;
            this.viewModel = profileLiveContentPlayViewModel;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation2) {
            return (Continuation) new SendSwipeLogCoroutine(this.$fromPosition, this.$toPosition, this.viewModel, (Continuation) continuation2);
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation2) {
            return ((SendSwipeLogCoroutine) create(coroutineScope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // A move to a higher index logs UP and any other case DOWN: 3 to 4 gives UP, while 4
            // to 3 and equal positions both give DOWN.
            AnalyticsEvent.Direction2 direction = this.$fromPosition < this.$toPosition ? AnalyticsEvent.Direction2.UP : AnalyticsEvent.Direction2.DOWN;
            // contentList is read at $fromPosition twice, for the content id and for the numeric
            // content type code; an index outside the list throws before anything is logged.
            viewModel.eventLogger.log(new LogEvent(4, "content", "body", null, new AnalyticsEvent(null, null, null, null, null, null, null, null, null, direction, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, viewModel.contentList.get(this.$fromPosition).getContentId(), null, new Integer(viewModel.contentList.get(this.$fromPosition).getContentType().getCode()),
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -513, 4194293)));
            return Unit.INSTANCE;
        }
    }
