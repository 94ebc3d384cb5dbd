/*
 * Routes a single-argument callback to one of seven bodies chosen by id, casting action and
 * capacity to the types that body needs, so a wrong pairing of id and arguments fails with
 * ClassCastException when invoked. The bodies post web-dialog arguments for a story product, share
 * and log content in a live view, capture and center-crop a screen image, load a filtered user,
 * query one page of a sub-collection, track carousel swipes, and follow a user. Side-effect bodies
 * return Unit, while the capture, user-load and query bodies return their mapped result for the
 * caller.
 */
package app.dispatch10

import androidx.lifecycle.viewModelScope
import app.adapters.FunctionAdapterLambda
import analytics.AnalyticsEvent
import app.dialog3.WebFlowManager.WebFlowNode
import app.feed3.LiveRepositoryImpl
import app.feed3.PredicateFunctionAdapter
import app.firestore3.FirestoreRepository
import app.beltefen.CenterCropBitmapTransform
import app.handlers.ResultMapperLambda
import app.inject.apppush.FunctionAdapter2
import app.inject.apppush.LambdaSwitch
import app.matchers.UserIdMatcher
import app.model7.CardEntryHorizontalSellers
import app.model7.SocialShareTarget
import app.swipe.SwipeCarouselModel
import app.swipe.SwipeState
import web.dialog.args.WebNodeDialogFragmentArgs
import kotlinx.coroutines.launch
import live.viewmodel2.LiveViewModel
import show.grip.domain.model.OpenWebCallbackData
import show.grip.domain.model.ShareData
import show.grip.domain.model.UserEntry
import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen
import show.grip.presentation.main.discover.following.FollowingViewModel
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.web.dialog.DialogScaleType

// Several callback lambdas merged into one class; the id picks the body.
class ActionLambdaOne(@JvmField val id: Int, @JvmField val action: Any?, @JvmField val capacity: Any?) : (Any?) -> Any? {
    /**
     * Any id not matched below, negatives included, runs the follow body.
     */
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> {
            val param = p1 as OpenWebCallbackData.Param
            (action as StoryProductViewModel).authEvents.postValue(
                WebNodeDialogFragmentArgs(
                    (capacity as WebFlowNode).groupId,
                    param.url,
                    DialogScaleType.fromParam(param),
                    param.useTopPadding,
                    param.shouldShowCloseButton
                )
            )
            Unit
        }
        1 -> {
            // The share target supplies the analytics channel, and the content is what gets
            // shared.
            val (type, data) = p1 as Pair<SocialShareTarget, ShareData.Content>
            val viewModel = (action as LiveViewModel.LiveInteractionBindingModel).`this$0`
            // The share runs on the view model's IO dispatcher inside viewModelScope, so it is
            // cancelled when that scope is cleared, and the logging below does not wait for it.
            viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                viewModel.shareContent(data)
            }
            val live = capacity as LiveViewModel
            val liveId = live.liveId
            val code = live.liveStatus.code
            val channel = type.value
            // Records the chosen channel together with the live id and status code read just
            // above.
            live.logEvent(
                "share.popup",
                "share.content",
                AnalyticsEvent(shareChannel = channel, liveId = liveId, liveStatusCode = code)
            )
            Unit
        }
        2 -> {
            // The argument carries nothing, and the cast only checks that it is Unit.
            p1 as Unit
            // The current wall-clock time in milliseconds goes to the capture use case along with
            // the screen's capture options.
            val local = System.currentTimeMillis()
            val screen = capacity as CaptureBelteFenScreen
            val source = screen.captureUseCase.capture(local, screen.captureOptions)
            val observer = action as CaptureBelteFenScreen.CaptureBelteFenImageObserver
            val displayMetrics = observer.`this$0`.requireContext().resources.displayMetrics
            val width = displayMetrics.widthPixels.toFloat()
            val height = displayMetrics.heightPixels.toFloat()
            // Passes height, the height-to-width ratio and width, so a 1080 by 2400 display gives
            // 2400, about 2.22 and 1080. The mapped source is returned instead of Unit.
            source.map(IndexedMapperLambda(20, CenterCropBitmapTransform(observer, height, height / width, width)))
        }
        3 -> {
            val lastEventId = p1 as String
            val repository = action as LiveRepositoryImpl
            val userId = capacity as String
            // The loaded user is filtered by a matcher built from the captured user id and the
            // last event id passed in.
            val filtered = repository.loadUser(userId).Y(PredicateFunctionAdapter(2, UserIdMatcher(4, userId, lastEventId)))
            Vy.s_2(filtered, FunctionAdapter2(28, LambdaSwitch(repository, 17)))
        }
        4 -> {
            // Only the second component, the query, is used.
            val (_, query) = p1 as FirestoreRepository.QueryResult
            val collection = (action as FirestoreRepository).collectionProvider.get()
                .document(capacity as String)
                .collection("mbulk")
            FirestoreRepository.queryPage(collection, query, 1L)
                .m(FunctionAdapterLambda(27, ResultMapperLambda(18)))
        }
        5 -> {
            val (type, position) = p1 as Pair<Int?, Int>
            val state = action as SwipeState
            // Type 1 tracks a swipe and type 2 only records the position; any other type, null
            // included, does nothing.
            when (type) {
                1 -> {
                    // Moving to a higher position counts as LEFT, and an equal or lower one counts
                    // as RIGHT. lastPosition changes only on type-2 calls, so the comparison uses
                    // whatever position was last recorded that way.
                    val direction = if (position > state.lastPosition) AnalyticsEvent.Direction.LEFT else AnalyticsEvent.Direction.RIGHT
                    val carousel = capacity as SwipeCarouselModel
                    // Wraps the position into the item list, so position 12 with 5 items gives
                    // index 2. The list must be non-empty, or the modulo throws.
                    val index = position % carousel.content.items.size
                    carousel.tracker.trackSwipe(direction, carousel.content.items[index].id, index)
                }
                2 -> state.lastPosition = position
            }
            Unit
        }
        else -> {
            // The entry's user is followed under the card's tracking name.
            val followCount = p1 as UserEntry
            val userId = followCount.userId
            val trackingName = (capacity as CardEntryHorizontalSellers).trackingName
            (action as FollowingViewModel).follow(userId, trackingName)
            Unit
        }
    }
}
