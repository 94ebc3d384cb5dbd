/*
 * Renders the first version of the attendance campaign screen from an AttendanceCampaignComponent.
 * The layout is inflated once, in the constructor; renderView then injects the image loader,
 * resolves the brand colours and fills each child view. The image view is sized and filled
 * differently depending on whether the component carries an image URL. Optional parts such as the
 * action, notice, calendar and reward message are handled only when their value is non-null.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstAttendanceCampaignViewBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.feature.campaign.domain.model.AttendanceCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

internal class AttendanceCampaignView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflating with attachToParent set to true makes the layout's views children of this
     * ConstraintLayout, so the binding fields point into this view.
     */
    private val binding = BstAttendanceCampaignViewBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this,
        true
    )
    /**
     * The dialog is built once for each view instance. Every render whose component has a reward
     * message shows this same dialog again.
     */
    private val rewardMessageDialog: CampaignRewardMessageDialog = CampaignRewardMessageDialog(context)

    @Inject
    internal lateinit var imageLoader: ImageLoader

    fun renderView(
        component: AttendanceCampaignComponent,
        colorTheme: BrandColorTheme,
        onClickAction: () -> Unit
    ) {
        // imageLoader is lateinit and is filled only here, so it can't be used before the first
        // renderView call.
        WelveVia.welveViaComponent.inject(this)

        val primaryColor = colorTheme.getPrimaryColor(context)
        val secondaryColor = colorTheme.getSecondaryColor(context)

        binding.apply {
            campaignInfoView.renderView(component.campaignInfo, useTooltip = true)

            val imageUrl = component.imageUrl
            val defaultTopMargin = resources.getDimension(R.dimen.bst_attendance_campaign_view_margin).toInt()
            // A non-empty URL gets a full-width, wrap-content slot so the loaded image decides its
            // own height. A null or empty URL gets a square slot whose sides are both the default
            // image size dimension, filled with the bundled attendance icon.
            if (imageUrl != null && imageUrl != "") {
                centerImageView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    it.topMargin = defaultTopMargin
                    it.gravity = Gravity.CENTER_HORIZONTAL
                }
                imageLoader.loadImageIntoAmbiguousSizeImage(centerImageView, imageUrl)
            } else {
                val width = resources.getDimension(R.dimen.bst_attendance_campaign_default_image_size).toInt()
                val height = width
                centerImageView.layoutParams = LinearLayout.LayoutParams(
                    width,
                    height
                ).also {
                    it.topMargin = defaultTopMargin
                    it.gravity = Gravity.CENTER_HORIZONTAL
                }
                imageLoader.loadImageIntoAmbiguousSizeImage(
                    centerImageView,
                    R.drawable.bst_ic_attendance
                )
            }
            component.action?.let {
                campaignActionView.renderView(it, primaryColor, UserEventType.ATTENDANCE_BUTTON_CLICK, onClickAction)
            }
            // Notice and calendar are only ever set to VISIBLE here. A component without them
            // leaves these views in whatever state they already have.
            component.notice?.let {
                noticeView.renderView(it)
                noticeView.visibility = View.VISIBLE
            }
            component.calendar?.let {
                calendarView.renderView(it, primaryColor, secondaryColor)
                calendarView.visibility = View.VISIBLE
            }

            component.rewardMessage?.let {
                rewardMessageDialog.showWithContent(it, primaryColor)
            }
        }
    }
}
