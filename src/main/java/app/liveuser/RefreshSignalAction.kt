/*
 * No-argument function whose three fields mean different things per kind and are only cast when
 * invoked.
 */
package app.liveuser

import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import show.grip.domain.model.BlockType
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileFragment

// kind 0 builds the block message, any other kind refreshes the paged list.
class RefreshSignalAction(
    private val target: Any?,
    private val option: Any?,
    private val extra: Any?,
    private val kind: Int,
) : () -> Any {
    /**
     * The refresh branch casts extra to a MutableState<Boolean>, target to paged items and option
     * to a callback; they are set true, refreshed and invoked in that order.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val fragment = target as LiveUserProfileFragment
                // Temporary blocks use one string resource, plain blocks the other; extra is the
                // format argument.
                val stringRes = when (option as BlockType) {
                    BlockType.TEMPORARY_BLOCK -> 2132017625
                    BlockType.BLOCK -> 2132017630
                }
                return fragment.getString(stringRes, extra as String?)
            }
            else -> {
                (extra as MutableState<Boolean>).value = true
                (target as LazyPagingItems<*>).refresh()
                (option as () -> Any?).invoke()
                return Unit
            }
        }
    }
}
