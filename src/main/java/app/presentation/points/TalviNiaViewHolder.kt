/*
 * Holds one row's inflated binding and the click callback that the adapter invokes when that row
 * is tapped.
 */
package app.presentation.points

import androidx.recyclerview.widget.RecyclerView
import app.binding.ProfileItemBinding
import co.dalleno.common.type.GameTalviNia

class TalviNiaViewHolder(
    val binding: ProfileItemBinding,
    val onViewClicked: (GameTalviNia) -> Unit
) : RecyclerView.ViewHolder(binding.root)
