/*
 * Shows a titled list dialog in which each row runs its own callback when tapped. Callers set
 * title and add items before the dialog is built, because onCreateDialog copies the row texts
 * once; items added later do not appear. The items live only in memory and are not written to the
 * saved state.
 */
package co.dalleno.common.dialog.selector

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment

class SelectorDialogFragment : AppCompatDialogFragment() {
    var title: CharSequence? = null

    private val items = arrayListOf<Item>()


    override fun onPause() {
        super.onPause()

        // Dismisses on pause only while state is unsaved, because dismissing after the state is
        // saved would act on a fragment manager that can no longer commit changes.
        if (isAdded
            && !(parentFragmentManager.isStateSaved)
        ) {
            dismiss()
        }
    }


    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog = AlertDialog.Builder(requireActivity())
        .setTitle(title)
        .setItems(
            items.map { it.text }.toTypedArray(),
            { _, which -> items[which].clickListener() },
        )
        .create()


    fun addItemFromResource(
        context: Context,
        @StringRes stringResId: Int,
        clickListener: () -> Unit
    ) {
        addItem(context.getString(stringResId), clickListener)
    }

    fun addItem(
        text: CharSequence,
        clickListener: () -> Unit
    ) {
        Item(text, clickListener)
            .also { items.add(it) }
    }


    private data class Item(
        val text: CharSequence,
        val clickListener: () -> Unit,
    )


    companion object
}
