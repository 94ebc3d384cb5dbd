/*
 * Handles clicks for dialogs and bottom sheets with one listener class whose three untyped slots
 * are cast according to kind. Kinds 0 and 1 run a dialog button's click handler, report the
 * dismissal to the dialog state and close the fragment held by an alert binder or a confirm
 * presenter. Any other kind, negatives included, navigates to a bottom sheet item's destination
 * and records the click.
 */
package bottomsheet

import android.view.View
import app.click.ConfirmDialogPresenter
import app.dialog2.CommonDialogControlButtonState
import app.dialog2.CommonDialogState
import com.zenvitec.booster.internal.feature.component.BottomSheetComponent
import com.zenvitec.booster.internal.feature.component.BottomSheetDialog
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey

// Shared click listener; kind selects which of the click actions runs
class BottomSheetItemClickListener(
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int,
): View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // A slot of the wrong type throws ClassCastException at its cast, so whoever builds
            // the listener must pair kind with matching objects.
            0 -> {
                (first as CommonDialogControlButtonState).onClicked("")
                (second as CommonDialogState).onDialogDismissed()
                (third as AlertMessageBinder).fragment.dismiss()
            }

            1 -> {
                (first as CommonDialogControlButtonState).onClicked("")
                (second as CommonDialogState).onDialogDismissed()
                (third as ConfirmDialogPresenter).fragment.dismiss()
            }

            else -> {
                val target = first as BottomSheetDialog
                val component = second as BottomSheetComponent
                val item = third as BottomSheetComponent.Item

                // Destinations are looked up by key in the item's map; a key that is missing
                // yields null.
                target.activityNavigator.navigate(target.getContext(), { key: String -> item.destinationMap[key] })

                UserEventTracker.track(
                    UserEventType.BOTTOM_SHEET_ITEM_CLICK,
                    mapOf(
                        UserEventValueKey.INDEX to component.items.indexOf(item),
                        UserEventValueKey.TARGET to target.activityNavigator.getTarget { key: String -> item.destinationMap[key] }
                    )
                )
            }
        }
    }
}
