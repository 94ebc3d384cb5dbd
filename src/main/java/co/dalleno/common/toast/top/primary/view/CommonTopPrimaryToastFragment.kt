/*
 * Shows a popup at the top of the screen with a single text line. It inflates its layout and
 * checks that the customToast container and the title exist. It then wraps the root and title in a
 * LinearRowBinding. When auto-dismiss is set up, the title text is resolved from toastState with
 * the title's own context.
 */
package co.dalleno.common.toast.top.primary.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import co.dalleno.common.toast.R
import co.dalleno.common.toast.core.view.CommonToastFragment
import androidx.viewbinding.ViewBindings
import app.toast5.ToastBindingHolder
import app.ui.toast.CommonTopPrimaryToastState
import app.ui.binding3.LinearRowBinding

@Suppress("RedundantVisibilityModifier") public class CommonTopPrimaryToastFragment :
  CommonToastFragment<LinearRowBinding, CommonTopPrimaryToastState>() {

  /**
   * Read during setupAutoDismiss, so it must be assigned before the view is created.
   */
  @JvmField var toastState: CommonTopPrimaryToastState = CommonTopPrimaryToastState()

  val presenterLazy = lazy { ToastBindingHolder(::getBinding) }

  override fun getToastState(): CommonTopPrimaryToastState = toastState

  override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): LinearRowBinding {
    // The layout's root must be a LinearLayoutCompat, because it is cast as one when the binding
    // is built.
    val view = layoutInflater.inflate(R.layout.toast_top_primary_layout, parent, false)

    // The container is only required to exist; the binding does not keep it.
    val customToast =
      ViewBindings.findChildViewById<android.view.View>(view, R.id.customToast) as ConstraintLayout? ?: let {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.customToast)}")
      }
    val title =
      ViewBindings.findChildViewById<android.view.View>(view, R.id.title) as AppCompatTextView? ?: let {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.title)}")
      }

    return LinearRowBinding(view as LinearLayoutCompat, title)
  }

  override fun setupAutoDismiss() {
    super.setupAutoDismiss()

    // bindingProvider goes through getBinding, so this throws if it is called after the view has
    // been destroyed.
    presenterLazy.value.apply {
      val title = bindingProvider().title

      title.text = toastState.contentTextState.resolve(title.context)
    }
  }
}
