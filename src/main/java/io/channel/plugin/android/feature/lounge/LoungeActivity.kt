package io.channel.plugin.android.feature.lounge

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityLoungeBinding
import com.dordavel.channel.plugin.android.enumerate.ActionType
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.global.Action
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.network.HttpStatus
import com.dordavel.channel.plugin.android.network.RetrofitException
import com.dordavel.channel.plugin.android.selector.UserSelector
import io.channel.plugin.android.base.view.BaseActivity
import io.channel.plugin.android.feature.lounge.pager.LoungeScreenPagerAdapter
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.selector.ColorSelector
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal class LoungeActivity : BaseActivity<ChPluginActivityLoungeBinding>(), LoungeActivityDelegate {
    
    override val page: String? get() = getString("page")
    
    private val loungeScreenPagerAdapter: LoungeScreenPagerAdapter by lazy {
        LoungeScreenPagerAdapter(LoungeScreenType.values().toList(), this)
    }

    override fun onActivityCreate(savedInstanceState: Bundle?): Boolean {
        setOutTransition(Transition.SLIDE_FROM_BOTTOM)

        handleOpenChat(intent)

        binding.setupPager()
        binding.setupNavigationTab()
        bindViewModel()
        return true
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result 22 asks for a new chat; result 23 carries an error state.
        if (requestCode == 21 && resultCode == 22) {
            startNewChat(Transition.NONE)
        }
        if (requestCode == 21 && resultCode == 23 && data != null) {
            val errorState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getSerializableExtra(ARG_ERROR_STATE, ErrorState::class.java)
            } else {
                data.getSerializableExtra(ARG_ERROR_STATE) as? ErrorState
            }
            errorState?.let {
                binding.chLoaderLounge.setState(it)
                binding.chButtonLoungeErrorClose.isVisible = true
                binding.chNavigationTab.isVisible = false
            }
        }
    }

    override fun onCloseButtonClick() {
        Action.invoke(ActionType.MESSENGER_CLOSED)
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let(::handleOpenChat)
    }

    override fun onPause() {
        super.onPause()
        if (isFinishing) {
            Action.invoke(ActionType.MESSENGER_CLOSED)
        }
    }

    override fun switchTab(type: LoungeScreenType) {
        binding.chNavigationTab.setPage(type.ordinal)
    }

    override fun startNewChat(transition: Transition) {
        startNewChat(transition, null)
    }

    @Suppress("DEPRECATION")
    override fun startChat(
        contentType: ChatContentType,
        chatId: String,
        transition: Transition
    ) {
        when (contentType) {
            ChatContentType.USER_CHAT -> {
                ChatUtils
                    .createChatActivityIntent(this, page)
                    .putExtra("chatId", chatId)
                    .setTransition(transition)
                    .startActivityForResult(21)
            }

            else -> {}
        }
    }

    override fun setNavigationTabVisibility(loadState: LoadState<*>) {
        when (loadState) {
            is ErrorState -> {
                when ((loadState.throwable as RetrofitException).httpStatus) {
                    HttpStatus.UNAUTHORIZED,
                    HttpStatus.UNPROCESSABLE_ENTITY -> {
                        binding.chNavigationTab.isVisible = false
                    }
                    else -> { /* no-op */ }
                }
            }
            else -> {
                binding.chNavigationTab.isVisible = true
            }
        }
    }

    private fun bindViewModel() {
        UserSelector.bindUser(::updateTabBadges).bind(this)
        ColorSelector.bindChannelTabColor(context, ::updateSelectedTabColor).bind(this)
    }
    
    private fun startNewChat(transition: Transition, presetMessage: String?) {
        ChatUtils
            .createChatActivityIntent(this, page)
            .putExtra("chatPresetMessage", presetMessage)
            .setTransition(transition)
            .startActivityForResult(21)
    }
    
    @Suppress("DEPRECATION")
    private fun handleOpenChat(intent: Intent) {
        val chatId = intent.getStringExtra("chatId")
        val presetMessage = intent.getStringExtra("chatPresetMessage")

        if (intent.getBooleanExtra("handleOpenChat", false)) {
            if (chatId != null) {
                startChat(ChatContentType.USER_CHAT, chatId, Transition.NONE)
            } else {
                startNewChat(Transition.NONE, presetMessage)
            }
        }
    }

    private fun ChPluginActivityLoungeBinding.setupPager() {
        chPagerScreen.adapter = loungeScreenPagerAdapter
        chPagerScreen.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}

            override fun onPageSelected(position: Int) {
                when (LoungeScreenType.fromPosition(position)) {
                    LoungeScreenType.Home -> {
                        setThemedStatusBarColor(false)
                    }
                    LoungeScreenType.Chats,
                    LoungeScreenType.Settings -> {
                        setThemedStatusBarColor(true)
                    }
                    else -> {/* nothing to do */}
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun ChPluginActivityLoungeBinding.setupNavigationTab() {
        chNavigationTab.setTabItems(LoungeScreenType.values().toList())
        chNavigationTab.setOnTabPositionSelectedListener { position ->
            chPagerScreen.setCurrentItem(position)
        }
        chButtonLoungeErrorClose.setOnClickListener {
            finish()
        }
    }

    private fun updateTabBadges(user: User?) {
        binding.chNavigationTab.showBadge(
            alert = user?.alert ?: 0,
            unread = user?.unread ?: 0,
            screenType = LoungeScreenType.Chats
        )
    }

    private fun updateSelectedTabColor(spec: ColorSpec) {
        binding.chNavigationTab.setSelectedTabIconColor(spec)
    }

    companion object {
        private const val ARG_ERROR_STATE = "errorState"
    }
}
