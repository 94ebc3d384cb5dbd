/*
 * Gives a binding-backed dialog fragment its own back-press dispatcher and, when the dialog is
 * cancelable, feeds the dialog's back key into it. Callbacks registered on onBackPressedDispatcher
 * handle back; if none is enabled, the key is left unconsumed and the dialog handles it itself.
 */
package co.dalleno.common.ui.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.viewbinding.ViewBinding

abstract class NavDestDialogFragment<T : ViewBinding> : BindingDialogFragment<T>(), OnBackPressedDispatcherOwner {

    /**
     * Created with no fallback, so onBackPressed only runs enabled callbacks.
     */
    private val backPressedDispatcher = OnBackPressedDispatcher(null)

    final override val onBackPressedDispatcher: OnBackPressedDispatcher
        get() = backPressedDispatcher

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-cancelable dialogs get no key listener.
        if (isCancelable) {
            // Routes the dialog's back key to this fragment's own back dispatcher.
            var backKeyDown = false
            dialog?.setOnKeyListener { _, keyCode, event ->
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return@setOnKeyListener false
                }
                when (event.action) {
                    KeyEvent.ACTION_DOWN -> {
                        backKeyDown = true
                        // Consumes the down event only when a callback will handle the press.
                        backPressedDispatcher.hasEnabledCallbacks()
                    }
                    KeyEvent.ACTION_UP -> {
                        // Fires only after a matching down, so a lone up event does not trigger
                        // back.
                        val handled = backKeyDown && backPressedDispatcher.hasEnabledCallbacks()
                        backKeyDown = false
                        if (handled) {
                            backPressedDispatcher.onBackPressed()
                        }
                        handled
                    }
                    else -> false
                }
            }
        }
    }
}
