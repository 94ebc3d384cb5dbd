/*
 * Shows a non-focusable dialog pinned to the top of the screen, sized to its content and animated
 * like a toast. Callers set title, message, button and delayMillis before the view is created,
 * because onViewCreated copies them into the binding only once. A non-null delay posts a dismiss
 * timer on the view. onDestroyView removes that timer, so it cannot fire after the view is gone.
 * The dialog also dismisses itself on pause and when its button is tapped.
 */
package show.grip.presentation.messagedialog.confirmmessagedialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.common2.addSystemUiFlags
import app.common2.dismissSafely
import app.common2.setOnClick
import app.ui.binding.ThreeTextBinding
import dagger.hilt.android.AndroidEntryPoint
import datepicker.listener.ClickableTextItem
import show.grip.R

/**
 * Dialog pinned to the top of the screen with a title, a message and one button,
 * optionally dismissed after [delayMillis].
 */
@AndroidEntryPoint
class TopOneSelectDialogFragment : Hilt_TopOneSelectDialogFragment<ThreeTextBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ThreeTextBinding {
        return DataBindingUtil.inflate<ThreeTextBinding>(
            inflater,
            R.layout.top_one_select_dialog, parent, false, null
        )
    }

    var title: CharSequence? = null

    var message: CharSequence? = null

    var delayMillis: Long? = null

    var button: ClickableTextItem? = null

    /**
     * Kept as one instance so removeCallbacks matches exactly the runnable that was posted.
     */
    private val dismissRunnable = Runnable { dismissSafely() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_TopOne)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground closes the dialog, so it never reappears on resume.
        dismissSafely()
    }

    override fun onDestroyView() {
        view?.removeCallbacks(dismissRunnable)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addSystemUiFlags(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, view)
        requireView().setOnClick { }

        val dialogBinding = requireBinding()
        dialogBinding.title.text = title
        dialogBinding.message.text = message
        dialogBinding.rightButton.text = button?.text
        // A null delay leaves the dialog open until the button or a pause. With 3000 it closes
        // three seconds after the view is created.
        delayMillis?.let { delay ->
            this.view?.postDelayed(dismissRunnable, delay)
        }
        requireBinding().rightButton.setOnClick {
            dismissSafely()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        d.window?.apply {
            // Without focus, key input stays with the window behind. Touches outside the dialog
            // also pass through to that window.
            d.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.x = 0
            attributes.y = 0
            setWindowAnimations(android.R.style.Animation_Toast)
            setGravity(Gravity.TOP)
        }
        return d
    }
}
