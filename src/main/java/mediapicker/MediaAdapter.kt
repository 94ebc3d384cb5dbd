package mediapicker

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.database.DataSetObserver
import android.net.Uri
import android.provider.BaseColumns
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The media picker's list over the loader's audio cursor: a row per file with its display name; a tap reports the
 * file's content uri (not a video) to [onSelected].
 */
class MediaAdapter(
    private val context: Context,
    private val onSelected: (Uri, Boolean) -> Unit,
) : RecyclerView.Adapter<MediaAdapter.ViewHolder>() {
    var cursor: Cursor? = null
    var idColumn = -1
    var valid = false

    /** Keeps the list in step with the cursor's content changes. */
    val observer: DataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            valid = true
            notifyDataSetChanged()
        }

        override fun onInvalidated() {
            valid = false
            notifyDataSetChanged()
        }
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** Shows [newCursor] and closes the one shown before. */
    fun changeCursor(newCursor: Cursor?) {
        val old = cursor
        if (newCursor === old) return
        old?.unregisterDataSetObserver(observer)
        cursor = newCursor
        if (newCursor != null) {
            newCursor.registerDataSetObserver(observer)
            idColumn = newCursor.getColumnIndexOrThrow(BaseColumns._ID)
            valid = true
        } else {
            idColumn = -1
            valid = false
        }
        notifyDataSetChanged()
        old?.close()
    }

    override fun getItemCount(): Int = cursor?.takeIf { valid }?.count ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cursor = cursor ?: return
        if (!cursor.moveToPosition(position)) return
        val id = cursor.getLong(idColumn)
        holder.text.text = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
        holder.text.setOnClickListener {
            onSelected(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id), false)
        }
    }
}
