/*
 * Renders one popup message in a full-screen layout: a sender header, a horizontal media pager,
 * either rich-text blocks or a web page link, a row of link buttons and a file-count line. setItem
 * is the entry point. It clears everything through reset and then runs each section setter, and
 * each setter decides its own visibility from the same message fields. The fields
 * previewableFiles, webPage and volumeOn are shared with onPageChanged, which refreshes the page
 * counter and the volume button whenever the pager settles on a page. Taps on media, the volume
 * button, link buttons and the web page link are reported through one optional ContentItem
 * listener.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewFullScreenPopupContentBinding
import com.dordavel.channel.plugin.android.enumerate.LinkButtonColor
import com.dordavel.channel.plugin.android.enumerate.LinkType
import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Button
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.popup.PopupLinkButtonView
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.presentation.common.message.adapter.FullScreenPopupContentMediaListAdapter
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import io.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.util.UrlUtils
import io.channel.plugin.android.util.fileComparator
import java.util.Locale

/**
 * A reusable view. Every setItem call first clears the previous content, so one instance can show
 * message after message.
 */
class FullScreenPopupContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseView<ChViewFullScreenPopupContentBinding>(context, attrs, defStyleAttr) {

    /**
     * A single adapter instance lives for the whole view. Its media-tap lambda reads the listener
     * field when the tap happens, so a listener set after construction still receives Media
     * events.
     */
    private val viewPagerAdapter = FullScreenPopupContentMediaListAdapter {
        onContentItemClickListener?.invoke(ContentItem.Media)
    }

    init {
        binding.chViewFullScreenPopupContentMedia.apply {
            // The pager keeps up to three pages on each side of the current page alive instead of
            // rebuilding them while the user swipes.
            offscreenPageLimit = 3
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // The pager's inner RecyclerView: no overscroll glow, no item animations
            (getChildAt(0) as? RecyclerView)?.apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                itemAnimator = null
            }
        }
        binding.chButtonFullScreenPopupContentVolume.setOnClickListener {
            onClickVolumeButton()
        }
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The update is posted to the pager's message queue, so onPageChanged runs after this
            // callback returns instead of inside it.
            binding.chViewFullScreenPopupContentMedia.post {
                onPageChanged(position)
            }
        }
    }

    /**
     * Events sent to the click listener. Link carries the URL that was opened, and Media and
     * Volume carry nothing.
     */
    sealed interface ContentItem {
        object Media : ContentItem
        object Volume : ContentItem
        data class Link(val link: String) : ContentItem
    }

    /**
     * Holds only the previewable files, sorted with fileComparator, or null after reset.
     * onPageChanged indexes into it by pager position.
     */
    private var previewableFiles: List<File>? = null
    private var volumeOn: Boolean = false

    private var webPage: WebPage? = null

    private var onContentItemClickListener: ((ContentItem) -> Unit)? = null


    override fun initBinding(): ChViewFullScreenPopupContentBinding {
        return ChViewFullScreenPopupContentBinding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * Returns a ConstraintLayout dimension ratio. Portrait shapes fall back to square and very
     * wide shapes are capped: 800x1200 gives 0.67, so "1:1"; 2000x1000 gives 2.0, so "16:9";
     * 1200x900 gives 1.33, so "1200:900". A missing size or a zero height also gives "1:1".
     */
    private fun getPreviewableRatio(width: Int?, height: Int?): String {
        return if (width != null && height != null && height > 0) {
            val ratio = width.toFloat() / height.toFloat()
            when {
                ratio < 1 -> "1:1"
                ratio > 1.7777778f -> "16:9"
                else -> String.format(Locale.ENGLISH, "%d:%d", width, height)
            }
        } else "1:1"
    }

    /**
     * Flips the flag, swaps the icon, pushes the new state to the adapter and then reports Volume.
     * The flag starts false, so the first tap turns sound on.
     */
    private fun onClickVolumeButton() {
        volumeOn = !volumeOn
        binding.chImageFullScreenPopupContentVolume.setImageResource(
            if (volumeOn) R.drawable.ch_icon_volume_up_filled
            else R.drawable.ch_icon_volume_off_filled
        )
        viewPagerAdapter.changeVolume(volumeOn)
        onContentItemClickListener?.invoke(ContentItem.Volume)
    }

    /**
     * Using -1 as the size when there are no files keeps the counter untouched. The volume button
     * shows when there is no web preview image and the file at this position is a video, or when
     * the web page URL yields a YouTube video id. For example, a page showing an image hides the
     * button, and a YouTube link shows it on every page.
     */
    private fun onPageChanged(position: Int) = with(binding) {
        val size = previewableFiles?.size ?: -1
        if (size > 1) {
            chTextFullScreenPopupContentImageMultiple.text = "${position + 1}/$size"
        }

        val _isYoutubeVideo = UrlUtils.getYouTubeVideoId(webPage?.url) != null
        val isFocusVideoOrYoutubeVideo = (webPage?.previewUrl.isNullOrEmpty() && previewableFiles?.getOrNull(position)?.isVideo() == true) || _isYoutubeVideo

        chButtonFullScreenPopupContentVolume.isVisible = isFocusVideoOrYoutubeVideo

        viewPagerAdapter.changePosition(position)
    }


    /**
     * Despite its name, multipleFiles is true as soon as any file is previewable or the web page
     * has a preview URL. Files or a web page count as message content only when no such media
     * exists. Blocks always count. The body stays visible for buttons alone.
     */
    private fun setContentLayout(blocks: List<Block>, webPage: WebPage?, files: List<File>, buttons: List<Button>) {
        val multipleFiles = files.any { it.isPreviewable() } || webPage?.previewUrl.isNullOrEmpty().not()
        val existScreenMessage = blocks.isNotEmpty() || (files.isNotEmpty() && !multipleFiles) || (webPage != null && !multipleFiles)

        binding.chLayoutFullScreenPopupContentMessage.isVisible = existScreenMessage
        binding.chLayoutFullScreenPopupContentBody.isVisible = existScreenMessage || buttons.isNotEmpty()
    }

    /**
     * Shows the file line only for messages that have no blocks and at least one file, none of
     * which is previewable. One file gets the singular text. More files fill the count into the
     * plural format, for example 3 files gives the files text with 3.
     */
    private fun setFileRow(files: List<File>?, blocks: List<Block>?) = with(binding.chTextFullScreenPopupContentFileName) {
        val _files = if (files != null && blocks.isNullOrEmpty() && files.isNotEmpty() && files.none { it.isPreviewable() }) files else null
        if (_files == null) {
            isVisible = false
        } else {
            isVisible = true
            text = if (_files.size == 1) {
                "ch.popup.alt_text.file".translate(this@FullScreenPopupContentView.context)
            } else {
                String.format("ch.popup.alt_text.files".translate(this@FullScreenPopupContentView.context), _files.size)
            }
        }
    }

    /**
     * Each button gets weight 1, so the LinearLayout splits space equally among them. A button
     * with no URL does nothing and sends no event. reset removes the old buttons, which keeps
     * repeated setItem calls from stacking them.
     */
    private fun setLinkButtons(linkButtons: List<Button>?) {
        binding.chLayoutFullScreenPopupContentLinkButtons.isVisible = linkButtons?.isNotEmpty() ?: false

        linkButtons?.forEach { button ->
            val buttonView = PopupLinkButtonView(context).apply {
                text = button.title
                setPopupButtonColor(LinkButtonColor.fromString(button.colorVariant))
                setOnClickListener {
                    button.url?.let { url ->
                        Executor.handleLinkButtonAction(context, url)
                        onContentItemClickListener?.invoke(ContentItem.Link(url))
                    }
                }
            }

            binding.chLayoutFullScreenPopupContentLinkButtons.addView(
                buttonView,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )
            )
        }
    }

    /**
     * A web page with a preview URL replaces the files as the pager's only item. previewableFiles
     * is still set from the files either way.
     */
    private fun setPreviewables(messageId: String, files: List<File>?, webPage: WebPage?) {
        val localPreviewableFiles = files
            ?.filter { it.isPreviewable() }
            ?.sortedWith(fileComparator)
            ?: emptyList()

        this.previewableFiles = localPreviewableFiles

        val previewables: List<Previewable> = if (webPage != null && webPage.previewUrl.isNullOrEmpty().not()) listOf(webPage) else localPreviewableFiles

        if (previewables.isEmpty()) {
            viewPagerAdapter.clear()
            binding.chViewFullScreenPopupContentMedia.isVisible = false
        } else {
            binding.chViewFullScreenPopupContentMedia.isVisible = true
            binding.chViewFullScreenPopupContentMedia.adapter = viewPagerAdapter
            (binding.chViewFullScreenPopupContentMedia.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // The pager's aspect ratio comes from the first item only.
                dimensionRatio = getPreviewableRatio(
                    previewables.firstOrNull()?.width,
                    previewables.firstOrNull()?.height
                )
            }
            // reset unregisters this callback before every setItem call, so the callback is
            // registered at most once at a time.
            binding.chViewFullScreenPopupContentMedia.registerOnPageChangeCallback(onPageChangeCallback)
            viewPagerAdapter.setPreviewables(messageId, previewables)

            binding.chLayoutFullScreenPopupContentImageMultiple.apply {
                if (previewables.size > 1) {
                    isVisible = true
                    binding.chTextFullScreenPopupContentImageMultiple.text = "1/${previewables.size}"
                } else {
                    isVisible = false
                }
            }

            // Called directly because registering the callback does not by itself report the
            // initial page, and the counter and volume button need their state for page 0.
            onPageChanged(0)
        }
    }

    /**
     * The header is hidden when the message has buttons, no blocks, and either a previewable file
     * or a web page URL. The cast assumes the settings store holds a Language.
     */
    private fun setProfile(
        name: String?,
        timestamp: Long,
        linkButtons: List<Button>?,
        blocks: List<Block>?,
        files: List<File>?,
        webPage: WebPage?
    ) {
        val language = SettingsStore.get().language.get() as Language
        val onlyMediasAndLinkButtons = linkButtons?.isNotEmpty() == true && blocks.isNullOrEmpty() && (files?.any { it.isPreviewable() } == true || webPage?.url != null)
        binding.chLayoutFullScreenPopupContentProfile.isVisible = !onlyMediasAndLinkButtons

        if (!onlyMediasAndLinkButtons) {
            // A null name falls back to the generic unknown label from ResUtils.
            binding.chTextFullScreenPopupContentName.text = name ?: ResUtils.getUnknown(context)

            binding.chTextFullScreenPopupContentTime.text = TimeUtils.formatRelativeDatetime(
                context = context,
                timestamp = timestamp,
                language = language
            )
        }
    }

    /**
     * Blocks take precedence over the web page. Without blocks, a web page shows as a tappable
     * link titled by its title, else its URL, else empty text.
     */
    private fun setScreenMessage(blocks: List<Block>?, webPage: WebPage?) {
        if (blocks.isNullOrEmpty().not()) {
            binding.chViewFullScreenPopupContentMessage.isVisible = true
            binding.chTextFullScreenPopupContentWebPageLink.isVisible = false
            binding.chViewFullScreenPopupContentMessage.setBlocks(blocks!!)
        } else {
            if (webPage != null) {
                binding.chViewFullScreenPopupContentMessage.isVisible = false
                binding.chTextFullScreenPopupContentWebPageLink.isVisible = true
                binding.chTextFullScreenPopupContentWebPageLink.text = webPage.title ?: webPage.url ?: ""
                binding.chTextFullScreenPopupContentWebPageLink.setOnClickListener {
                    // A tap with a null URL is ignored, and no Link event is sent.
                    webPage.url?.let { url ->
                        Executor.executeLinkAction(context, url, LinkType.URL)
                        onContentItemClickListener?.invoke(ContentItem.Link(url))
                    }
                }
            } else {
                binding.chViewFullScreenPopupContentMessage.isVisible = false
                // Both texts are cleared here so nothing from the previous message is left behind
                // in the hidden views.
                binding.chViewFullScreenPopupContentMessage.text = ""
                binding.chTextFullScreenPopupContentWebPageLink.isVisible = false
                binding.chTextFullScreenPopupContentWebPageLink.text = ""
            }
        }
    }


    /**
     * Returns the view to an empty state. State fields go first, then pager, icon and buttons, and
     * the adapter is cleared last.
     */
    fun reset() {
        previewableFiles = null
        webPage = null
        volumeOn = false

        binding.chButtonFullScreenPopupContentVolume.isVisible = false
        binding.chViewFullScreenPopupContentMedia.isVisible = false
        binding.chLayoutFullScreenPopupContentImageMultiple.isVisible = false
        // The position is reset before the adapter is detached, so a later adapter starts from
        // page 0.
        binding.chViewFullScreenPopupContentMedia.currentItem = 0
        binding.chViewFullScreenPopupContentMedia.adapter = null
        // Unregistering keeps the next setPreviewables call from adding a second callback.
        binding.chViewFullScreenPopupContentMedia.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding.chImageFullScreenPopupContentVolume.setImageResource(R.drawable.ch_icon_volume_off_filled)
        binding.chLayoutFullScreenPopupContentLinkButtons.removeAllViews()

        viewPagerAdapter.clear()
    }


    /**
     * Fills the view from one message. The order matters: webPage is stored before setPreviewables
     * because that method calls onPageChanged, which reads this field to decide whether the volume
     * button shows.
     */
    fun setItem(item: BaseMessageContentItem) {
        reset()

        this.webPage = item.webPage


        setContentLayout(
            blocks = item.blocks ?: emptyList(),
            webPage = item.webPage,
            files = item.files ?: emptyList(),
            buttons = item.buttons ?: emptyList()
        )
        setProfile(
            name = item.name,
            timestamp = item.timestamp,
            linkButtons = item.buttons,
            blocks = item.blocks,
            files = item.files,
            webPage = item.webPage
        )
        setPreviewables(
            messageId = item.messageId,
            files = item.files,
            webPage = item.webPage
        )
        setScreenMessage(
            blocks = item.blocks,
            webPage = item.webPage
        )
        setLinkButtons(
            linkButtons = item.buttons
        )
        setFileRow(
            files = item.files,
            blocks = item.blocks
        )
    }

    /**
     * Replaces any earlier listener. Only one receives events at a time.
     */
    fun setOnContentItemClickListener(listener: (ContentItem) -> Unit) {
        onContentItemClickListener = listener
    }
}
