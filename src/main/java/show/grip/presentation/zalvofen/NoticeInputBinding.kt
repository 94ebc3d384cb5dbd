/*
 * Wraps the inflated live edit layout: it finds its views once, then setViewModel ties them to an
 * EditorScreenContract. Values flow from the contract's LiveData into the views while
 * lifecycleOwner is active, and edits, notice changes and taps flow back through the contract's
 * setters, relay and methods. Instances come only from inflate.
 */
package show.grip.presentation.zalvofen

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import co.dalleno.common.ui.widget.streamer.notice.view.NoticeInputContainerView
import show.grip.R

/**
 * Binding of the live edit dialog's layout (edit_live_view): shows what [EditorScreenContract]
 * holds while [lifecycleOwner] lives and sends typed text, notices and taps back to it.
 */
class NoticeInputBinding private constructor(private val rootView: View) : ViewBinding {
    /** The tag field, as the included tag editor names it. */
    class TagHolder(@JvmField val et: EditText)

    /**
     * These are looked up once at construction, and the fields are non-null, so a layout without
     * one of these ids fails here.
     */
    @JvmField val inputField: EditText = rootView.findViewById(R.id.input_field)
    @JvmField val noticeHolder = TagHolder(rootView.findViewById(R.id.tag_input))
    private val coverImage: ImageView = rootView.findViewById(R.id.cover_image)
    private val productCount: TextView = rootView.findViewById(R.id.product_count)
    private val locationText: TextView = rootView.findViewById(R.id.location_text)
    private val noticeContainer: NoticeInputContainerView = rootView.findViewById(R.id.notice_container)

    /**
     * This must be set before setViewModel, and it decides how long the LiveData observers stay
     * active.
     */
    var lifecycleOwner: LifecycleOwner? = null

    override fun getRoot(): View = rootView

    fun setViewModel(viewModel: EditorScreenContract) {
        // With no owner the call returns before any observer or listener is added, so the view
        // stays unbound.
        val owner = lifecycleOwner ?: return
        // A null or empty cover URL leaves the last loaded image in place.
        viewModel.coverImage.bind(owner) { if (!it.isNullOrEmpty()) Glide.with(coverImage).load(it).into(coverImage) }
        viewModel.liveContent.bind(owner) { setIfChanged(inputField, it) }
        viewModel.coverImageTitle.bind(owner) { setIfChanged(noticeHolder.et, it) }
        viewModel.locationText.bind(owner) { locationText.text = it }
        viewModel.selectedProductText.bind(owner) { productCount.text = it }
        // A null notice value is skipped, so the container keeps its current inputs.
        viewModel.noticeInformationState.bind(owner) { if (it != null) noticeContainer.setStreamingNoticeInput(it) }
        // Text set from liveContent also fires this watcher, and setIfChanged keeps an equal value
        // from being set again.
        inputField.addTextChangedListener(OnText(viewModel::setContentText))
        noticeHolder.et.addTextChangedListener(OnText(viewModel::setTitle))
        noticeContainer.setOnNoticeInputsChanged { viewModel.noticeInputRelay.accept(it) }
        coverImage.setOnClickListener { viewModel.messageEvent.value = Unit }
        locationText.setOnClickListener { viewModel.observeLocationChanges() }
        rootView.findViewById<ImageButton>(R.id.location_clear).setOnClickListener { viewModel.clearLocation() }
        rootView.findViewById<View>(R.id.product_button).setOnClickListener { viewModel.onSetSizeSelected() }
        rootView.findViewById<View>(R.id.close_button).setOnClickListener { viewModel.onCloseButtonClick() }
        rootView.findViewById<View>(R.id.save_button).setOnClickListener { viewModel.saveContent() }
    }

    /**
     * It observes on owner's lifecycle, so updates stop once the owner is destroyed.
     */
    private fun <T> LiveData<T>.bind(owner: LifecycleOwner, show: (T?) -> Unit) = observe(owner) { show(it) }

    // Text is set only when it differs, so echoing typed text back keeps the cursor where it is.
    private fun setIfChanged(field: EditText, text: CharSequence?) {
        // Null counts as empty text, so a null liveContent over an empty field changes nothing.
        if (field.text.toString() != text?.toString().orEmpty()) field.setText(text)
    }

    /**
     * Only the final text after each change is reported, and a null Editable is sent as an empty
     * string.
     */
    private class OnText(val onChanged: (CharSequence) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = onChanged(s?.toString().orEmpty())
    }

    companion object {
        /**
         * It inflates without attaching, then adds the root to container by hand when attachToRoot
         * is true. With a null container nothing is added.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): NoticeInputBinding =
            NoticeInputBinding(inflater.inflate(R.layout.edit_live_view, container, false))
                .also { if (attachToRoot) container?.addView(it.root) }
    }
}
