/*
 * Adapts one banner entry into a list binding model. Its image state shows the banner image and
 * exposes the video URL as a tag only while the video should play. It also carries a
 * play-when-ready flag that follows the lifecycle, and a click forwards the entry to the supplied
 * callback.
 */
package discover2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import adapter.BindingModelListAdapter
import app.common2.toLiveData
import app.model4.ImageItemState
import app.model7.BannerEntry
import io.reactivex.Flowable

internal class DiscoverBannerItem(
    lifecycleHandle: LifecycleHandle,
    private val shouldPlayVideo: Flowable<Boolean>,
    bannerEntry: BannerEntry,
    private val onClick: (BannerEntry) -> Unit,
) : BindingModelListAdapter.BindingModel<Any> {
    /**
     * Read once at construction, so the stable id stays fixed even if the entry object changes.
     */
    private val bannerKey = bannerEntry.key
    private val itemModel =
        object : ImageItemState {
            // Holds a one-element list while play is true and a video URL exists, and an empty
            // list otherwise. distinctUntilChanged keeps equal lists from re-emitting.
            private val tags: LiveData<List<String>> =
                shouldPlayVideo.map { play ->
                    if (play) {
                        listOfNotNull(bannerEntry.videoUrl)
                    } else {
                        emptyList()
                    }
                }.distinctUntilChanged().toLiveData()
            override fun getTags() = tags
            override fun getImageUrl() = bannerEntry.imageUrl
            // True only while the lifecycle is at least RESUMED, so playback stops when the screen
            // pauses.
            private val playWhenReady: LiveData<Boolean> =
                Flowable.fromPublisher(lifecycleHandle.states())
                    .map { it.isAtLeast(Lifecycle.State.RESUMED) }
                    .distinctUntilChanged()
                    .toLiveData()
            override fun getPlayWhenReady() = playWhenReady

            override fun onClick() {
                this@DiscoverBannerItem.onClick(bannerEntry)
            }
        }

    override fun getModel(): Any = itemModel

    override val stableId: Any get() = bannerKey
}
