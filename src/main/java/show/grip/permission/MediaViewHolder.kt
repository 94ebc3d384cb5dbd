/*
 * Builds a RecyclerView row from the media layout, inflated against the parent for layout params
 * but not attached, and keeps the selection callback as a function of a Uri and a Boolean.
 */
package show.grip.permission

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.dalleno.android.bsmediapicker.MediaSelectionCallback
import show.grip.R

class MediaViewHolder(parent: ViewGroup, onClick: MediaSelectionCallback) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_media, parent, false)
    ) {
    val onClick: (Uri, Boolean) -> Unit = onClick
}
