/*
 * Wraps one GripperEntry as a list-adapter binding model. The constructor builds a
 * GripperEntryItem from the entry, the application and both click callbacks, and passes this
 * factory to it. The entry's userId is exposed as stableId, and getModel returns the item.
 */
package app.gripper

import android.app.Application
import adapter.BindingModelListAdapter
import app.main.navigation.SellerGradeDrawableMapper
import show.grip.domain.model.GripperEntry

class GripperRankFactory(
    application: Application,
    gripperEntry: GripperEntry,
    onGripperRankItemClicked: (GripperEntry) -> Unit,
    onProfileImageClicked: (GripperEntry) -> Unit
) : BindingModelListAdapter.BindingModel<Any> {
    val gradeConverter: SellerGradeDrawableMapper
    val userId: String
    val rankViewModel: GripperEntryItem
    override fun getModel(): Any = rankViewModel
    /**
     * This getter returns userId on every read, so two entries with the same userId produce equal
     * stable ids.
     */
    override val stableId: Any get() = userId

    init {
        gradeConverter = SellerGradeDrawableMapper(application)
        this.userId = gripperEntry.userId
        // GripperEntryItem receives this factory before rankViewModel is assigned, so userId is
        // already set when the item is built but rankViewModel is not yet.
        this.rankViewModel = GripperEntryItem(
            gripperEntry,
            this,
            application,
            onGripperRankItemClicked,
            onProfileImageClicked
        )
    }
}
