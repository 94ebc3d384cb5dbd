/*
 * Shows stamp missions in a RecyclerView grid, with each mission's name as text and its icon
 * loaded through the injected ImageLoader. The owner passes in the missions together with a stamp
 * size in pixels. That size is stored before the list reaches ListAdapter, and it is used to size
 * the icon of each holder created afterwards. Items are diffed by id for identity and by equality
 * for content.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.databinding.BstStampItemBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.StampCampaignComponent
import com.zenvitec.booster.internal.library.imageloader.ImageLoader

/**
 * The diff callback lives in the companion object, so every adapter instance shares the one
 * stateless object.
 */
internal class StampGridListAdapter(private val imageLoader: ImageLoader) : ListAdapter<StampCampaignComponent.Mission, StampGridListAdapter.StampViewHolder>(diffUtil) {
    /**
     * Pixel size used for the icon's width and height. It stays 50 until submitList is called.
     */
    private var iconSize: Int = 50

    override fun onBindViewHolder(
        holder: StampViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): StampViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = BstStampItemBinding.inflate(layoutInflater, parent, false)
        // The icon is made square at the current iconSize only here, at creation time. A holder
        // that is reused keeps the size it was built with.
        val layoutParams = binding.centerIconImageView.layoutParams
        layoutParams.width = iconSize
        layoutParams.height = iconSize
        binding.centerIconImageView.layoutParams = layoutParams
        return StampViewHolder(binding)
    }

    fun submitList(
        missions: List<StampCampaignComponent.Mission>,
        stampSize: Int,
    ) {
        // The size is set before the list is handed on, so any holders created for the new list
        // are built with it.
        this.iconSize = stampSize
        super.submitList(missions)
    }

    inner class StampViewHolder(private val binding: BstStampItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mission: StampCampaignComponent.Mission) {
            binding.bottomTextView.text = mission.name
            imageLoader.loadImageIntoAmbiguousSizeImage(binding.centerIconImageView, mission.iconUrl)
        }
    }

    companion object {
        private val diffUtil =
            object : DiffUtil.ItemCallback<StampCampaignComponent.Mission>() {
                override fun areItemsTheSame(
                    oldItem: StampCampaignComponent.Mission,
                    newItem: StampCampaignComponent.Mission,
                ): Boolean {
                    // Missions with the same id are treated as the same row, so a changed name or
                    // icon updates that row instead of removing it and inserting a new one.
                    return oldItem.id == newItem.id
                }

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: StampCampaignComponent.Mission,
                    newItem: StampCampaignComponent.Mission,
                ): Boolean {
                    // Uses the Mission type's equals; if the contents differ, the row is bound
                    // again.
                    return oldItem == newItem
                }
            }
    }
}
