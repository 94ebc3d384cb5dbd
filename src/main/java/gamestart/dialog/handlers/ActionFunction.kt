/*
 * A single-argument function whose behaviour is picked by kind, with target cast to the class that
 * kind expects. Kinds 0 and 1 ignore the argument and act on dialog fragments by showing the
 * keyboard or navigating. Kind 2 turns a Boolean into a countdown Observable. Any other kind logs
 * exposure events for a position and list of entries. Every branch except kind 2 returns Unit.
 */
package gamestart.dialog.handlers

import analytics.AnalyticsEvent
import analytics.EventProperties
import androidx.navigation.fragment.findNavController
import databinding.FragmentEditGameInfoBinding
import dedup.LoggedIdFilter
import filter.PositionFilter
import io.reactivex.rxjava3.core.Observable
import app.mapper2.ContentEntryMapper
import app.common2.navigateSafely
import live.viewmodel2.PredicateAdapter
import rxutil.withSchedulers
import show.grip.R
import show.grip.domain.model.ContentEntry
import show.grip.presentation.contents.user.UserContentsViewModel
import show.grip.presentation.gamestart.EditGameInfoDialogFragment
import show.grip.presentation.personalinfo.PersonalInfoNavDestFragment
import show.grip.presentation.phonenumberauth.PhoneNumberAuthViewModel
import tickcheck.TickPredicate
import ticks.TickMapper
import viewutil.showKeyboard
import java.util.concurrent.TimeUnit

/**
 * 합쳐진 단일 인자 함수. [kind] 로 원래 람다를 구분한다.
 */
class ActionFunction(
    private val target: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> target.run {
            ((this as EditGameInfoDialogFragment).requireBinding() as FragmentEditGameInfoBinding).inputField.showKeyboard()
            Unit
        }
        1 -> target.run {
            navigateSafely(R.id.toGameStartTextSetDialog, (this as PersonalInfoNavDestFragment).findNavController())
            Unit
        }
        2 -> {
            // 인증 단계일 때만 1초 간격 카운트다운을 흘려보낸다
            if (p1 as Boolean) {
                // When p1 is true, emits at once and then every second on the view model's
                // schedulers, maps each tick and completes after the first item that passes the
                // takeUntil predicate; when false, emits a single 0.
                Observable.interval(0L, 1000L, TimeUnit.MILLISECONDS)
                    .withSchedulers((target as PhoneNumberAuthViewModel).schedulerProvider)
                    .map(MappingHandler(2, TickMapper(27)))
                    .takeUntil(PredicateAdapter(26, TickPredicate(17)))
            } else Observable.just(0L)
        }
        else -> { // 콘텐츠 노출 이벤트를 기록하고 기록한 콘텐츠 ID 를 모은다
            // p1 must be a Pair of position and entry list, and both are force-unwrapped below, so
            // a null in either throws.
            val (position, entries) = p1 as Pair<Int?, List<*>?>
            (target as UserContentsViewModel).run {
                // Entries become (index, entry) pairs, pass the position filter, and skip IDs
                // already in loggedContentIds; each logged ID is then added, so the same content
                // is logged only once.
                entries!!.asSequence()
                    .map(ContentEntryMapper())
                    .filter(PositionFilter(position!!, 1))
                    .filterNot(LoggedIdFilter(loggedContentIds, 11))
                    .forEach { (index: Int, entry: ContentEntry) ->
                        loggedContentIds.add(entry.contentId)
                        analyticsLogger.log(
                            AnalyticsEvent(
                                "profile", "list", "content",
                                EventProperties(
                                    position = index,
                                    screenName = screenName,
                                    contentId = entry.contentId,
                                    contentType = entry.contentType.code
                                )
                            )
                        )
                    }
            }
            Unit
        }
    }

}
