/*
 * Waits the auto-swipe interval inside the coroutine, then smoothly scrolls the fragment's banner
 * recycler view to the stored position.
 */
package banner2

import com.zenvitec.booster.external.BannerFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AutoSwipeSuspendLambda(
    @JvmField val autoSwipeIntervalMillis: Long,
    @JvmField val fragment: BannerFragment,
    @JvmField val position: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(autoSwipeIntervalMillis)
        fragment.binding.bannerRecyclerView.smoothScrollToPosition(position)
    }
}
