/*
 * Runs one of four fixed side effects as an RxJava Action, chosen by kind, with target cast to the
 * type that effect needs.
 */
package app.callbacks5

import app.feed3.ConsumerResultListBinding
import app.feed3.SelectionHolder
import app.sns.auth.FacebookAuthHolder
import io.reactivex.rxjava3.functions.Action
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import java.util.Optional

class ActionRunnable(val target: Any, val kind: Int) : Action {

    override fun run() {
        // Any kind other than 0, 1 or 2 falls through to the sign-out call.
        when (kind) {
            0 -> { (target as ReviewDetailViewModel.LoadingState).run {
            loading.emit(false)
            refreshing.emit(false)
        }
}
1 -> { (target as ConsumerResultListBinding).viewModel.isFinished.post(true)
}
2 -> { (target as SelectionHolder).selection.subject.onNext(Optional.empty())
}
else ->     { (target as FacebookAuthHolder).signOutFromFacebook.repository.signOut()
}
}
}
}
