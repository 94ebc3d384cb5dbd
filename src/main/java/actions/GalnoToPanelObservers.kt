package actions

import livecastui.GalnoToPanelObserver

// Observers of the live cast screen's panels (see GalnoToPanelObserver).
internal typealias PutPlayableFeedEntries = GalnoToPanelObserver
internal typealias SetEndTime = GalnoToPanelObserver
internal typealias ShowCommonConfirmDialog = GalnoToPanelObserver

/** Shows a dialog fragment the screen's view models post, in the given fragment manager. */
class ShowDialog(private val manager: () -> androidx.fragment.app.FragmentManager, val case: Int) : (Any?) -> Unit {
    constructor(fragment: androidx.fragment.app.Fragment, case: Int) : this({ fragment.parentFragmentManager }, case)
    constructor(manager: androidx.fragment.app.FragmentManager, case: Int) : this({ manager }, case)

    override fun invoke(value: Any?) {
        if (value is androidx.fragment.app.DialogFragment) value.show(manager(), null)
    }
}

/** The live's chat rows (the chat panel's items): the chat list shows them, stacked from its end. */
internal class SetChatsIsland(val fragment: show.grip.presentation.galnoto.GalnoToNavDestFragment, val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val rows = (value as? List<*>).orEmpty().filterIsInstance<co.dalleno.chat.ui.adapter.ChatAdapter.ListItem>()
        (fragment.requireBinding().interactionView.chatRecyclerView.adapter as co.dalleno.chat.ui.adapter.ChatAdapter).submitList(rows)
    }
}
