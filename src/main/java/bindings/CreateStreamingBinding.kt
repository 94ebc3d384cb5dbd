/*
 * Wraps an inflated create_streaming layout so callers reach its views as typed fields instead of
 * looking them up again. inflate builds the layout and passes its root to bind, which resolves
 * each id under that root and feeds the views to the private constructor in parameter order. The
 * root must itself be a FrameLayout and is kept as rootLayout. Once built, the binding holds no
 * state beyond these view references.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import co.dalleno.common.ui.widget.streamer.notice.view.NoticeInputContainerView
import show.grip.R

/**
 * Holds the views of create_streaming (the create-live form). It is built only by inflate or bind,
 * which require every listed id to be present.
 */
class CreateStreamingBinding private constructor(
    @JvmField val rootLayout: FrameLayout,
    @JvmField val backButton: ImageButton,
    @JvmField val thumbnailButton: FrameLayout,
    @JvmField val coverImageView: ImageView,
    @JvmField val coverImageProgress: ProgressBar,
    @JvmField val titleEditText: EditText,
    @JvmField val descriptionEditText: EditText,
    @JvmField val attachButton: RadioButton,
    @JvmField val shareButton: RadioButton,
    @JvmField val voteButton: RadioButton,
    @JvmField val guideButton: ImageButton,
    @JvmField val typeGuideLayout: LinearLayout,
    @JvmField val typeGuideBackgroundView: View,
    @JvmField val warningText: TextView,
    @JvmField val recordTypeGuideDescriptionTextView: TextView,
    @JvmField val dateText: TextView,
    @JvmField val testTypeGuideDescriptionTextView: TextView,
    @JvmField val typeGuideBottomDividerView: View,
    @JvmField val productButton: LinearLayout,
    @JvmField val confirmButton: TextView,
    @JvmField val hintText: TextView,
    @JvmField val locationButton: LinearLayout,
    @JvmField val nameText: TextView,
    @JvmField val deleteCurrentLocationButton: ImageButton,
    @JvmField val inputContainer: NoticeInputContainerView,
    @JvmField val startButton: Button,
    @JvmField val contentLoadingProgressBar: ProgressBar,
) : ViewBinding {

    /**
     * Returns the same FrameLayout that rootLayout holds.
     */
    override fun getRoot(): View = rootLayout

    /**
     * The constructor is private, so every instance is made through bind, whether directly or via
     * inflate.
     */
    companion object {
        /**
         * Inflating with attachToRoot false means parent, which may be null, only supplies layout
         * params; the returned root is not added to it, and JvmStatic lets Java call this without
         * Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): CreateStreamingBinding =
            bind(inflater.inflate(R.layout.create_streaming, parent, false))

        /**
         * A missing id throws NullPointerException naming that id's resource name.
         */
        @JvmStatic
        fun bind(rootView: View): CreateStreamingBinding {
            // V is inferred from the constructor parameter at each call site, so a view whose
            // class does not match its field fails there with ClassCastException, not with the
            // NullPointerException below.
            fun <V : View> find(id: Int): V = ViewBindings.findChildViewById<V>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Arguments must follow constructor order, so a new view needs its find call at the
            // same position as its new parameter; the root is cast rather than looked up, so a
            // non-FrameLayout root throws ClassCastException before any id is searched.
            return CreateStreamingBinding(
                rootView as FrameLayout,
                find(R.id.back_button),
                find(R.id.thumbnail_button),
                find(R.id.cover_image_view),
                find(R.id.cover_image_progress),
                find(R.id.title_edit_text),
                find(R.id.description_edit_text),
                find(R.id.attach_button),
                find(R.id.share_button),
                find(R.id.vote_button),
                find(R.id.guide_button),
                find(R.id.type_guide_layout),
                find(R.id.type_guide_background_view),
                find(R.id.warning_text),
                find(R.id.record_type_guide_description_text_view),
                find(R.id.date_text),
                find(R.id.test_type_guide_description_text_view),
                find(R.id.type_guide_bottom_divider_view),
                find(R.id.product_button),
                find(R.id.confirm_button),
                find(R.id.hint_text),
                find(R.id.location_button),
                find(R.id.name_text),
                find(R.id.delete_current_location_button),
                find(R.id.input_container),
                find(R.id.start_button),
                find(R.id.content_loading_progress_bar),
            )
        }
    }
}
