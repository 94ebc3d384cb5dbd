/*
 * Puts several unrelated one-argument mappings behind one function type, chosen by id. Each branch
 * casts its input to the type it expects, so input of the wrong type for an id throws
 * ClassCastException. Any id that is not 0 through 10 uses the Optional mapping in the last
 * branch.
 */
package user.navigation

import android.view.LayoutInflater
import android.view.ViewGroup
import app.convert.getOrNull
import auth.model.GripLiveAuthUserModel
import presentation.torvadex.ItemBinder
import app.ui.binding5.LottieBinding
import app.model7.CoreLiveEntry
import app.model7.Notification
import app.model7.ProductEntry
import helpers.IntFieldStarter
import maps.MapFragment
import playerview.PlayerViewBinding
import rx.Observable
import util.CornerUtil
import java.util.Optional
import java.util.concurrent.TimeUnit

// Mapping functions, the one applied is selected by [id]
class StateMapper(val id: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (id) {
            0 -> IntFieldStarter.of("it", o as List<*>)
            1 -> {
                // Takes the outer pair's first element, which must itself be a Pair.
                val (first) = o as Pair<*, *>
                first as Pair<*, *>
            }
            2 -> (o as CoreLiveEntry).content
            3 -> {
                val root = o as ViewGroup
                // The binding inflates with attachToRoot false, so its view is not added to root.
                val inflater = LayoutInflater.from(root.context)
                LottieBinding.inflate(inflater, root, false)
            }
            4 -> !(o as Boolean)
            // Example: "  1234567 " trims to "1234567", splits from the left into 123, 456 and 7,
            // and gives "123,456,7".
            5 -> (o as String).trim().chunked(3).joinToString(",").trim()
            6 -> (o as GripLiveAuthUserModel).profile
            7 -> {
                o as ProductEntry
                // The cast only checks the input type; the value is then discarded.
                Unit
            }
            8 -> {
                val notification = (o as Optional<*>).getOrNull() as Notification?
                if (notification == null) {
                    Observable.just(false)
                } else {
                    // Example: with durationMillis 5000 and startedAt 2000 ms ago, remaining is
                    // 3000, so true is emitted now and false 3 s later.
                    val elapsed = System.currentTimeMillis() - notification.startedAt
                    val remaining = notification.durationMillis - elapsed
                    // emits true, then false once the remaining time has passed
                    if (remaining <= 0L) {
                        Observable.just(false)
                    } else {
                        Observable.merge(
                            Observable.just(true),
                            Observable.just(false).delay(remaining, TimeUnit.MILLISECONDS),
                        )
                    }
                }
            }
            9 -> {
                val slideOffset = o as Float
                val fraction: Float =
                    (1 - slideOffset) * 2
                CornerUtil.clamp(fraction, 0f, 1f)
            }
            10 -> {
                val pair = o as Pair<*, *>
                val playing = pair.second as Boolean
                val fragment = pair.first as MapFragment
                // When not playing, queued tasks are cleared and settings stopped; pendingAction
                // is reset only while the fragment is not visible.
                if (playing) {
                    fragment.play()
                } else {
                    fragment.pendingTasks.clear()
                    val settings = fragment.settings
                    settings.stop(true)
                    settings.notifyEnded(settings.direction())
                    if (!fragment.isVisible()) {
                        fragment.pendingAction = MapFragment.PendingAction.NONE
                    }
                }
                Unit
            }
            else -> (o as Optional<*>).map(PlayerViewBinding(1, ItemBinder(29)))
        }
    }
}
