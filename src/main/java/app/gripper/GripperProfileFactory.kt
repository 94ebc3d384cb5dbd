/*
 * Wraps one GripperEntry as a list-adapter binding model. The constructor builds a GripperEntryRow
 * from the entry, the application and both click callbacks, and passes this factory to it. The
 * entry's userId is exposed as stableId, and getModel returns the row.
 */
package app.gripper

import android.app.Application
import adapter.BindingModelListAdapter
import app.main.navigation.SellerGradeDrawableMapper
import show.grip.domain.model.GripperEntry

class GripperProfileFactory(
    application: Application,
    gripperEntry: GripperEntry,
    onGripperRankItemClicked: (GripperEntry) -> Unit,
    onProfileImageClicked: (GripperEntry) -> Unit
) : BindingModelListAdapter.BindingModel<Any> {
    val gradeConverter: SellerGradeDrawableMapper
    val userId: String
    val profileViewModel: GripperEntryRow
    override fun getModel(): Any = profileViewModel
    /**
     * This getter returns userId on every read, so two entries with the same userId produce equal
     * stable ids.
     */
    override val stableId: Any get() = userId

    init {
        gradeConverter = SellerGradeDrawableMapper(application)
        this.userId = gripperEntry.userId
        // GripperEntryRow receives this factory before profileViewModel is assigned, so userId is
        // already set when the row is built but profileViewModel is not yet.
        this.profileViewModel = GripperEntryRow(
            gripperEntry,
            this,
            application,
            onGripperRankItemClicked,
            onProfileImageClicked
        )
    }
}
