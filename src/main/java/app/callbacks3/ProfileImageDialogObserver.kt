/*
 * Reacts to any emitted value, ignoring its content, by showing a bottom drawer dialog built from
 * fixed string resources with a single button. The button's action is a ProfileTermsAction bound
 * to the fragment's view model. Tapping it calls the terms repository's agree for
 * PROFILE_IMAGE_PRIVACY.
 */
package app.callbacks3

import androidx.lifecycle.Observer
import bottomdrawer.BottomDrawerComponent
import bottomdrawer.DrawerButton
import bottomdrawer.DrawerButtonGroup
import bottomdrawer.DrawerText
import show.grip.presentation.editprofle.EditProfileNavDestFragment
import show.grip.presentation.shared.presentation.commondialog.bottom.view.GripShowBottomDrawerDialogFragment
import util.dialogFragmentManager

class ProfileImageDialogObserver(val fragment: EditProfileNavDestFragment) : Observer<Any?> {
    override fun onChanged(model: Any?) {
        // Title and message are both aligned to Gravity.START. The single button takes its text
        // color from a color resource.
        val component = BottomDrawerComponent(
            title = DrawerText.ResourceText(2132019171, android.view.Gravity.START),
            message = DrawerText.ResourceText(2132019169, android.view.Gravity.START),
            buttonGroup = DrawerButtonGroup.SingleButtonGroup(
                DrawerButton(
                    buttonText = DrawerText.ResourceText(2132019168),
                    textColorRes = 2131100430,
                    action = ProfileTermsAction(fragment.viewModel)
                )
            )
        )
        val dialog = GripShowBottomDrawerDialogFragment()
        // The component is assigned after construction and before u receives the fragment's dialog
        // fragment manager.
        dialog.component = component
        dialog.u(dialogFragmentManager(fragment), null)
    }
}
