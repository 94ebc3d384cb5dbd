/*
 * Shows a push payload as a non-focusable banner dialog at the top of the screen with toast-style
 * animation. onCreateDialog shapes the window, onCreateView inflates the binding, and
 * onViewCreated lays the window out full screen, fills title and body from the navigation
 * arguments, wires the see-more button and schedules a delayed runnable. The binding and that
 * runnable are shared state: both are set up before or during onViewCreated and released in
 * onDestroyView, so the runnable is cancelled when the view goes away.
 */
package show.grip.presentation.buzzboosterpush

import welvevia.WelveViaNavigator

import renderers.CardRenderers

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import compat.WindowLayoutCompat
import databinding.LiveMenuRenderers
import show.grip.presentation.buzzboosterpush.seeMoreClickListener as ShortsClickListener
import app.notification.args.WelveViaPushDialogArgs
import app.common2.addSystemUiFlags
import app.scheme.viewmodel.SchemeViewModel

import show.grip.R

import kotlin.time.Duration.Companion.seconds

class WelveViaPushDialogFragment : AppCompatDialogFragment() {
    /**
     * Holds the inflated binding only between onCreateView and onDestroyView; it is null outside
     * that span, which is why onViewCreated checks it with requireNotNull.
     */
    private var binding: LiveMenuRenderers? = null
    val navigator = WelveViaNavigator
    /**
     * Runnable posted on the root view five seconds after onViewCreated and removed again in
     * onDestroyView.
     */
    private val dismissRunnable = CardRenderers(this, 3)

    val viewModel: SchemeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_GUApp_FullScreenDialog_NonFit)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return LiveMenuRenderers.inflate(inflater, container, false).also {
            this.binding = it
        }.root
    }

    override fun onDestroyView() {
        // Removing the callback before super tears down the view keeps the queued runnable from
        // firing against a destroyed view.
        view?.removeCallbacks(dismissRunnable)
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 30 and above the compat helper lays the window out full screen; older versions
        // fall back to the deprecated system UI flag on the decor view.
        dialog?.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowLayoutCompat.layoutFullscreen(window)
            } else {
                @Suppress("DEPRECATION")
                window.decorView.addSystemUiFlags(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
        }
        val args: WelveViaPushDialogArgs by navArgs()
        val payload = args.welveViaPayload
        val title = payload.title
        val body = payload.body
        val scheme = payload.scheme
        val gaCode = payload.destination
        val campaignId = payload.campaignId
        binding.run {
            requireNotNull(this)
            // Newlines become br tags because fromHtml collapses plain line breaks, so a title of
            // "A\nB" renders on two lines instead of as "A B".
            tvTitle.text = HtmlCompat.fromHtml(
                title.replace("\n", "<br>"),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            tvBody.text = HtmlCompat.fromHtml(
                body.replace("\n", "<br>"),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        }
        binding.run {
            requireNotNull(this)
            btnSeeMore.apply {
                text = context.getString(R.string.label_see_more)
                // The listener receives the payload's destination, campaign id and scheme together
                // with this fragment.
                setOnClickListener(
                    ShortsClickListener(
                        gaCode,
                        this@WelveViaPushDialogFragment,
                        campaignId,
                        scheme
                    )
                )
            }
        }

        // The Duration of 5 seconds converts to 5000 milliseconds for postDelayed.
        this.view?.postDelayed(dismissRunnable, AUTO_DISMISS_DELAY_MILLIS.inWholeMilliseconds)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.run {
            // Not focusable keeps key input with the window behind; with wrap-content height, zero
            // offsets and top gravity the dialog sits as a strip along the top edge.
            addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.x = ZERO
            attributes.y = ZERO
            setWindowAnimations(android.R.style.Animation_Toast)

            setGravity(Gravity.TOP)
        }

        return dialog
    }

    companion object {
        private const val ZERO = 0
        @Suppress("MagicNumber")
        private val AUTO_DISMISS_DELAY_MILLIS = 5.seconds
    }
}
