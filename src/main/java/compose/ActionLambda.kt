/*
 * Runs one of nine behaviours, picked by kind, using the two stored values first and second and
 * the call argument p1. Each branch casts first, second and p1 to the types it needs, so a value
 * of the wrong type for the chosen kind fails with ClassCastException when invoked. Kinds 0, 1, 2,
 * 5 and the else branch return Unit. Kinds 3, 4, 6 and 7 return a built value. CoverList creates
 * kind 0 with the cover list and the click handler.
 */
package compose

import analytics.AnalyticsEvent
import analytics.LogEvent
import android.text.SpannableStringBuilder
import app.common2.SpannableHelper
import app.feed2.StoryViewHolder
import app.data.GameRepository
import app.firestore.QueryHelper
import app.model7.BannerEntry
import app.model7.DiscoverEntryBanners
import app.model7.DiscoverEntryNearbyContent
import app.story.domain.StoryDomain
import app.usecase.BannerStatisticsUseCase
import app.welrivia.WelriViaViewModel
import discover2.DiscoverBannerSection
import app.mapping.MultiCaseFunction
import livemapper.ErrorFallback
import livemapper.LiveStateMapper
import livemapper.MapAdapter
import livesource.LiveSnapshotLoader
import retry.RetryPolicy
import app.dispatch2.FunctionAdapter
import rxfallback.ErrorReturnAdapter
import rxfunction.FlatMapAdapter
import rxfunction.RetryAdapter
import show.grip.domain.model.WelriViaModel
import show.grip.domain.model.WebDestination
import app.ui.contract.HandsUpViewModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.shared.view.WebDestinationWebView
import ui.rx.LiveFirestoreDataSource
import ui.rx.UserSequenceLoader
import Vy.P_2
import Vy.i0_2

/**
 * Single-argument callback shared by several screens; [kind] selects what it does
 * with the two captured values.
 */
class ActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0..7, negative values included, falls to the else branch, which treats
        // p1 as nearby content.
        return when (kind) {
            0 -> {
                val scope = p1 as Z.D_2

                // Each row's key is MultiCaseFunction(11) applied to the cover at that row's
                // index, through IndexedItemLambda.
                val keySelector = MultiCaseFunction(11)
                val covers: List<*> = first as ZA.c_2<*>
                val size = covers.size
                val key = IndexedItemLambda(keySelector, covers)
                // Mode 0 of SnapFractionLambda calls NullLambda on covers[index], so every row's
                // content type is null.
                val contentType = SnapFractionLambda(0, NullLambda, covers)
                val onClick = second as (Any?) -> Any?
                val content = CoverItemContent(covers, onClick)

                // The key, content type and content all read covers[index], so only indices from 0
                // to size - 1 are in range.
                scope.d(
                    size,
                    key,
                    contentType,
                    E0.b_2(
                        -632812321,
                        content,
                        true
                    )
                )
                Unit
            }

            1 -> {
                val position = p1 as Int

                (first as StoryViewHolder).onImageVisibleChanged.invoke(second as StoryDomain, position)
                Unit
            }

            2 -> {
                // p1 is the clicked banner model. Its scheme is handled before the viewId check,
                // so this happens even when no viewId is set.
                val model = p1 as WelriViaModel

                (first as WelriViaViewModel).selneNo.handleUriString(model.scheme)

                val vm = (second as WelriViaViewModel.ViewState).viewModel

                val viewIdVal = vm.sharedViewModel.viewId

                // With a null viewId nothing is logged and no statistics call is made. For
                // example, viewId 7 gives the location "viewId.7".
                viewIdVal?.let { viewId ->

                    val location = "viewId.$viewId"
                    val bannerId = vm.bannerId
                    // The model id is used as the banner section alias in the log and as bannerID
                    // for the statistics call, while vm.bannerId goes only into the log.
                    val bannerSectionAlias = model.id

                    val logEvent = LogEvent(
                        sectionName = "home",
                        location = location,
                        clickedElement = "banner",
                        event = AnalyticsEvent(
                            bannerSectionAlias = bannerSectionAlias,
                            bannerId = bannerId
                        )
                    )

                    vm.logger.log(logEvent)

                    // The statistics request is started only after the log event has been passed
                    // to vm.logger.
                    val disposable = vm.clickBannerStatistics
                        .execute(
                            BannerStatisticsUseCase.BannerParam(
                                bannerID = bannerSectionAlias
                            )
                        )
                        .o()
                    jz.a_2.a(disposable, vm.disposables)
                }
                Unit
            }

            3 -> {
                // p1 is the user id, first is the repository and second is the live id.
                val userId = p1 as String
                val repository = first as GameRepository
                val dataSource = repository.masterFirestoreDataSource
                val liveId = second as String
                val queries = dataSource.queries

                // Latest user entry ordered by "seq".
                val userSequence = QueryHelper.limitOrdered(queries.userQuery(liveId, userId), "seq", 1L)
                val userLoader = UserSequenceLoader(dataSource, liveId, userId)
                val userFlow = Zy.p_2(userSequence, FunctionAdapter(10, userLoader))

                // Latest live entry ordered by "s".
                val liveState = QueryHelper.limitOrdered(queries.liveQuery(liveId), "s", 1L)
                val liveLoader = LiveSnapshotLoader(1, dataSource, liveId)
                val liveFlow = Zy.p_2(liveState, FlatMapAdapter(12, liveLoader))

                // The user and live chains are built separately and then combined by Jy.h_2.H.
                // Retry, mapping through LiveStateMapper and the error fallback each wrap the
                // previous step in that order, and the outermost result from t() is returned.
                val merged = Jy.h_2.H(userFlow, liveFlow)
                val retried = i0_2(merged, RetryAdapter(12, RetryPolicy(4)))
                val mapped = P_2(retried, MapAdapter(27, LiveStateMapper(repository, 16)))
                mapped.t(ErrorReturnAdapter(3, ErrorFallback(17)))
            }

            4 -> {
                // second must be non-null, because !! throws NullPointerException otherwise. first
                // is the user id.
                val liveId = second as String?
                (p1 as LiveFirestoreDataSource)
                    .observeUserSequence(first as String, liveId!!)
            }

            5 -> {
                val entry = p1 as BannerEntry
                (first as DiscoverBannerSection).onBannerClick.invoke(second as DiscoverEntryBanners, entry)
                Unit
            }

            6 -> {
                val url = second as String
                // The destination carries the URL from second and an empty HashMap.
                val destination = WebDestination(url, HashMap())

                val webView = first as WebDestinationWebView
                webView.loadDestination(destination)

                // Returns the same web view it was given, after the destination has been loaded
                // into it.
                webView
            }

            7 -> {
                val nickname = p1 as String
                val text: Any
                // Without a handsUp value the result is an empty string, and no resources are
                // read.
                if ((first as HandsUpViewModel.HandsUpActionState).handsUp != null) {
                    val screen = second as HandsUpViewModel
                    // The label depends on whether result.count is null. A count of 3 is passed as
                    // the string "3" to the formatted resource.
                    val label: String = if (screen.result.count == null) {
                        screen.Rd().getString(2132018037)
                    } else {
                        screen.Rd().getString(2132018985, screen.result.count.toString())
                    }
                    val builder = SpannableStringBuilder()
                    SpannableHelper.appendColored(builder, screen.Rd(), 2131101105, nickname)
                    // The colored nickname comes first, then the label. append returns the same
                    // builder, so the result is the builder itself.
                    text = builder.append(label)
                } else {
                    text = ""
                }
                text
            }

            else -> {
                // p1 is the nearby content. Its scheme is handled first, and then the click is
                // logged under "map.nearby" with the location "viewId." plus its viewId, for
                // example "viewId.12".
                val content = p1 as DiscoverEntryNearbyContent

                (first as DiscoverViewModel).selneNo.handleUriString(content.scheme)

                val viewId = content.viewId
                val locationWithViewId = "viewId.$viewId"

                (second as DiscoverViewModel.DiscoverStreams)
                    .logClick(locationWithViewId, "map.nearby", null)
                Unit
            }
        }
    }
}
