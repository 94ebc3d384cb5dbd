/*
 * A base dialog fragment for short toast-style popups that close themselves. Subclasses supply the
 * view binding and a state object whose duration sets how long the popup stays. onCreateView
 * stores the binding. onViewCreated then calls setupAutoDismiss, where subclasses fill in their
 * views. onDestroyView clears the binding, so getBinding works only between those two points.
 */
package co.dalleno.common.toast.core.view

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import co.dalleno.common.toast.R
import androidx.viewbinding.ViewBinding
import app.ui.labels.TimestampProvider

abstract class CommonToastFragment<BINDING : ViewBinding, TOAST_STATE : TimestampProvider> :
  AppCompatDialogFragment() {

  /**
   * Holds the current view binding; it is null before onCreateView and after onDestroyView.
   */
  @JvmField var binding: BINDING? = null

  abstract fun getToastState(): TOAST_STATE

  abstract fun inflateBinding(
    inflater: LayoutInflater,
    parent: ViewGroup?,
  ): BINDING

  open fun setupAutoDismiss() {
    // Lay out behind the status bar; close on tap or when the toast's time runs out.
    view?.let { view ->
      view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

      view.setOnClickListener { dismiss() }

      // The state's duration is turned into a delay, so a duration of 3 seconds dismisses the
      // popup after 3000 ms.
      view.postDelayed(
        { dismiss() },
        getToastState().duration.inWholeMilliseconds,
      )
    }
  }

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Applies the shared custom dialog theme before any dialog is built.
    setStyle(STYLE_NORMAL, R.style.AlertDialogCustom)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog: Dialog = super.onCreateDialog(savedInstanceState)
    val window: Window = dialog.window ?: return dialog
    // The popup window never takes input focus, is only as tall as its content and is pinned to
    // the top; these settings are skipped when the dialog has no window.
    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
    window.setGravity(Gravity.TOP)
    return dialog
  }

  final override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
    binding = inflateBinding(inflater, parent)
    return getBinding().root
  }

  final override fun onDestroyView() {
    super.onDestroyView()

    binding = null
  }

  final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupAutoDismiss()
  }

  /**
   * Throws IllegalArgumentException when called outside the time the view exists.
   */
  fun getBinding(): BINDING =
    requireNotNull(binding)
}
