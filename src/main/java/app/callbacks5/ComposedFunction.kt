/*
 * A one-argument callback whose action is picked by kind, casting first and second to the objects
 * that branch uses and p1 to the value it receives. Only kind 0 returns something, the reload
 * stream; the other kinds return Unit.
 */
package app.callbacks5

import app.common2.safeNavigate
import app.feed3.AppSettings
import app.model7.CardEntryHorizontalSellers
import app.model7.ChatMessage
import app.shorts.navigation.Destination
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import show.grip.data.api.responses.SentMessageResponse
import show.grip.presentation.main.discover.following.FollowingFragment
import show.grip.presentation.reviewdetail.ReviewDetailViewModel

class ComposedFunction(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = first as ReviewDetailViewModel
                val loadingState = second as ReviewDetailViewModel.LoadingState
                // Subscribing to the returned stream sets loading to true. Termination or disposal
                // then runs ActionRunnable kind 0, which clears both loading and refreshing.
                viewModel.loadReview(viewModel.reviewSeq)
                    .doOnSubscribe { loadingState.loading.emit(true) }
                    .doFinally(ActionRunnable(loadingState, 0))
            }
            // Only a response code of 406 republishes the ChatMessage on messageSubject; any other
            // code does nothing.
            1 -> {if ((p1 as SentMessageResponse).code == 406) {
                (first as AppSettings).messageSubject.onNext(second as ChatMessage)
            }
            Unit
            }
            2 -> { (first as Fragment).requireContext().let { context ->
                val request = Destination.ListCalvaRix.buildUriRequest(context, p1 as Long)
                (second as NavController).safeNavigate(request, Destination.createSlideOptions())
            }
            Unit
}
            else ->     { (first as FollowingFragment).run {
                adapter.submitScheme(p1 as String)
                trackEvent((second as CardEntryHorizontalSellers).viewId, "more", null)
            }
            Unit
}
}
}
}
