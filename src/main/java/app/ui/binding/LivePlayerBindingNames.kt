package app.ui.binding

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.binding6.ViewBindingAdapter
import app.ui.contract.ActionState
import app.ui.contract.ActivityState
import app.ui.contract.ChatScreenState2
import app.ui.contract.DetailState
import app.ui.contract.FooterState
import app.ui.contract.LabelHolder
import app.ui.contract.NavigationState
import app.ui.contract.ProgressSource
import app.ui.contract.ScreenStateSource
import app.ui.contract.ShareState
import app.ui.contract.TrackingViewModel
import binding.LiveResumeViewBindingImpl
import binding.LiveTutorialViewBindingImpl
import co.dalleno.common.ui.widget.ContentsPlayerSwipeGuideView
import io.reactivex.rxjava3.core.Observable
import edit.EditModel
import interaction.InteractionModel

/*
 * The names LivePlayerBinding (the live page's interaction layer) reads its models, its sections' setters, its screen
 * state and its widgets' helpers by, over the members those types declare under other names.
 */

// The models: PageBinding's fields, which LiveInflateListener writes.

internal var LivePlayerBindingBase.viewModel: ScreenStateSource?
    get() = tabModel
    set(value) { tabModel = value }

internal var LivePlayerBindingBase.allChatState: NavigationState?
    get() = stepModel
    set(value) { stepModel = value }

internal var LivePlayerBindingBase.trackingState: TrackingViewModel?
    get() = headerModel
    set(value) { headerModel = value }

internal var LivePlayerBindingBase.supplementaryState: ShareState?
    get() = footerModel
    set(value) { footerModel = value }

internal var LivePlayerBindingBase.eventCatchState: ProgressSource?
    get() = rowModel
    set(value) { rowModel = value }

internal var LivePlayerBindingBase.interactionViewState: ChatScreenState2?
    get() = (this as PageBinding).bannerModel
    set(value) { (this as PageBinding).bannerModel = value }

internal var LivePlayerBindingBase.interactionOverlayState: ActionState?
    get() = sheetModel
    set(value) { sheetModel = value }

internal var LivePlayerBindingBase.interactionControlState: DetailState?
    get() = panelModel
    set(value) { panelModel = value }

internal var LivePlayerBindingBase.interactionState: InteractionModel?
    get() = dialogModel
    set(value) { dialogModel = value }

internal var LivePlayerBindingBase.tutorialState: ActivityState?
    get() = optionModel
    set(value) { optionModel = value }

internal var LivePlayerBindingBase.resumeState: FooterState?
    get() = menuModel
    set(value) { menuModel = value }

internal var LivePlayerBindingBase.errorFeedbackState: EditModel?
    get() = (this as PageBinding).listModel
    set(value) { (this as PageBinding).listModel = value }

internal var LivePlayerBindingBase.finishedFeedbackState: LabelHolder?
    get() = cardModel
    set(value) { cardModel = value }

// The sections' setters.

/** The all-chat view's container is its root. */
internal val ListWithButtonBinding.container: View get() = root

internal fun ListWithButtonBinding.setAllChatState(allChatState: NavigationState?) = setPresenter(allChatState)

internal fun DoubleClickBinding.setTrackingState(trackingState: TrackingViewModel?) = setModel(trackingState)

internal fun ToolbarBinding.setSupplementaryState(supplementaryState: ShareState?) = setViewModel(supplementaryState)

internal fun WebpCouponBinding.setEventCatchState(eventCatchState: ProgressSource?) = setViewModel(eventCatchState)

internal fun ProductDetailBinding7.setInteractionViewState(state: ChatScreenState2?) = setProductViewModel(state)

internal fun ProductDetailBinding7.setInteractionOverlayState(state: ActionState?) = setBannerViewModel(state)

internal fun ProductDetailBinding7.setInteractionControlState(state: DetailState?) = setTimeDealViewModel(state)

internal fun ProductDetailBinding7.setInteractionState(state: InteractionModel?) = setQuantityViewModel(state)

internal fun TitleBinding.setErrorFeedbackState(errorFeedbackState: EditModel?) = setViewModel(errorFeedbackState)

internal fun ScreenBinding.setFinishedFeedbackState(finishedFeedbackState: LabelHolder?) = setViewModel(finishedFeedbackState)

/** The tutorial's layout binds no variable, so its state is not handed on. */
@Suppress("UNUSED_PARAMETER")
internal fun LiveTutorialViewBindingImpl.setTutorialState(tutorialState: ActivityState?) {
}

/** The resume view's layout binds no variable, so its state is not handed on. */
@Suppress("UNUSED_PARAMETER")
internal fun LiveResumeViewBindingImpl.setResumeState(resumeState: FooterState?) {
}

/** Whether the tutorial shows. */
internal fun ActivityState.tutorialVisible(): LiveData<Boolean> = isActivityOpen()

// The page's screen state. The live's one shows the layer, its title and its all-chat view; it has no sliding panel,
// guides, overlay or selection: those read a value nothing sets and write to one nothing reads.

internal fun ScreenStateSource.containerVisible(): LiveData<Boolean> = stubVisible()

internal fun ScreenStateSource.pagerVisible(): LiveData<Boolean> = stubVisible()

internal fun ScreenStateSource.titleVisible(): LiveData<Boolean> = stubVisible()

@Suppress("UNCHECKED_CAST")
internal fun ScreenStateSource.loading(): LiveData<Boolean> = loadingVisible() as LiveData<Boolean>

internal fun ScreenStateSource.overlayVisible(): LiveData<Boolean> = MutableLiveData()

internal fun ScreenStateSource.zoomGuideVisible(): LiveData<Boolean> = MutableLiveData()

internal fun ScreenStateSource.swipeGuideVisible(): LiveData<Boolean> = MutableLiveData()

internal fun ScreenStateSource.openPanelEvent(): MediatorLiveData<Any> = MediatorLiveData()

internal fun ScreenStateSource.closePanelEvent(): MediatorLiveData<Any> = MediatorLiveData()

internal fun ScreenStateSource.panelOpenedEvent(): MutableLiveData<Any> = MutableLiveData()

internal fun ScreenStateSource.panelClosed(): MutableLiveData<Boolean> = MutableLiveData()

internal fun ScreenStateSource.selectedValue(): MutableLiveData<Int> = MutableLiveData()

// The widgets' helpers.

/** A click on [view] hands the listener the view's id. */
internal fun ViewBindingAdapter.setOnClick(view: View, listener: ViewBindingAdapter.RangeListener) {
    view.setOnClickListener { listener.onRangeChanged(it.id) }
}

/** The swipe guide runs no animation of its own, so no end of one comes. */
internal val ContentsPlayerSwipeGuideView.animationEnd: Observable<Boolean> get() = Observable.never()
