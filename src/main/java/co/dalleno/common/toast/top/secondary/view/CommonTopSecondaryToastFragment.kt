/*
 * Shows a popup at the top of the screen with a profile image, an item image, a title and two
 * action buttons. Once the layout is inflated, every one of these views must exist, or a
 * NullPointerException names the missing one. In setupAutoDismiss, each part is driven by
 * toastState. A blank URL hides its image view and skips the Glide load. A button is hidden when
 * its resolved text is blank. Tapping a button runs its state's action and then dismisses. Tapping
 * elsewhere on the root still dismisses through the base class.
 */
package co.dalleno.common.toast.top.secondary.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import co.dalleno.common.toast.R
import co.dalleno.common.toast.core.view.CommonToastFragment
import com.bumptech.glide.Glide
import androidx.viewbinding.ViewBindings
import app.toast5.ToastBindingHolder
import toast.state.CommonTopSecondaryToastState
import app.ui.binding3.LinearButtonsBinding

@Suppress("RedundantVisibilityModifier") public class CommonTopSecondaryToastFragment :
  CommonToastFragment<LinearButtonsBinding, CommonTopSecondaryToastState>() {

  /**
   * Must be assigned before the view is created, because setupAutoDismiss reads it once and copies
   * its values into the views.
   */
  @JvmField var toastState: CommonTopSecondaryToastState =
    CommonTopSecondaryToastState()

  val presenterLazy = lazy { ToastBindingHolder(::getBinding) }

  override fun getToastState(): CommonTopSecondaryToastState = toastState

  /**
   * All five child views are required, and they are looked up in the order they are passed to
   * LinearButtonsBinding.
   */
  override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): LinearButtonsBinding {
    val view = layoutInflater.inflate(R.layout.toast_top_secondary_layout, parent, false)

    val title =
      ViewBindings.findChildViewById<android.view.View>(view, R.id.title) as AppCompatTextView? ?: let {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.title)}")
      }
    val icon =
      ViewBindings.findChildViewById<android.view.View>(view, R.id.icon) as AppCompatImageView? ?: let {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.icon)}")
      }
    val positiveButton =
      ViewBindings.findChildViewById<android.view.View>(view, R.id.positiveButton) as AppCompatButton? ?: let {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.positiveButton)}")
      }
    val negativeButton =
      ViewBindings.findChildViewById<android.view.View>(view, R.id.negativeButton) as AppCompatButton? ?: let {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.negativeButton)}")
      }
    val closeIcon =
      ViewBindings.findChildViewById<android.view.View>(view, R.id.closeIcon) as AppCompatImageView? ?: let {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.closeIcon)}")
      }

    return LinearButtonsBinding(
      view as LinearLayoutCompat,
      title,
      icon,
      positiveButton,
      negativeButton,
      closeIcon,
    )
  }

  override fun setupAutoDismiss() {
    super.setupAutoDismiss()

    presenterLazy.value.apply {
      val closeIcon = bindingProvider().closeIcon
      // The view named closeIcon shows the profile image, cropped to a circle; a URL such as "" or
      // "  " counts as blank and hides it.
      closeIcon.visibility =
        if (toastState.profileImageUrl.isNotBlank()) {
          View.VISIBLE
        } else {
          View.GONE
        }
      // Loading only when the view is visible means no Glide request is made for a blank URL.
      if (closeIcon.visibility != View.GONE) {
        Glide.with(closeIcon.context)
          .load(toastState.profileImageUrl)
          .circleCrop()
          .into(closeIcon)
      }

      val title = bindingProvider().title
      title.text = toastState.contentTextState.resolve(title.context)

      val icon = bindingProvider().icon
      icon.visibility =
        if (toastState.itemImageUrl.isNotBlank()) {
          View.VISIBLE
        } else {
          View.GONE
        }
      if (icon.visibility != View.GONE) {
        Glide.with(icon.context).load(toastState.itemImageUrl).into(icon)
      }

      val positiveButton = bindingProvider().positiveButton
      val positiveButtonState = toastState.positiveButtonState
      // The button state is captured here, so replacing toastState later does not change what this
      // button does; the action runs before dismiss.
      positiveButton.setOnClickListener {
        positiveButtonState.onAction()
        dismiss()
      }
      positiveButton.text = positiveButtonState.textState.resolve(positiveButton.context)
      // Visibility follows the resolved text, not the state; for example, text that resolves to "
      // " hides the button.
      positiveButton.visibility =
        if (positiveButton.text.isNotBlank()) {
          View.VISIBLE
        } else {
          View.GONE
        }

      val negativeButton = bindingProvider().negativeButton
      val negativeButtonState = toastState.negativeButtonState
      // Works like the positive button: it runs its own action, then dismisses, and it is hidden
      // when its resolved text is blank.
      negativeButton.setOnClickListener {
        negativeButtonState.onAction()
        dismiss()
      }
      negativeButton.text = negativeButtonState.textState.resolve(negativeButton.context)
      negativeButton.visibility =
        if (negativeButton.text.isNotBlank()) {
          View.VISIBLE
        } else {
          View.GONE
        }
    }
  }
}
