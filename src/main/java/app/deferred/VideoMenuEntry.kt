/*
 * List item for a normal or recommended-channel menu entry. It holds the entry, lifecycle handle,
 * per-item playback flag stream and click callback, and builds its VideoMenuItem model from
 * itself. The entry object serves as its stable id.
 */
package app.deferred

import androidx.lifecycle.LifecycleHandle
import io.reactivex.rxjava3.core.Flowable
import list.ItemAdapter
import app.model7.MenuEntry
import app.scheme.viewmodel.SelneNo

class VideoMenuEntry(
    val menuEntry: MenuEntry,
    val lifecycleHandle: LifecycleHandle,
    val shouldPlayVideo: Flowable<Boolean>,
    val selneNo: SelneNo,
    val onClicked: () -> Unit,
) : ItemAdapter.Item<VideoMenuItem> {
    override val stableId: Any = menuEntry
    override fun getModel() = model

    private val model: VideoMenuItem = VideoMenuItem(this)
}
