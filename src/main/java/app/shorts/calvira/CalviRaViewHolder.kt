/*
 * Makes a RecyclerView row from a TwoTextBinding's root view, exposing the binding and
 * HashtagListItemActions as public properties.
 */
package app.shorts.calvira

import androidx.recyclerview.widget.RecyclerView

import app.hashtag.HashtagListItemActions
import app.ui.binding5.TwoTextBinding

class CalviRaViewHolder(val viewBinding: TwoTextBinding, val itemActions: HashtagListItemActions) :
    RecyclerView.ViewHolder(viewBinding.root)
