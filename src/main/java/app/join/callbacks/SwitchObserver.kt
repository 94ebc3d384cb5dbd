/*
 * One LiveData Observer whose reaction is picked by kind, with the target cast to match. Kind 0
 * starts SMS retrieval for the join fragment. Kind 1 swaps a media cursor into a picker's adapter
 * and toggles the list, empty text and loading views. Higher kinds forward the value to a function
 * or a sink.
 */
package app.join.callbacks

import android.database.Cursor
import android.view.View
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import co.dalleno.android.bsmediapicker.BSMediaPickerFragment
import com.google.android.gms.internal.auth_api_phone.zzab
import com.google.android.gms.tasks.Task
import timber.log.Timber
import show.grip.R
import show.grip.presentation.join.JoinNavDestFragment
import source.ValueSource

class SwitchObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val view = target as JoinNavDestFragment
                // The changed value is ignored, so every change starts a new retriever task. Only
                // failures get a listener, and the JoinView tag is set on Timber's forest before
                // it is attached.
                val task: Task<Void> = zzab(view.requireContext()).startSmsRetriever()
                val tree = Timber.Forest
                tree.tag("JoinView")
                task.addOnFailureListener(ActionWrapper(tree, 0))
            }
            1 -> {
                val cursor = value as Cursor?
                val binding = target as BSMediaPickerFragment
                val ca = binding.adapter.value

                // The swap follows cursor-adapter order: detach the observer from the old cursor,
                // attach it to the new one, refresh, and only then close the old cursor.
                val oldCursor = ca.cursor
                var closeOldCursor: Cursor? = null
                // Passing the same cursor again skips the swap and closes nothing, but the view
                // visibility below is still updated.
                if (cursor !== oldCursor) {
                    val cursorObserver = ca.observer

                    if (oldCursor != null && cursorObserver != null) {
                        oldCursor.unregisterDataSetObserver(cursorObserver)
                    }

                    ca.cursor = cursor

                    if (cursor != null) {
                        if (cursorObserver != null) {
                            cursor.registerDataSetObserver(cursorObserver)
                        }
                        // getColumnIndexOrThrow throws if the new cursor has no _ID column; this
                        // happens after the cursor is already set on the adapter.
                        ca.idColumn = cursor.getColumnIndexOrThrow(android.provider.BaseColumns._ID)
                        ca.valid = true
                        ca.notifyDataSetChanged()
                    } else {
                        ca.idColumn = -1
                        ca.valid = false
                        ca.notifyDataSetChanged()
                    }

                    // The old cursor is closed only after the adapter has stopped pointing at it.
                    closeOldCursor = oldCursor
                }
                closeOldCursor?.close()

                binding.requireView().findViewById<ContentLoadingProgressBar>(R.id.loadingProgressBar).visibility = View.GONE
                // A null or empty cursor shows the empty text instead of the list. The loading bar
                // is hidden in every case.
                if (cursor == null || cursor.count <= 0) {
                    binding.requireView().findViewById<RecyclerView>(R.id.mediaRecyclerView).visibility = View.GONE
                    binding.requireView().findViewById<TextView>(R.id.emptyTextView).visibility = View.VISIBLE
                } else {
                    binding.requireView().findViewById<RecyclerView>(R.id.mediaRecyclerView).visibility = View.VISIBLE
                    binding.requireView().findViewById<TextView>(R.id.emptyTextView).visibility = View.GONE
                }
            }
            // Kind 2 passes the raw value to a function, and every other kind assigns it to a
            // sink's value.
            2 -> (target as Function1<Any?, Any?>).invoke(value)
            else -> (target as ValueSource.Sink<Any?>).value = value
        }
    }
}
