/*
 * Shows a two-button confirmation dialog that runs the caller-set onConfirm when confirm is
 * tapped. It dismisses itself on either button or whenever it pauses.
 */
package co.dalleno.notification.ui.dialog.marketing

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.dalleno.common.ui.fragment.NavDestDialogFragment
import show.grip.touch.CategorySelectionThemedDialog
import app.ui.binding7.TwoButtonBinding
import app.common2.dismissSafely
class NotificationMarketingSettingDialogFragment : NavDestDialogFragment<TwoButtonBinding>() {
    /**
     * This must be assigned before confirm is tapped, because reading an unset lateinit throws.
     */
    lateinit var onConfirm: () -> Unit

    override fun onPause() {
        super.onPause()
        // Because of this dismissal, the dialog does not stay open once the fragment is paused,
        // for example when the app goes to the background.
        dismissSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().cancelButton.setOnClickListener { dismissSafely() }
        requireBinding().confirmButton.setOnClickListener {
            // onConfirm runs before the dismissal, while the fragment is still attached.
            onConfirm()
            dismissSafely()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        CategorySelectionThemedDialog(requireContext(), 0)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TwoButtonBinding =
        TwoButtonBinding.inflate(inflater, container, false)
}
