/*
 * Implements a one-argument function whose branch is fixed by type at construction, with
 * viewModelRef and extraRef cast to whatever that branch needs. Type 0 sets an overlay background
 * from a Boolean. Type 1 builds a chained repository stream, or an empty-Optional value. Type 2
 * turns an upload result into a reservation modification. Any other type logs story impressions up
 * to a scroll position. The casts are unchecked, so the constructing caller must pair each type
 * with matching objects, or a ClassCastException is thrown.
 */
package app.handlers

import android.graphics.drawable.ColorDrawable
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.util.BooleanUtils
import app.common2.DrawableHelper
import app.galnoto.mapping.ValueMappers
import app.galnoto.switching.SwitchMappers
import app.model7.CardEntryFollowingStory
import upload.UploadResultData
import app.usecase.GalnoToUseCase
import app.usecase.ModifyReservation
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.main.discover.following.FollowingStoryViewModel
import java.util.Optional

// One callback class shared by several call sites; [type] selects the behaviour.
class FollowingStoryHandler(
    @JvmField val type: Int,
    @JvmField val viewModelRef: Any?,
    @JvmField val extraRef: Any?
) : (Any?) -> Any? {

    /**
     * Types 1 and 2 return the object they build; types 0 and the fallback return Unit.
     */
    override fun invoke(value: Any?): Any? = when (type) {
        0 -> {
            val vm = extraRef as GalnoToViewModel
            (viewModelRef as GalnoToViewModel.Overlay).backgroundDrawable.onNext(
                if (value as Boolean) {
                    // True selects a drawable loaded with the view model's application context and
                    // passed through DrawableHelper.wrap; false uses ColorDrawable(0), a fully
                    // transparent colour.
                    DrawableHelper.wrap(T1.b_2.getDrawable(vm.appContext(), 2131231518))
                } else {
                    ColorDrawable(0)
                }
            )
            Unit
        }
        1 -> {
            val vm = viewModelRef as GalnoToUseCase
            if (value as Boolean) {
                // The key to observe comes from extraRef. The observed values pass through Vy.j_2,
                // then Vy.P_2 with ValueMappers(15), then Y with SwitchMappers(17), and that
                // chained object is the branch's result.
                val source = vm.galnoToRepository.observe(extraRef as String)
                val distinct = Vy.j_2(source)
                val mapper = ValueMappers(15)
                val mapped = Vy.P_2(distinct) { mapper(it) }
                val switcher = SwitchMappers(17)
                mapped.Y { switcher(it) }
            } else {
                // When false, the repository is not observed at all; the result is Jy.h_2.E
                // applied to an empty Optional.
                Jy.h_2.E(Optional.empty<Any>())
            }
        }
        2 -> {
            val vm = viewModelRef as ModifyReservation
            val model = value as UploadResultData
            val param = extraRef as ModifyReservation.ModifyReservationParam

            // The upload result contributes only fileUri; quantity, stream id, modify type and
            // extras all come from the parameter held in extraRef.
            vm.repository.modify(
                param.targetQuantity,
                param.streamId,
                param.modifyType,
                model.fileUri,
                param.extras
            )
        }
        else -> {
            // A negative position skips the loop entirely and logs nothing.
            val scrollPosition = value as Int
            if (scrollPosition >= 0) {
                var logPosition = 0
                // Walks entries 0 through scrollPosition inclusive; e.g. position 2 checks entries
                // 0, 1 and 2, and a card with only two entries stops at the break once getOrNull
                // returns null.
                while (logPosition <= scrollPosition) {
                    val card = viewModelRef as CardEntryFollowingStory
                    val entry = card.entries.getOrNull(logPosition)
                        ?: break
                    (extraRef as FollowingStoryViewModel).let { storyViewModel ->
                        if (BooleanUtils.isSet(storyViewModel.impressionPending[entry.storyId])) {
                            // The flag is cleared before logging, so a story id is logged once and
                            // later scrolls past it stay silent until its flag is set again.
                            storyViewModel.impressionPending[entry.storyId] = false

                            val viewId = card.viewId
                            // The label is the literal prefix viewId. followed by the card's
                            // viewId, e.g. viewId.7 for view id 7.
                            val s = "viewId.$viewId"
                            storyViewModel.logger.log(
                                LogEvent(
                                    storyViewModel.screenName,
                                    s,
                                    "story",
                                    AnalyticsEvent(
                                        position = logPosition,
                                        story_id = entry.storyId
                                    )
                                )
                            )
                        }
                    }
                    logPosition++
                }
            }
            Unit
        }
    }
}
