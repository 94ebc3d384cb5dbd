package drawresult

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.model4.ContentIdentifierModel
import app.ui.contract.ButtonViewModel
import app.ui.contract.FormState
import app.ui.contract.VisibilityUiState
import com.jakewharton.rxrelay3.Relay

/**
 * The draw result page's action state under the view model's names, as its binding (`draw_result_view`,
 * [FormState]) reads it.
 */
interface DrawActionState : FormState {
    /** Taps of the countdown button. */
    fun secondaryClicks(): Relay<Unit>
    /** Taps of the result text. */
    fun primaryClicks(): Relay<Unit>
    /** The countdown's end. */
    fun dismissAction(): () -> Unit
    /** A tap on the page. */
    fun primaryAction(): () -> Unit
    /** Whether the result text's action is open (the signed-in user won). */
    fun isActive(): MutableLiveData<Boolean>

    override fun getCountDownButtonClickAction(): Relay<*> = secondaryClicks()
    override fun getResultTextClickAction(): Relay<*> = primaryClicks()
    override fun getCountDownFinishAction(): Any = dismissAction()
    override fun getRootClickAction(): Any = primaryAction()
    override fun getButtonActive(): MutableLiveData<*> = isActive()
}

/** The draw result page's top box under the view model's names, as `game_result_top_view` ([ButtonViewModel]) reads it. */
interface DrawCountDownState : ButtonViewModel {
    /** Shows the top box's status. */
    val fetch: LiveData<Boolean>
    /** Shows the top box's container. */
    val label: LiveData<Boolean>
    /** Taps of the top box's button. */
    val click: Relay<Unit>

    override fun enabledFlag(): LiveData<Boolean> = fetch
    override fun visibleFlag(): LiveData<Boolean> = label
    override fun clickFlow(): Relay<*> = click
    override fun getStatusVisible(): LiveData<Boolean> = fetch
    override fun getContainerVisible(): LiveData<Boolean> = label
    override fun getClickAction(): Any = click
}

/**
 * The viewer's own result under the view model's names; [asUiState] hands it to `consumer_draw_result_list_view`
 * ([VisibilityUiState]).
 */
interface DrawSummaryState {
    val isVisible: MutableLiveData<Boolean>
    val topPlayerName: LiveData<String>
    val topPlayerScore: LiveData<String>
    val secondPlayerName: LiveData<String>
    val thirdPlayerName: LiveData<String>
    val isWinnerSelected: LiveData<Boolean>
}

/** A row of the viewer's list: one name. */
data class DrawNameItem(val name: String) : ContentIdentifierModel {
    override fun getId(): String = name
}

/**
 * The summary as the list view binds it: shown while [DrawSummaryState.isVisible]; the own name and score in the
 * bio and status texts; the card and status while [DrawSummaryState.isWinnerSelected]; the rows the names after
 * the own one.
 */
fun DrawSummaryState.asUiState(): VisibilityUiState {
    val rows = MediatorLiveData<List<DrawNameItem>>()
    val update = { _: String? ->
        rows.value = listOfNotNull(secondPlayerName.value, thirdPlayerName.value).filter { it.isNotEmpty() }.map(::DrawNameItem)
    }
    rows.addSource(secondPlayerName, update)
    rows.addSource(thirdPlayerName, update)
    val state = this
    return object : VisibilityUiState {
        override fun getAlpha(): LiveData<*> = rows
        override fun isVisible(): LiveData<*> = state.isVisible
        override fun getScale(): LiveData<*> = topPlayerName
        override fun getOffset(): LiveData<*> = topPlayerScore
        override fun getPadding(): LiveData<*> = isWinnerSelected
        override fun getMargin(): LiveData<*> = isWinnerSelected
    }
}
