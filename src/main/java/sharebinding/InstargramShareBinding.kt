/*
 * Inflates fragment_instargram_share and holds its root LinearLayout together with the close
 * button, share image and submit button, each found once by id.
 */
package sharebinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import show.grip.R

/** Holds the views of fragment_instargram_share: the story image to share, its submit and close buttons. */
class InstargramShareBinding private constructor(
    private val rootView: LinearLayout,
    @JvmField val closeButton: View,
    @JvmField val shareImageView: ImageView,
    @JvmField val submitButton: View,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InstargramShareBinding {
            // The layout is inflated without attaching it, so the parent supplies layout params
            // but gains no child; the view is added only when attachToParent asks for it.
            val root = inflater.inflate(R.layout.fragment_instargram_share, parent, false)
            if (attachToParent) parent?.addView(root)
            // The root must be a LinearLayout, or this cast throws.
            return InstargramShareBinding(
                root as LinearLayout,
                root.findViewById(R.id.instargram_share_close_button),
                root.findViewById(R.id.instargram_share_image),
                root.findViewById(R.id.instargram_share_submit_button),
            )
        }
    }
}
