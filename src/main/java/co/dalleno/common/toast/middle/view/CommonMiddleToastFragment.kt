/*
 * Shows a centred popup with one line of text. The dialog window from the base class is made full
 * height and centred. It keeps the base's not-focusable flag. After the base sets up auto-dismiss,
 * the title text is resolved from toastState. toastState is read only in setupAutoDismiss, so it
 * must be assigned before the view is created.
 */
package co.dalleno.common.toast.middle.view

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.dalleno.common.toast.R
import co.dalleno.common.toast.core.view.CommonToastFragment
import app.toast5.ToastBindingHolder
import app.toast3.CommonMiddleToastState
import androidx.viewbinding.ViewBindings
import app.ui.binding3.ConstraintRowBinding

@Suppress("RedundantVisibilityModifier") public class CommonMiddleToastFragment :
  CommonToastFragment<ConstraintRowBinding, CommonMiddleToastState>() {

  @JvmField var toastState: CommonMiddleToastState = CommonMiddleToastState()

  /**
   * The holder is built once, but it keeps a function reference to getBinding, so each
   * bindingProvider call reads the current binding.
   */
  val presenterLazy = lazy { ToastBindingHolder(::getBinding) }

  override fun getToastState(): CommonMiddleToastState {
    return toastState
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog: Dialog = super.onCreateDialog(savedInstanceState)
    val window: Window = dialog.window ?: return dialog
    // Replaces the base's WRAP_CONTENT height and top gravity with full height and centring.
    window.attributes.height = WindowManager.LayoutParams.MATCH_PARENT
    window.setGravity(Gravity.CENTER)
    return dialog
  }

  override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ConstraintRowBinding {
    val view = layoutInflater.inflate(R.layout.toast_middle_layout, parent, false)
    // If the layout has no title view, this throws a NullPointerException that names the missing
    // resource.
    val title =
      ViewBindings.findChildViewById<android.view.View>(view, R.id.title) as AppCompatTextView? ?: let {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.title)}")
      }

    // The inflated root is cast directly, so the layout's root must be a ConstraintLayout.
    return ConstraintRowBinding(view as ConstraintLayout, title)
  }

  override fun setupAutoDismiss() {
    super.setupAutoDismiss()

    // This runs after super, so the base click-to-dismiss and timer are already set up when the
    // text is filled in.
    presenterLazy.value.apply {
      val title = bindingProvider().title

      title.text = toastState.contentTextState.resolve(title.context)
    }
  }
}
