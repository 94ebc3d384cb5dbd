/*
 * Adapts one target object to seven callback interfaces, casting the target to the type each
 * callback expects and passing the arguments on to it. The variant set at construction matters
 * only in accept, where it chooses between writing subtitle cues to a sample queue, sending a
 * roulette event and running a feed item's click handler; every other method ignores it. A target
 * or argument of the wrong type for the method being called fails with a ClassCastException.
 */
package chat.support

import collections.ReadOnlyList

import touch.TouchController

import android.view.MotionEvent

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.network.RetrofitException
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.selector.LoungeSelector
import rx.functions.Action0
import rx.functions.Action2

import io.channel.plugin.android.feature.follow_up_contact_settings.FollowUpContactSettingsPresenter

import app.common2.EventUtils

import app.feed.items.MoreItemViewModel

import docs.StoredDocument
import reactive.ValueConsumer
import app.web.nav.ValueMapper
import show.grip.presentation.contentplay.roulette.RouletteController
import snapshots.DocumentResult
import subtitles.SubtitleCue
import utilities.Receiver

import ui.PointerInputHost

class CallbackAdapter(val target: Any?, val variant: Int) :
    Receiver<Any?>,
    Continuation<Any?, Any?>,
    ValueMapper<Any?, Any?>,
    ApiCaller.ErrorFunction,
    ValueConsumer<Any?>,
    Action2<Any?, Any?>,
    PointerInputHost.Handler {

    /**
     * Errors from ApiCaller go to the presenter's static a, together with the presenter itself as
     * the target.
     */
    override fun call(e: RetrofitException) {
        FollowUpContactSettingsPresenter.a(target as FollowUpContactSettingsPresenter, e)
    }

    override fun call(statusValue: Any?, languageValue: Any?) {
        val status = statusValue as SocketStatus
        val language = languageValue as Language
        LoungeSelector.a(target as Action0, status, language)
    }

    override fun accept(o: Any?) {
        when (variant) {
            0 -> {
                // Encodes the cues as a sample and writes it once it is not before the output start.
                val timedCues = o as TimedCues
                val queue = target as CueSampleQueue
                val startTimeUs = timedCues.startTimeUs
                val cues: ReadOnlyList<SubtitleCue> = timedCues.cues
                val bytes = CueEncoder.encode(timedCues.durationUs, cues)
                val sample = CueSampleQueue.Sample(startTimeUs, bytes)
                queue.samples.add(sample)
                val outputStartTimeUs = queue.outputStartTimeUs
                // A sample is always added to samples, but it is written only when the queue's
                // output start is the sentinel that ListFormatter treats as unset, or when the cue
                // starts at or after that output start; with an output start of 1000, a cue at 500
                // is stored but not written.
                if (outputStartTimeUs == -9223372036854775807L || timedCues.startTimeUs >= outputStartTimeUs) {
                    queue.writeSample(sample)
                }
            }
            // Variant 4 needs a RouletteController target, and every variant other than 0 and 4
            // needs a MoreItemViewModel.
            4 -> EventUtils.send((target as RouletteController).event)
            else -> (target as MoreItemViewModel).onClick.invoke()
        }
    }

    // Reports the touch as released for any action other than down or move.
    override fun apply(o: Any?): Any? {
        val event = o as MotionEvent
        val binding = target as TouchController.Binding
        if (event.action != 0 && event.action != 2) {
            binding.pressedRelay.accept(false)
        }
        // The result is false for every action, including down and move.
        return false
    }

    override fun then(task: Task<Any?>): Any? {
        val reference = target as com.google.firebase.firestore.a_2
        val result = task.result as StoredDocument?
        val hasPendingWrites = result != null && result.hasPendingWrites()
        // A null result still produces a DocumentResult, with hasPendingWrites false; the fourth
        // argument is always true.
        return DocumentResult(reference.b, reference.a, result, true, hasPendingWrites)
    }
}
