/*
 * A RecyclerView holder that only exposes its simple text binding.
 */
package app.shorts.hashtag

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding5.SimpleTextBinding

class ShortsListBindingViewHolder(val binding: SimpleTextBinding) : RecyclerView.ViewHolder(binding.root)
