/*
 * Backs a text selection action mode whose menu offers copy, paste, cut and select all only for
 * actions that are set. Creating the mode adds one item per non-null action, clicks run the
 * matching action, and addActionItemIfNecessary keeps an existing menu in step when actions
 * change.
 */
package app.ui.selection

import callback.Provider
import selection.SelectionState
import app.ui.support.MenuItemIds
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class SelectionActionModeCallback(
    @JvmField val onDismiss: Provider<Unit>?
) {
    @JvmField
    var copyAction: Provider<Unit>? = null

    @JvmField
    var pasteAction: Provider<Unit>? = null

    @JvmField
    var cutAction: Provider<Unit>? = null

    @JvmField
    var selectAllAction: Provider<Unit>? = null

    @JvmField
    var selectionState: SelectionState = SelectionState.NONE

    /**
     * Ids 0 to 3 run copy, paste, cut or select all and then finish the mode, even when that
     * action is null; any other id returns false and leaves the mode open. A null item throws.
     */
    fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        when (item!!.itemId) {
            0 -> copyAction?.invoke()
            1 -> pasteAction?.invoke()
            2 -> cutAction?.invoke()
            3 -> selectAllAction?.invoke()
            else -> return false
        }
        mode?.finish()
        return true
    }

    fun onCreateActionMode(mode: ActionMode?, menu: Menu?) {
        require(menu != null) { "onCreateActionMode requires a non-null menu" }
        require(mode != null) { "onCreateActionMode requires a non-null mode" }
        // Items are numbered 1 to 4: copy, paste, cut, select all.
        if (copyAction != null) {
            addMenuItem(1, menu)
        }
        if (pasteAction != null) {
            addMenuItem(2, menu)
        }
        if (cutAction != null) {
            addMenuItem(3, menu)
        }
        if (selectAllAction != null) {
            addMenuItem(4, menu)
        }
    }

    companion object {
        @JvmStatic
        fun addMenuItem(item: Int, menu: Menu) {
            // The same idFor result gives the item id, chooses the title and sets the order; a
            // value outside 0 to 3 throws NoWhenBranchMatchedException.
            val menuId: Int = MenuItemIds.idFor(item)
            val id: Int = MenuItemIds.idFor(item)
            val title: Int = when (id) {
                0 -> android.R.string.copy
                1 -> android.R.string.paste
                2 -> android.R.string.cut
                3 -> android.R.string.selectAll
                else -> throw NoWhenBranchMatchedException()
            }
            // Show-as-action value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
            menu.add(0, menuId, MenuItemIds.idFor(item), title)
                .setShowAsAction(1)
        }

        @JvmStatic
        fun addActionItemIfNecessary(
            menu: Menu,
            item: Int,
            action: Provider<Unit>?
        ) {
            // Adds only when the action exists and the item is missing, and removes only when the
            // action is gone and the item is present, so repeated calls never duplicate items.
            if (action != null && menu.findItem(MenuItemIds.idFor(item)) == null) {
                addMenuItem(item, menu)
            } else if (action == null && menu.findItem(MenuItemIds.idFor(item)) != null) {
                menu.removeItem(MenuItemIds.idFor(item))
            }
        }
    }
}
