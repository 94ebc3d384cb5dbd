package io.channel.plugin.android.feature.lounge

import com.dordavel.channel.plugin.android.activity.base.navigation.OnGlobalNavigationButtonClickListener
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType
import com.dordavel.channel.plugin.android.enumerate.Transition
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.view.loadingbox.model.LoadState

/**
 * LoungeActivity가 제공하는 인터페이스
 */
internal interface LoungeActivityDelegate : OnGlobalNavigationButtonClickListener {
    
    /**
     * 다른 탭으로 전환
     */
    fun switchTab(type: LoungeScreenType)

    /**
     * 새로운 채팅 시작
     */
    fun startNewChat(transition: Transition)
    
    /**
     * 특정 채팅 시작
     */
    fun startChat(
        contentType: ChatContentType, 
        chatId: String, 
        transition: Transition
    )

    /**
     * 네비게이션 탭의 가시성 업데이트
     */
    fun setNavigationTabVisibility(loadState: LoadState<*>)

    /**
     * 닫기 버튼 클릭 처리
     */
    fun onCloseButtonClick()

    /**
     * 현재 페이지
     */
    val page: String?
}
