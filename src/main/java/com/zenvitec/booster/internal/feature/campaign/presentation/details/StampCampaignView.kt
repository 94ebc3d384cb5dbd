/*
 * Builds a stamp campaign's detail screen from a StampCampaignComponent by clearing one vertical
 * container and adding a child view for each entry in its components list, in that list's order.
 * Notices, images and campaign info go in as their own views. The stamp entry becomes a padded
 * block that holds a RecyclerView grid of missions, fed by one StampGridListAdapter that this view
 * owns. Each stamp's width is worked out from the screen width and the column count before the
 * list is submitted. If the user has not joined, a dimming layer and a participate button are
 * stacked over the grid, and a tap is reported to the given ActionListener.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstStampCampaignViewBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.Component
import com.zenvitec.booster.internal.feature.campaign.domain.model.StampCampaignComponent
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt
import javax.inject.Inject

internal class StampCampaignView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    val binding: BstStampCampaignViewBinding
    val adapter: StampGridListAdapter

    @Inject
    internal lateinit var imageLoader: ImageLoader

    init {
        // attachToRoot is true, so the inflated layout becomes this view's child at once and
        // binding is usable straight after.
        binding = BstStampCampaignViewBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
        // Injection must run before the adapter is built, because reading the lateinit imageLoader
        // earlier would throw UninitializedPropertyAccessException.
        WelveVia.welveViaComponent.inject(this)
        adapter = StampGridListAdapter(imageLoader)
    }

    /**
     * The image fills the container's width, and adjustViewBounds lets its height follow the
     * loaded image's aspect ratio.
     */
    fun addImage(imageUrl: String) {
        val imageView = ImageView(context)
        imageView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        imageView.setAdjustViewBounds(true)
        imageLoader.loadImageIntoAmbiguousSizeImage(imageView, imageUrl)
        binding.campaignDetailLayout.addView(imageView)
    }

    fun renderView(
        stampCampaignComponent: StampCampaignComponent,
        actionListener: ComponentView.ActionListener,
        brandColorTheme: BrandColorTheme,
    ) {
        val binding = this.binding
        // Clearing first means a repeated renderView call replaces the content rather than
        // stacking a second copy below it.
        binding.campaignDetailLayout.removeAllViews()
        for (component in stampCampaignComponent.components) {
            when (component) {
                Component.NOTICE -> {
                    val notice = stampCampaignComponent.notice
                    if (notice != null) {
                        val campaignNoticeView = CampaignNoticeView(context)
                        campaignNoticeView.renderView(notice)
                        binding.campaignDetailLayout.addView(campaignNoticeView)
                    }
                }

                Component.STAMP -> {
                    val missions = stampCampaignComponent.missions
                    val columnCount = stampCampaignComponent.columnCount
                    val participated = stampCampaignComponent.participated
                    val participateUrl = stampCampaignComponent.participateUrl
                    val participateButtonText = stampCampaignComponent.participateButtonText

                    // GridLayoutManager rejects a span count below 1, and the size division below
                    // would divide by zero, so this entry is skipped with a warning while the
                    // other components still render.
                    if (columnCount <= 0) {
                        BuzzLog.w("WelveVia", "StampCampaign: columnCount must be greater than 0. (columnCount: $columnCount)")
                        continue
                    }

                    // Screen width minus the container and grid paddings and the gaps between columns, split per column
                    val totalWidth = Resources.getSystem().getDisplayMetrics().widthPixels.toFloat() - 24.toPxFloat(context) * 2 - 20.toPxFloat(context) * 2
                    // Example: with a 1080 px wide screen and 24, 20 and 8 converting to 72, 60
                    // and 24 px, totalWidth is 1080 - 144 - 120 = 816; with 4 columns, (816 - 3 *
                    // 24) / 4 = 186 px per stamp. The width comes from the whole display, not from
                    // this view's own width.
                    val stampSize = ((totalWidth - (8.toPxFloat(context) * (columnCount - 1))) / columnCount).toInt()

                    // The size has to reach the adapter before the grid's holders are created,
                    // because the adapter applies it only when it builds a holder.
                    adapter.submitList(missions, stampSize)

                    val containerView = FrameLayout(context)
                    // A zero height with weight 1 asks a LinearLayout parent to give this block
                    // the height left over by its siblings.
                    containerView.layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            0,
                        ).apply {
                            weight = 1f
                        }
                    containerView.setPadding(24.toPxInt(containerView.context), 24.toPxInt(containerView.context), 24.toPxInt(containerView.context), 24.toPxInt(containerView.context))
                    containerView.setBackgroundColor(ContextCompat.getColor(containerView.context, R.color.bst_background_subtle))

                    val recyclerView = RecyclerView(containerView.context)
                    recyclerView.adapter = adapter
                    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, columnCount)
                    // The grid wraps its content, so a grid shorter than the block sits centred
                    // inside the block's padding.
                    recyclerView.layoutParams =
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL,
                        )
                    recyclerView.setPadding(20.toPxInt(recyclerView.context), 20.toPxInt(recyclerView.context), 20.toPxInt(recyclerView.context), 20.toPxInt(recyclerView.context))
                    recyclerView.background = ContextCompat.getDrawable(recyclerView.context, R.drawable.bst_shape_rounded_rectangle_12dp_light)
                    containerView.addView(recyclerView)

                    binding.campaignDetailLayout.addView(containerView)

                    // Dim the stamps and show a participate button until the user has joined
                    if (participated == false) {
                        // This layer is added after the grid, so FrameLayout draws it on top and
                        // it covers the grid. A null participated value does not count as false,
                        // so the grid is left uncovered.
                        val blockedView = View(containerView.context)
                        blockedView.layoutParams =
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                            )
                        blockedView.background =
                            GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                cornerRadius = 12.toPxFloat(blockedView.context)
                                setColor(ContextCompat.getColor(blockedView.context, R.color.bst_dimmer_base))
                            }
                        containerView.addView(blockedView)

                        // The button is added last, so it sits above the dimming layer and
                        // receives the taps.
                        val participateButtonView = TextView(containerView.context)
                        participateButtonView.layoutParams =
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                Gravity.CENTER,
                            ).apply {
                                leftMargin = 48.toPxInt(participateButtonView.context)
                                rightMargin = 48.toPxInt(participateButtonView.context)
                            }
                        participateButtonView.setPadding(0, 16.toPxInt(participateButtonView.context), 0, 16.toPxInt(participateButtonView.context))
                        participateButtonView.text = participateButtonText
                        participateButtonView.gravity = Gravity.CENTER
                        participateButtonView.setTextColor(ContextCompat.getColor(participateButtonView.context, R.color.bst_text_overlay))
                        participateButtonView.textSize = 16f
                        participateButtonView.typeface = Typeface.DEFAULT_BOLD
                        participateButtonView.background =
                            GradientDrawable().apply {
                                shape = GradientDrawable.RECTANGLE
                                cornerRadius = 8.toPxFloat(participateButtonView.context)
                                // The button takes the brand's primary colour, while its text
                                // colour comes from a fixed resource.
                                setColor(brandColorTheme.getPrimaryColor(participateButtonView.context))
                            }
                        // The click passes participateUrl to the listener; without a url it reports an
                        // empty action.
                        participateButtonView.setOnClickListener {
                            actionListener.onAction(participateUrl?.let { ComponentView.Action.FetchUrl(it) } ?: ComponentView.Action.Empty)
                        }

                        containerView.addView(participateButtonView)
                    }
                }

                Component.MAIN_IMAGE -> {
                    // A null URL adds nothing, and the next component follows straight on.
                    stampCampaignComponent.mainImageUrl?.let { addImage(it) }
                }

                Component.SUB_IMAGE -> {
                    stampCampaignComponent.subImageUrl?.let { addImage(it) }
                }

                Component.INFORMATION -> {
                    val campaignInfo = stampCampaignComponent.campaignInfo
                    if (campaignInfo != null) {
                        val campaignInfoView = CampaignInfoView(context)
                        campaignInfoView.layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            )
                        // The padding is applied before rendering, so whatever CampaignInfoView
                        // lays out sits 20 px-converted units in from the sides and 40 from the
                        // top and bottom.
                        campaignInfoView.setPadding(20.toPxInt(campaignInfoView.context), 40.toPxInt(campaignInfoView.context), 20.toPxInt(campaignInfoView.context), 40.toPxInt(campaignInfoView.context))
                        campaignInfoView.renderView(campaignInfo, false)
                        binding.campaignDetailLayout.addView(campaignInfoView)
                    }
                }

                else -> {}
            }
        }
    }
}
