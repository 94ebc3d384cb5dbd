/*
 * List item for a category menu entry. It keeps the entry, its playback flag stream and its click
 * callback, and builds its MenuThumbnailItem model from itself. Its stable id is the entry object.
 */
package app.deferred

import android.content.Context
import androidx.lifecycle.LifecycleHandle
import io.reactivex.rxjava3.core.Flowable
import list.ItemAdapter
import app.model7.MenuEntry
import app.scheme.viewmodel.SelneNo

class MenuCardItem(
    val context: Context,
    val lifecycleHandle: LifecycleHandle,
    val shouldPlayVideo: Flowable<Boolean>,
    val menuEntry: MenuEntry,
    val selneNo: SelneNo,
    val onClicked: () -> Unit,
) : ItemAdapter.Item<MenuThumbnailItem> {
    override val stableId: Any = menuEntry
    override fun getModel() = model

    /**
     * Declared after the constructor properties, so MenuThumbnailItem's init reads fully set
     * fields.
     */
    private val model: MenuThumbnailItem = MenuThumbnailItem(this)
}
