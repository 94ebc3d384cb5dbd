/*
 * Shows a point-saved notification as a small, non-focusable dialog pinned to the top of the
 * window. Its content comes from navigation arguments: an optional image, an HTML title and body,
 * and an optional action button. onCreateDialog shapes the window, onCreateView inflates the
 * binding, and onViewCreated fills the views and posts dismissRunnable to run after
 * autoDismissDelay. onDestroyView removes that callback before clearing the binding, so it cannot
 * run against a destroyed view.
 */
package show.grip.presentation.pointsavedpush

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
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.presentation.points.ActionClickListener as PushButtonClickListener
import com.bumptech.glide.Glide
import compat.WindowLayoutCompat
import databinding.ItemRowBinding
import app.common2.addSystemUiFlags
import com.bumptech.glide.load.engine.DiskCacheStrategy
import renderers.CardRenderers
import kotlin.time.Duration.Companion.seconds
import notificationpayload.PointSavedPushDialogFragmentArgs
import app.scheme.viewmodel.SchemeViewModel

class PointSavedPushDialogFragment : AppCompatDialogFragment() {

    companion object {
        /**
         * Both are 5 seconds. imageLoadTimeout is passed to Glide as 5000 ms.
         */
        val autoDismissDelay = 5.seconds
        val imageLoadTimeout = 5.seconds
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: ItemRowBinding? = null

    /**
     * Scoped to the host activity, so the same instance is shared with other fragments of that
     * activity.
     */
    val viewModel by activityViewModels<SchemeViewModel>()

    /**
     * Kept as one instance so that removeCallbacks matches the exact object that postDelayed
     * queued.
     */
    val dismissRunnable = CardRenderers(this, 1)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(STYLE_NORMAL, 2132082713)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        binding = ItemRowBinding.inflate(inflater, group, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        view?.removeCallbacks(dismissRunnable)
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        dialog?.window?.apply {
            // API 30 and above go through WindowLayoutCompat. Older versions set the system UI
            // layout flag on the decor view instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowLayoutCompat.layoutFullscreen(this)
            } else {
                decorView.addSystemUiFlags(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
        }

        val args by navArgs<PointSavedPushDialogFragmentArgs>()
        val pointSavedPayload = args.pointSavedPayload
        val title = pointSavedPayload.title
        val body = pointSavedPayload.body
        val image = pointSavedPayload.image
        // Only the first button is used. A missing extra, missing buttons or an empty list leave
        // the button text and click listener unset.
        val supportButton = pointSavedPayload.extra?.buttons?.firstOrNull()

        with(requireBinding()) {
            if (image != null) {
                // The view is sized to the image's reported size and Glide is asked for the same
                // size. With no disk cache, each display fetches the image again.
                valueImage.layoutParams.width = image.width
                valueImage.layoutParams.height = image.height
                Glide.with(requireContext())
                    .load(image.url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .timeout(imageLoadTimeout.inWholeMilliseconds.toInt())
                    .override(image.width, image.height)
                    .into(valueImage)
            }
            // Newlines become <br> because HTML rendering would otherwise collapse them into
            // spaces.
            valueText.text = HtmlCompat.fromHtml(title.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
            labelText.text = HtmlCompat.fromHtml(body.replace("\n", "<br>"), HtmlCompat.FROM_HTML_MODE_LEGACY)
            if (supportButton != null) {
                statusText.text = supportButton.text
                statusText.setOnClickListener(PushButtonClickListener(2, supportButton, this@PointSavedPushDialogFragment))
            }
        }
        // The callback is posted on this view, and onDestroyView removes it from the same view.
        this.view?.postDelayed(dismissRunnable, autoDismissDelay.inWholeMilliseconds)
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        return super.onCreateDialog(bundle).apply {
            window?.apply {
                // The window never takes input focus, so key input keeps going to the window
                // behind it.
                addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                attributes.x = 0
                attributes.y = 0
                setWindowAnimations(android.R.style.Animation_Toast)
                setGravity(Gravity.TOP)
            }
        }
    }

    fun requireBinding(): ItemRowBinding {
        // Throws when called before onCreateView or after onDestroyView has cleared the binding.
        return binding ?: throw IllegalArgumentException("Required value was null.")
    }

}
