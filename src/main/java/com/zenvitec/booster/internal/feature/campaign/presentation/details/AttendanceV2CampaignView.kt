/*
 * Renders the second version of the attendance campaign screen from an
 * AttendanceCampaignComponentV2 and sends user actions out through a ComponentView.ActionListener.
 * The notice, calendar and action button are always drawn. Secret reward, bottom sheet, image
 * banner, share button and ribbon banners appear only when the component carries them. The secret
 * reward and share button are switched back to GONE when absent, so re-rendering with a different
 * component doesn't leave stale sections. Ribbon banners are split between a top layout and a
 * layout below the key visual image.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstAttendanceCampaignV2ViewBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.feature.campaign.domain.model.AttendanceCampaignComponentV2
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.component.BottomSheetDialog
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.feature.component.RibbonBannerComponent
import com.zenvitec.booster.internal.feature.component.RibbonBannerView
import com.zenvitec.booster.internal.feature.component.share
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.ui.ViewUtil
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt
import javax.inject.Inject

internal class AttendanceV2CampaignView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val binding =
        BstAttendanceCampaignV2ViewBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )

    @Inject
    internal lateinit var imageLoader: ImageLoader

    fun renderView(
        component: AttendanceCampaignComponentV2,
        actionListener: ComponentView.ActionListener,
        brandColorTheme: BrandColorTheme
    ) {
        // imageLoader is lateinit and injected only here, so this must stay ahead of the image
        // loading below.
        WelveVia.welveViaComponent.inject(this)

        val primaryColor = brandColorTheme.getPrimaryColor(context)
        val secondaryColor = brandColorTheme.getSecondaryColor(context)

        component.imageUrl.let { url ->
            if (url == null || url == "") {
                // A null or empty URL shows the bundled attendance icon directly, without going
                // through the image loader.
                binding.centerImageView.setImageResource(R.drawable.bst_ic_attendance)
            } else{
                imageLoader.loadImageIntoAmbiguousSizeImage(binding.centerImageView, url)
            }
        }

        // Action
        val action = component.action
        // A tap on the action button is turned into a FetchUrl action carrying the component's
        // actionUrl, and the listener decides what to do with it.
        binding.campaignActionView.renderView(
            action,
            primaryColor,
            UserEventType.ATTENDANCE_BUTTON_CLICK,
            { actionListener.onAction(ComponentView.Action.FetchUrl(action.actionUrl)) }
        )

        // Notice
        binding.noticeView.renderView(component.notice)
        // Notice and calendar are non-null in this component, so they are shown on every render.
        binding.noticeView.visibility = View.VISIBLE

        // Calendar
        binding.calendarView.renderView(
            component.calendar,
            primaryColor,
            secondaryColor
        )
        binding.calendarView.visibility = View.VISIBLE

        // Secret Reward
        component.secretReward?.let {
            binding.secretReward.visibility = View.VISIBLE
            binding.secretReward.renderView(
                component = it,
                layoutParams = null,
                brandColorTheme = brandColorTheme,
                actionListener = actionListener
            )
        } ?: run {
            // Hiding the reward when the component has none clears any reward shown by an earlier
            // render of this view.
            binding.secretReward.visibility = View.GONE
        }

        // Bottom Sheet
        component.bottomSheet?.let { bottomSheetComponent ->
            BottomSheetDialog(context).show(bottomSheetComponent, brandColorTheme)
        }

        // Banner
        component.imageBanner?.let { imageBannerComponent ->
            binding.imageBanners.renderView(
                component = imageBannerComponent,
                layoutParams = null,
                actionListener = null,
                brandColorTheme = brandColorTheme
            )
        }

        // Sharing Button
        component.sharingButton?.let { shareButtonComponent ->
            binding.apply {
                shareButton.visibility = View.VISIBLE
                shareButton.text = shareButtonComponent.buttonText
                shareButton.setOnClickListener { shareButtonComponent.share(context) }
            }
            // Filled style uses the primary colour as the button tint, overlay-coloured text and
            // an untinted share icon. The else branch draws an outline instead: transparent fill,
            // a primary-coloured stroke, primary text and a primary-tinted icon.
            if (shareButtonComponent.isColorFilled) {
                binding.shareButton.apply {
                    ViewUtil.changeBackgroundTint(this, primaryColor)
                    setTextColor(ContextCompat.getColor(this@AttendanceV2CampaignView.context, R.color.bst_text_overlay))
                    // mutate() keeps later changes to this drawable from spreading to other users
                    // of the same resource. Bounds are set by hand because setCompoundDrawables
                    // draws with the bounds the drawable already has.
                    val drawable = ContextCompat.getDrawable(this@AttendanceV2CampaignView.context, R.drawable.bst_ic_share)?.mutate()
                        ?.apply {
                            setBounds(
                                0,
                                0,
                                intrinsicWidth,
                                intrinsicHeight
                            )
                        }
                    setCompoundDrawables(null, null, drawable, null)
                }
            } else {
                binding.shareButton.apply {
                    setTextColor(primaryColor)
                    background = GradientDrawable().apply {
                        setColor(Color.TRANSPARENT)
                        // Stroke width 1 and corner radius 8 go through toPxInt and toPxFloat with
                        // this view's context before use.
                        setStroke(1.toPxInt(this@AttendanceV2CampaignView.context), primaryColor)
                        cornerRadius = 8.toPxFloat(this@AttendanceV2CampaignView.context)
                    }
                    val drawable = ContextCompat.getDrawable(this@AttendanceV2CampaignView.context, R.drawable.bst_ic_share)?.mutate()
                        ?.apply {
                            setTint(primaryColor)
                            setBounds(
                                0,
                                0,
                                intrinsicWidth,
                                intrinsicHeight
                            )
                        }
                    setCompoundDrawables(null, null, drawable, null)
                }
            }
        } ?: run {
            // Without a sharing button component, the button is hidden so an earlier render's
            // button doesn't stay on screen.
            binding.shareButton.visibility = View.GONE
        }

        // Ribbon Banners
        component.ribbonBanners?.let { ribbonBannerComponents ->
            if (ribbonBannerComponents.isEmpty()) {
                // An empty list returns before the layouts are cleared, so banners from a previous
                // render stay in place.
                return@let
            }
            // Both containers are emptied first so that rendering again doesn't stack duplicate
            // banners.
            binding.topRibbonBannerLayout.removeAllViews()
            binding.bottomRibbonBannerLayout.removeAllViews()
            ribbonBannerComponents.forEach { ribbonBannerComponent ->
                val ribbonBannerView = RibbonBannerView(context)
                // The index is the target layout's child count before this banner is added, so it
                // numbers banners per position. For example, positions [TOP,
                // BOTTOM_OF_KEY_VISUAL_IMAGE, TOP] get indexes 0, 0 and 1.
                val index = when (ribbonBannerComponent.position) {
                    RibbonBannerComponent.Position.TOP -> binding.topRibbonBannerLayout.childCount
                    RibbonBannerComponent.Position.BOTTOM_OF_KEY_VISUAL_IMAGE -> binding.bottomRibbonBannerLayout.childCount
                    RibbonBannerComponent.Position.UNKNOWN -> 0
                }
                ribbonBannerView.renderView(
                    ribbonBannerComponent = ribbonBannerComponent,
                    color = primaryColor,
                    index = index
                )
                when (ribbonBannerComponent.position) {
                    RibbonBannerComponent.Position.TOP -> binding.topRibbonBannerLayout.addView(ribbonBannerView)
                    RibbonBannerComponent.Position.BOTTOM_OF_KEY_VISUAL_IMAGE -> binding.bottomRibbonBannerLayout.addView(ribbonBannerView)
                    // A banner with an UNKNOWN position is rendered with index 0 but is added to
                    // neither layout.
                    RibbonBannerComponent.Position.UNKNOWN -> {}
                }
            }
        }
    }
}
