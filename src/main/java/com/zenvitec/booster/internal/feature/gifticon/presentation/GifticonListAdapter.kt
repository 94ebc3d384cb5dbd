/*
 * Renders gifticons as RecyclerView rows, styling each row by the gifticon's state and the current
 * brand color theme. Callers pass a list and a theme together through submitList. The theme is
 * stored first and then read each time a row binds, while ListAdapter diffs the new list against
 * the old one. Each view holder wires its click listener once and forwards only Idle items to the
 * onClickIdleItem callback given to the constructor.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.R as AppResources
import com.zenvitec.booster.databinding.BstItemGifticonBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig
import com.zenvitec.booster.internal.feature.gifticon.domain.Gifticon

internal class GifticonListAdapter(
    private val onClickIdleItem: (Gifticon) -> Unit,
) : ListAdapter<Gifticon, GifticonListAdapter.GifticonViewHolder>(diffUtil) {
    companion object {
        /**
         * Rows are matched by id, so a gifticon whose state changes keeps its row and is rebound
         * in place; equality then decides whether that rebind is needed.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<Gifticon>() {
            override fun areItemsTheSame(
                oldItem: Gifticon,
                newItem: Gifticon
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Gifticon,
                newItem: Gifticon
            ): Boolean {
                return oldItem == newItem
            }

        }
    }

    /**
     * Theme used when binding rows; it starts from the default config and is replaced only by
     * submitList.
     */
    private var brandColorTheme: BrandColorTheme = WelveViaConfig.getDefault().brandColorTheme

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifticonViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = BstItemGifticonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GifticonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GifticonViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class GifticonViewHolder(
        private val binding: BstItemGifticonBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set by bind before the row is shown; the click listener reads it at click time, so it
         * acts on the item most recently bound to this recycled holder.
         */
        private lateinit var gifticon: Gifticon

        init {
            // This drawable is the background that setFillColor and setStrokeColor later cast to
            // GradientDrawable; with any other drawable type those casts would throw
            // ClassCastException.
            binding.root.setBackgroundResource(AppResources.drawable.bst_shape_rect_border)

            // Registered once per holder rather than on every bind; clicks on rows in any state
            // other than Idle do nothing here.
            binding.root.setOnClickListener {
                val state = gifticon.state
                if (state is Gifticon.State.Idle) {
                    onClickIdleItem(gifticon)
                }
            }
        }

        private fun CardView.setFillColor(@ColorInt color: Int) {
            val background = background as GradientDrawable
            // mutate() gives this view its own drawable state, so recoloring one row does not
            // recolor other views built from the same drawable resource.
            background.mutate()
            background.setColor(color)
        }

        private fun CardView.setStrokeColor(@ColorInt color: Int) {
            val background = background as GradientDrawable
            background.mutate()
            // Stroke width is 2 pixels; passing Color.TRANSPARENT hides the border while keeping
            // that width.
            background.setStroke(2, color)
        }

        fun bind(gifticon: Gifticon) {
            this.gifticon = gifticon

            binding.titleTextView.text = gifticon.title
            // Colors are resolved on every bind from the row's context, so a theme swapped in by
            // submitList applies to rows bound after that call.
            val primaryColor = brandColorTheme.run { getPrimaryColor(binding.root.context) }
            val secondaryVariantColor = brandColorTheme.run { getSecondaryVariantColor(binding.root.context) }

            val textDefault = ContextCompat.getColor(binding.root.context, AppResources.color.bst_text_default)
            val textSupportive = ContextCompat.getColor(binding.root.context, AppResources.color.bst_text_supportive)
            val backgroundSubtle = ContextCompat.getColor(binding.root.context, AppResources.color.bst_background_subtle)
            val textSubtle = ContextCompat.getColor(binding.root.context, AppResources.color.bst_text_subtle)
            val dividerColor = ContextCompat.getColor(binding.root.context, AppResources.color.bst_background_subtle)
            val backgroundDefault = ContextCompat.getColor(binding.root.context, AppResources.color.bst_background_default)
            val resources = binding.root.resources
            // Reset because only the Canceled branch dims the icon, and a recycled holder would
            // otherwise carry alpha 0.3 into a row in another state.
            binding.iconImageView.alpha = 1f
            @Suppress("LocalVariableName") val _state = gifticon.state
            // Every branch sets the same group of view properties (tag, title color, date, icon,
            // divider, border, fill and action label), so nothing from a previously bound state
            // survives recycling. Published and Idle use the brand colors. Used, Expired and
            // Canceled use the supportive text color with a subtle fill and a transparent border.
            if (_state is Gifticon.State.Published) {
                with(binding) {
                    tagTextView.setText(AppResources.string.bst_gifticon_tag_published)
                    tagTextView.setTextColor(primaryColor)
                    tagView.setCardBackgroundColor(secondaryVariantColor)

                    titleTextView.setTextColor(textDefault)

                    // The date goes through the bst_gifticon_expired_date format string here and
                    // for Expired, through bst_gifticon_publishable_date for Idle, and is shown
                    // unformatted for Used and Canceled.
                    limitDateTextView.text = resources.getString(AppResources.string.bst_gifticon_expired_date, gifticon.date)
                    limitDateTextView.setTextColor(textSupportive)

                    iconImageView.setImageResource(AppResources.drawable.bst_ic_barcode)
                    ImageViewCompat.setImageTintList(iconImageView, ColorStateList.valueOf(textSubtle))
                    dividerView.setBackgroundColor(dividerColor)

                    rootView.setStrokeColor(primaryColor)
                    rootView.setFillColor(backgroundDefault)

                    iconTextView.setText(AppResources.string.bst_gifticon_show)
                    iconTextView.setTextColor(textSubtle)
                }

            } else if (_state is Gifticon.State.Idle) {
                with(binding) {
                    tagTextView.setText(AppResources.string.bst_gifticon_tag_idle)
                    tagTextView.setTextColor(primaryColor)
                    tagView.setCardBackgroundColor(backgroundDefault)

                    titleTextView.setTextColor(textDefault)

                    limitDateTextView.setTextColor(textSupportive)
                    limitDateTextView.text = resources.getString(AppResources.string.bst_gifticon_publishable_date, gifticon.date)

                    iconImageView.setImageResource(AppResources.drawable.bst_ic_arrow_down)
                    ImageViewCompat.setImageTintList(iconImageView, ColorStateList.valueOf(primaryColor))

                    dividerView.setBackgroundColor(backgroundDefault)
                    rootView.setStrokeColor(Color.TRANSPARENT)
                    rootView.setFillColor(secondaryVariantColor)

                    iconTextView.setText(AppResources.string.bst_gifticon_publish)
                    iconTextView.setTextColor(primaryColor)
                }
            } else if (_state is Gifticon.State.Used) {
                with(binding) {
                    tagTextView.setText(AppResources.string.bst_gifticon_tag_used)
                    tagTextView.setTextColor(textSupportive)
                    tagView.setCardBackgroundColor(Color.WHITE)

                    titleTextView.setTextColor(textSupportive)

                    limitDateTextView.setTextColor(textSupportive)
                    limitDateTextView.text = gifticon.date

                    iconImageView.setImageResource(AppResources.drawable.bst_ic_check)
                    ImageViewCompat.setImageTintList(iconImageView, ColorStateList.valueOf(textSupportive))
                    dividerView.setBackgroundColor(backgroundDefault)

                    rootView.setStrokeColor(Color.TRANSPARENT)
                    rootView.setFillColor(backgroundSubtle)

                    iconTextView.setText(AppResources.string.bst_gifticon_used)
                    iconTextView.setTextColor(textSupportive)
                }
            } else if (_state is Gifticon.State.Expired) {
                with(binding) {
                    tagTextView.setText(AppResources.string.bst_gifticon_tag_expired)
                    tagTextView.setTextColor(textSupportive)
                    tagView.setCardBackgroundColor(Color.WHITE)

                    titleTextView.setTextColor(textSupportive)

                    limitDateTextView.setTextColor(textSupportive)
                    limitDateTextView.text = resources.getString(AppResources.string.bst_gifticon_expired_date, gifticon.date)

                    iconImageView.setImageResource(AppResources.drawable.bst_ic_barcode)
                    ImageViewCompat.setImageTintList(iconImageView, ColorStateList.valueOf(textSupportive))
                    dividerView.setBackgroundColor(backgroundDefault)

                    rootView.setStrokeColor(Color.TRANSPARENT)
                    rootView.setFillColor(backgroundSubtle)

                    iconTextView.setText(AppResources.string.bst_gifticon_expired)
                    iconTextView.setTextColor(textSupportive)
                }
            } else if (_state is Gifticon.State.Canceled) {
                with(binding) {
                    tagTextView.setText(AppResources.string.bst_gifticon_tag_canceled)
                    tagTextView.setTextColor(textSupportive)
                    tagView.setCardBackgroundColor(Color.WHITE)

                    titleTextView.setTextColor(textSupportive)

                    limitDateTextView.setTextColor(textSupportive)
                    limitDateTextView.text = gifticon.date

                    iconImageView.setImageResource(AppResources.drawable.bst_ic_barcode)
                    iconImageView.alpha = 0.3f
                    ImageViewCompat.setImageTintList(iconImageView, ColorStateList.valueOf(textSupportive))
                    dividerView.setBackgroundColor(backgroundDefault)

                    rootView.setStrokeColor(Color.TRANSPARENT)
                    rootView.setFillColor(backgroundSubtle)

                    iconTextView.setText(AppResources.string.bst_gifticon_canceled)
                    iconTextView.setTextColor(textSupportive)
                }
            }

        }
    }

    /**
     * Stores the theme before handing the list to ListAdapter, so the binds that follow the diff
     * read the new theme. Passing null clears the list, as with the base submitList.
     */
    fun submitList(list: List<Gifticon>?, brandColorTheme: BrandColorTheme) {
        this.brandColorTheme = brandColorTheme
        super.submitList(list)
    }
}
