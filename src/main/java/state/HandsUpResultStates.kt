package state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.ui.contract.GameResultViewModel
import app.ui.contract.HandsUpViewModel
import app.ui.contract.ListSectionViewModel
import com.jakewharton.rxrelay3.Relay

/** The hands-up result's own result under the view model's names; [asContract] hands it to `hands_up_result_view`. */
interface MyResultViewModel {
    val isVisible: MutableLiveData<Boolean>
    val displayName: LiveData<String>
    val firstSlotAlpha: MutableLiveData<Float>
    val loginState: LiveData<Boolean>
    val secondSlotAlpha: MutableLiveData<Float>
    val isProcessing: MutableLiveData<Boolean>
    val playerListListener: () -> Unit
    val onClickThrottled: Relay<Unit>
    val onClick: Relay<Unit>
    val onGameResultClick: () -> Unit
}

/** The top three winners' slots under the view model's names; [asContract] hands them to `hands_up_rank_animation_view`. */
interface PlayerListViewModel {
    val isVisible: MutableLiveData<Boolean>
    val isFirstPlayerVisible: MutableLiveData<Boolean>
    val firstPlayerName: MutableLiveData<String?>
    val firstPlayerSubtitle: MutableLiveData<String?>
    val onFirstPlayerClick: Relay<Unit>
    val isSecondPlayerSelectedLive: LiveData<Boolean>
    val isSecondPlayerVisible: MutableLiveData<Boolean>
    val secondPlayerName: MutableLiveData<String?>
    val secondPlayerSubtitle: MutableLiveData<String?>
    val onSecondPlayerClick: Relay<Unit>
    val isThirdPlayerSelectedLive: LiveData<Boolean>
    val isThirdPlayerVisible: MutableLiveData<Boolean>
    val thirdPlayerName: MutableLiveData<String?>
    val thirdPlayerSubtitle: MutableLiveData<String?>
    val onThirdPlayerClick: Relay<Unit>
}

/** The signed-in user's rank card under the view model's names; [asContract] hands it to `consumer_hands_up_result_list_view`. */
interface RankSummaryViewModel {
    val isVisible: MutableLiveData<Boolean>
    val isRankVisible: MutableLiveData<Boolean>
    val rankText: MutableLiveData<String>
    val userName: LiveData<String>
    val isOwnerVisible: MediatorLiveData<Boolean>
}

private fun <T> follow(source: LiveData<out T>): MutableLiveData<T> =
    MediatorLiveData<T>().also { result -> result.addSource(source) { result.value = it } }

/**
 * The result's message (shown while [MyResultViewModel.isVisible], the name as its text, the two alphas), the
 * countdown (enabled while [MyResultViewModel.loginState]), the animation (while processing) and the page's taps.
 */
fun MyResultViewModel.asContract(): GameResultViewModel {
    val state = this
    val text = follow<CharSequence>(displayName)
    val countDown = follow<Boolean>(loginState)
    return object : GameResultViewModel {
        override fun getMessageVisibleLiveData() = state.isVisible
        override fun getCountDownEnabledLiveData() = countDown
        override fun getAnimationVisibleLiveData() = state.isProcessing
        override fun getLayoutAlphaLiveData(): LiveData<Float> = state.firstSlotAlpha
        override fun getMessageAlphaLiveData(): LiveData<Float> = state.secondSlotAlpha
        override fun getMessageTextLiveData() = text
        override fun getRootClickEvent(): Relay<*> = state.onClickThrottled
        override fun getButtonClickEvent(): Relay<*> = state.onClick
        override fun getCountDownClickEvent(): Any = state.playerListListener
        override fun getCountDownFinishEvent(): Any = state.onGameResultClick
    }
}

/** The slots as the rank animation binds them: names as nicknames, subtitles as profile images, taps as its events. */
@Suppress("UNCHECKED_CAST")
fun PlayerListViewModel.asContract(): HandsUpViewModel {
    val state = this
    return object : HandsUpViewModel {
        override fun isVisible(): LiveData<Boolean> = state.isVisible
        override fun firstRankAnimating(): LiveData<Boolean> = state.isFirstPlayerVisible
        override fun secondRankAnimating(): LiveData<Boolean> = state.isSecondPlayerSelectedLive
        override fun thirdRankAnimating(): LiveData<Boolean> = state.isThirdPlayerSelectedLive
        override fun firstNickname() = state.firstPlayerName as LiveData<String>
        override fun secondNickname() = state.secondPlayerName as LiveData<String>
        override fun thirdNickname() = state.thirdPlayerName as LiveData<String>
        override fun firstProfileImageUrl() = state.firstPlayerSubtitle as LiveData<String>
        override fun secondProfileImageUrl() = state.secondPlayerSubtitle as LiveData<String>
        override fun thirdProfileImageUrl() = state.thirdPlayerSubtitle as LiveData<String>
        override fun isSecondRankVisible(): LiveData<Boolean> = state.isSecondPlayerVisible
        override fun isThirdRankVisible(): LiveData<Boolean> = state.isThirdPlayerVisible
        override fun getStarChangedEvent(): Any = state.onFirstPlayerClick
        override fun getStarReceiveEvent(): Any = state.onSecondPlayerClick
        override fun getReceiveEndEvent(): Any = state.onThirdPlayerClick
    }
}

/** The rank card as the list view binds it: the card while the rank shows, the rank and name as its texts. */
fun RankSummaryViewModel.asContract(): ListSectionViewModel {
    val state = this
    val rows = MutableLiveData<List<Any>>()
    return object : ListSectionViewModel {
        override fun labelLiveData(): MutableLiveData<*> = rows
        override fun stateState(): LiveData<*> = state.userName
        override fun contentLiveData(): MutableLiveData<*> = state.rankText
        override fun footerLiveData(): MutableLiveData<*> = state.isVisible
        override fun isVisible(): MutableLiveData<*> = state.isRankVisible
    }
}

/** The hands-up result's top box under the view model's names, as `game_result_top_view` ([app.ui.contract.ButtonViewModel]) reads it. */
interface ButtonViewModel : app.ui.contract.ButtonViewModel {
    /** Shows the top box's status. */
    val isSubmitEnabled: LiveData<Boolean>
    /** Shows the top box's container. */
    val isLoading: LiveData<Boolean>
    /** Taps of the top box's button. */
    val onSubmitClick: Relay<Unit>

    override fun enabledFlag(): LiveData<Boolean> = isSubmitEnabled
    override fun visibleFlag(): LiveData<Boolean> = isLoading
    override fun clickFlow(): Relay<*> = onSubmitClick
    override fun getStatusVisible(): LiveData<Boolean> = isSubmitEnabled
    override fun getContainerVisible(): LiveData<Boolean> = isLoading
    override fun getClickAction(): Any = onSubmitClick
}
