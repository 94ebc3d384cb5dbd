package app.rentenix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.ui.contract.EventfulScreenState
import event.Event

/**
 * The VOD and clip pages' screen state (MultiSectionBinding's first model, which RenteNixPlayerBinding reads): the
 * interaction layer is shown, nothing loads over it, no edit highlight or overlay is up. A show or hide request
 * ([getOnShow], [getOnHide]) becomes a one-shot open or close request of the layer's sliding panel.
 */
class RenteNixPageState : EventfulScreenState {

    private val onShow = MediatorLiveData<Unit>()

    private val onHide = MediatorLiveData<Unit>()

    private val visible = MutableLiveData(true)

    private val none = MutableLiveData<Any>()

    private val openPanel = MediatorLiveData<Event<Unit>>().apply { addSource(onShow) { value = Event(Unit) } }

    private val closePanel = MediatorLiveData<Event<Unit>>().apply { addSource(onHide) { value = Event(Unit) } }

    private val off = MutableLiveData(false)

    override fun getOnShow(): MediatorLiveData<Unit> = onShow

    override fun getOnHide(): MediatorLiveData<Unit> = onHide

    /** The page shows no caption, action label or enabled state. */
    override fun getCaption(): LiveData<*> = none

    override fun getActionLabel(): LiveData<*> = none

    override fun getEnabledState(): LiveData<*> = none

    /** The page has nothing to accept or dismiss. */
    override fun onDismiss() {}

    override fun onAccept() {}

    override fun setVisible(visible: Boolean) {
        this.visible.value = visible
    }

    override fun getVisible(): LiveData<*> = visible

    /** The edit-highlight box offers nothing to tap on these pages. */
    override fun onClicked() {}

    override fun openPanelEvent(): LiveData<Event<Unit>> = openPanel

    override fun closePanelEvent(): LiveData<Event<Unit>> = closePanel

    override fun isLoading(): LiveData<Boolean> = off

    override fun isEditHighlightVisible(): LiveData<Boolean> = off

    override fun isOverlayVisible(): LiveData<Boolean> = off

    /** The sliding panel holds nothing on these pages, so its moves change nothing. */
    override fun onPanelOpened(opened: Boolean) {}

    override fun onPanelClosed() {}
}
