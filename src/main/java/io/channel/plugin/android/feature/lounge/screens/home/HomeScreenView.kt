/*
 * Shows the lounge home tab: a brand cover, the main or welcome chat card, unread chats, contact
 * links and Instagram media, all inside one scroll view. The presenter pushes data and load states
 * through the contract callbacks, and each callback shows, hides or fills one part of the binding.
 * Click handlers are wired in onAttachedToWindow and pass navigation to the activity delegate and
 * actions such as leaving or reading chats to the presenter. The cover follows the channel bound
 * with bindChannel, and its alpha follows the scroll position.
 */
package io.channel.plugin.android.feature.lounge.screens.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType
import com.dordavel.channel.plugin.android.databinding.ChViewHomeScreenBinding
import com.dordavel.channel.plugin.android.enumerate.ButtonType
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.entity.LoungeMedia
import com.dordavel.channel.plugin.android.model.rest.media.instagram.Instagram
import com.dordavel.channel.plugin.android.store.PopupStore
import com.dordavel.channel.plugin.android.util.ClipboardUtils
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog

import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.feature.lounge.screens.TabScreenView
import io.channel.plugin.android.feature.lounge.screens.home.view.loader.HomeScreenLoadingView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem as ChatMessageContentItem
import io.channel.plugin.android.selector.bindChannel
import io.channel.plugin.android.util.showPermissionDeniedToast
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal class HomeScreenView(
    context: Context,
    private val loungeActivityDelegate: LoungeActivityDelegate,
) : TabScreenView<ChViewHomeScreenBinding>(context), HomeScreenContract.View {
    /**
     * Lazy, so Executor.canCall is read only once, when the presenter is first used. The call
     * click handler below checks permission again at click time and does not rely on this value.
     */
    override val presenter: HomeScreenPresenter by lazy { HomeScreenPresenter(this, Executor.canCall(context)) }

    override val page: String?
        get() = loungeActivityDelegate.page

    override fun initBinding(): ChViewHomeScreenBinding {
        // Passing true attaches the inflated layout to this view, so no separate addView is
        // needed.
        return ChViewHomeScreenBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Runs once per instance. The retry button on the error state fetches the lounge data again
     * through the presenter.
     */
    init {
        binding.chLoadingBoxHomeScreen.setProgressView(HomeScreenLoadingView(context))
        binding.chLoadingBoxHomeScreen.setOnErrorRefreshClickListener {
            presenter.fetchLoungeData()
        }
    }

    /**
     * Listeners are set again on every attach. Each set call replaces the previous listener, so a
     * repeated attach does not add duplicate handlers.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        presenter.init()

        // Lets the Instagram content draw outside the loading box bounds instead of being cut off
        // at its edges.
        binding.chLoadingBoxHomeScreenMediaInstagram.clipChildren = false

        binding.chButtonHomeScreenClose.setOnClickListener {
            loungeActivityDelegate.onCloseButtonClick()
        }

        binding.chCardHomeScreenMainChatCard.run {
            onChatClick = {
                loungeActivityDelegate.startChat(
                    contentType = ChatContentType.USER_CHAT,
                    chatId = it,
                    transition = Transition.SLIDE_FROM_RIGHT
                )
            }

            // A long press only opens a confirmation dialog. The chat is left only through the red
            // button; Cancel or Back closes the dialog without calling the presenter.
            onChatLongClick = { chatId ->
                ChannelDialog(this@HomeScreenView.context)
                    .setTitle("ch.chat.menu.leave_chat".translate(this@HomeScreenView.context))
                    .setDescription("ch.chat.menu.leave_chat.content".translate(this@HomeScreenView.context))
                    .addButton(ButtonType.CANCEL)
                    .addButton(
                        "ch.chat.menu.leave".translate(this@HomeScreenView.context),
                        ColorSpec.Semantic(R.color.ch_bgtxt_red_normal),
                        ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark),
                        { presenter.leaveChat(chatId) },
                    ).allowBackpress(true)
                    .show()
            }
        }

        binding.chCardHomeScreenWelcomeChatCard.run {
            onNewChatClick = {
                loungeActivityDelegate.startNewChat(
                    transition = Transition.SLIDE_FROM_RIGHT,
                )
            }
        }

        binding.chStackHomeScreenUnreadChats.run {
            setOnReadAllClickListener {
                presenter.readAll()
            }

            setOnChatClickListener { chatId ->
                loungeActivityDelegate.startChat(
                    contentType = ChatContentType.USER_CHAT,
                    chatId = chatId,
                    transition = Transition.SLIDE_FROM_RIGHT
                )
            }

            setOnSeeAllClickListener {
                loungeActivityDelegate.switchTab(LoungeScreenType.Chats)
            }
        }

        // Fades the brand cover out as the content scrolls over it
        binding.chScrollHomeScreen.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val coverImageViewHeight = ResUtils.getDimen(context, R.dimen.ch_brand_cover_image_height)
            val minAlpha = 0.2f
            // The cover height is a Float, so this is real division. For example, with a height of
            // 300 and scrollY 150, alpha is 0.5. At scrollY 270 it is 0.1, which is raised to 0.2,
            // so the cover never fully disappears. Any value above 1 is capped at 1.
            val alpha = ((coverImageViewHeight - scrollY) / coverImageViewHeight)
                .coerceIn(minAlpha..1f)
            binding.chViewHomeScreenBrandCoverImage.alpha = alpha
        }

        // A cover pair exists only when the channel has a cover URL; otherwise the cover view is
        // gone. The color string must be in a format that Color.parseColor accepts, such as
        // #RRGGBB.
        bindChannel { channel ->
            val cover = channel?.coverImageUrl?.let { url ->
                url to channel.coverImageColor
            }

            binding.chViewHomeScreenBrandCoverImage.run {
                if (cover != null) {
                    visibility = View.VISIBLE
                    val (url, color) = cover

                    setBrandCover(
                        coverImageUrl = url,
                        coverColorSpec = ColorSpec.Argb(
                            colorInt = android.graphics.Color.parseColor(color)
                        ),
                    )
                } else {
                    visibility = View.GONE
                }
            }
        }.bind(this)

        // Clears the popup message in the shared PopupStore every time this screen attaches.
        PopupStore.get().popupMessage.set(null)
    }

    /**
     * The main chat card and the welcome card are mutually exclusive. A null main item shows only
     * the welcome card, and a non-null one shows only the main card. The unread stack is shown
     * only when the list has at least one item.
     */
    override fun onChatsChange(
        mainChatItem: ChatMessageContentItem?,
        unreadChatItems: List<ChatMessageContentItem>,
    ) {
        with(binding) {
            chCardHomeScreenMainChatCard.run {
                if (mainChatItem == null) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    setItem(mainChatItem)
                }
            }

            chCardHomeScreenWelcomeChatCard.run {
                if (mainChatItem == null) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }

            chStackHomeScreenUnreadChats.run {
                if (unreadChatItems.isNotEmpty()) {
                    visibility = View.VISIBLE
                    setItems(unreadChatItems)
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Called with the URL the presenter got from fetchConnect, and opens that URL outside the app.
     */
    override fun onConnectFetch(url: String) {
        Executor.openExternalBrowser(context, url)
    }

    /**
     * An empty list hides the whole card. The success toast for a copied link appears only when
     * the clipboard copy returns true. A call opens only if permission is granted at that moment;
     * otherwise a denial toast is shown.
     */
    override fun onContactsChange(contacts: List<Contact>) {
        with(binding.chCardHomeScreenIntegratedMessengers) {
            if (contacts.isNotEmpty()) {
                visibility = View.VISIBLE
                setContacts(
                    contacts = contacts,
                    onLinkClickListener = {
                        if (ClipboardUtils.copyToClipBoard(it)) {
                            Toast.makeText(
                                this@HomeScreenView.context,
                                ResUtils.getString("ch.integrations.copy_link.success"),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    },
                    onCallClickListener = {
                        if (Executor.canCall(this@HomeScreenView.context)) {
                            Executor.openCall(this@HomeScreenView.context, it)
                        } else {
                            this@HomeScreenView.context.showPermissionDeniedToast()
                        }
                    },
                    onMessengerClickListener = {
                        presenter.fetchConnect(it)
                    }
                )
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Clears the Instagram view when it leaves the window. The handlers are wired again on the
     * next attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.chViewHomeScreenInstagram.clear()
    }

    /**
     * The separate close button is visible only in ErrorState. The delegate also adjusts the
     * navigation tabs from the same state.
     */
    override fun onHomeStateChange(state: LoadState<Unit>) {
        with(binding) {
            chLoadingBoxHomeScreen.setState(state)

            chButtonHomeScreenErrorClose.run { visibility = if (state is ErrorState) View.VISIBLE else View.GONE }
        }

        loungeActivityDelegate.setNavigationTabVisibility(state)
    }

    override fun onLoungeMediaStateChange(state: LoadState<List<LoungeMedia>>) {
        binding.chLoadingBoxHomeScreenMediaInstagram.setState(state) {
            // Only the first Instagram item in the list is shown and any others are ignored. If
            // the list has none, the Instagram view is hidden even when the load succeeded.
            it.filterIsInstance<Instagram>().firstOrNull().let {
                binding.chViewHomeScreenInstagram.run {
                    if (it == null) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        setInstagram(it)
                    }
                }
            }
        }
    }

    /**
     * Passes the presenter's read-in-progress flag straight to the unread stack.
     */
    override fun onReadingChange(isReading: Boolean) {
        binding.chStackHomeScreenUnreadChats.let {
            it.setIsReading(isReading)
        }
    }

    override fun scrollToTop() {
        // Jumps to the top without animation. If the position changes, the scroll listener runs
        // and sets the cover alpha back to 1.
        binding.chScrollHomeScreen.scrollTo(0, 0)
    }
}
