/*
 * Wraps one gripper entry as a list binding model, with its position, view id, timestamp and click
 * callback. Its stable id is the gripper's user id.
 */
package app.gripper2

import android.content.Context
import adapter.BindingModelListAdapter
import analytics.LogEvent
import app.main.navigation.SellerGradeDrawableMapper
import show.grip.domain.model.GripperEntry

internal class GripperItem(
    context: Context,
    @JvmField val index: Int,
    @JvmField val viewId: String,
    @JvmField val timestamp: Long,
    @JvmField val gripper: GripperEntry,
    @JvmField val onGripperClicked: (GripperEntry, LogEvent) -> Unit
) : BindingModelListAdapter.BindingModel<Any> {
    /**
     * The context is used only to build this mapper and is not kept as a property.
     */
    @JvmField val sellerGradeConverter = SellerGradeDrawableMapper(context)
    override val stableId = gripper.userId

    /**
     * The wrapper receives this item, and getModel exposes that wrapper as the bound model.
     */
    private val adapter = GripperEntryItem(this)

    override fun getModel(): Any = adapter
}
