/*
 * Exposes the dialog's cancelability to accessibility services. The content container's node is
 * marked dismissable and given a dismiss action only while the dialog's cancelable flag is true,
 * and a dismiss request then cancels the dialog. Any other action, or a dismiss on a dialog that
 * cannot be cancelled, falls back to default handling.
 */
package show.grip.touch

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class DismissibleAccessibilityDelegate(
    private val dialog: CategorySelectionThemedDialog,
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat,
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val infoUnwrapped = info.unwrap() as AccessibilityNodeInfo
        if (dialog.cancelable) {
            info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
            infoUnwrapped.isDismissable = true
        } else {
            infoUnwrapped.isDismissable = false
        }
    }

    override fun performAccessibilityAction(
        host: View,
        action: Int,
        args: Bundle?,
    ): Boolean {
        if (action != AccessibilityNodeInfoCompat.ACTION_DISMISS || !dialog.cancelable) {
            return super.performAccessibilityAction(host, action, args)
        }

        // cancel rather than dismiss, so the dialog's cancel listener runs before it closes.
        dialog.cancel()
        return true
    }
}
