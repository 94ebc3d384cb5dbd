/*
 * An Rx Action whose kind picks both the owner's expected type and the effect. The effects are
 * clearing a live view model's activated product, flipping a toggle state, clearing a loading flag
 * and releasing a navigation event handle; other kinds act on an event repository.
 */
package live.viewmodel2

import app.common2.EventUtils
import app.feed3.ToggleState
import app.main.navigation.NavigationController
import com.zenvitec.booster.internal.feature.event.infrastructure.EventRepositoryImpl
import io.reactivex.rxjava3.functions.Action
import show.grip.presentation.followeruserlist.FollowingUsersViewModel
import java.util.Optional

class TaskRunnable(
    val owner: Any,
    val kind: Int,
) : Action {
    override fun run() {
        when (kind) {
            0 -> (owner as LiveViewModel).productHolder.activatedProduct.onNext(Optional.empty())
            1 -> {
                val toggle = owner as ToggleState
                // The state must already hold a value.
                val current = toggle.state.value!!
                toggle.state.onNext(!(current as Boolean))
            }
            2 -> (owner as FollowingUsersViewModel).loadingState.update(false)
            3 -> EventUtils.release((owner as NavigationController).eventHandle)
            else -> (owner as EventRepositoryImpl).e.onNext(Unit)
        }
    }
}
