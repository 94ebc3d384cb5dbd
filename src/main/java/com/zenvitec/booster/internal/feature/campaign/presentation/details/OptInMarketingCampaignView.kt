package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.databinding.BstOptInMarketingCampaignViewBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.OptInMarketingCampaignComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.WelveViaCampaign
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.rxbus.OptInMarketingMoveButtonEnabledEvent
import com.zenvitec.booster.internal.library.ui.ViewUtil
import com.zenvitec.lib.rxbus.RxBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The opt-in marketing campaign: its image, the move button and the notice. The opt-in itself is
 * the host app's: a tap on the move button goes to the listener set with
 * WelveVia.setOptInMarketingCampaignMoveButtonClickListener, and the host turns the button off
 * with WelveVia.setOptInMarketingMoveButtonIsEnabled once the user has opted in.
 */
internal class OptInMarketingCampaignView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    private val binding = BstOptInMarketingCampaignViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val disposables = CompositeDisposable()

    @Inject
    internal lateinit var imageLoader: ImageLoader

    init {
        WelveVia.welveViaComponent.inject(this)
        disposables.add(
            RxBus.listen(OptInMarketingMoveButtonEnabledEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event -> setMoveButtonEnabled(event.isEnabled) },
        )
    }

    fun renderView(component: OptInMarketingCampaignComponent, brandColorTheme: BrandColorTheme) {
        binding.progressBar.visibility = View.GONE
        binding.errorView.visibility = View.GONE
        imageLoader.loadImageIntoAmbiguousSizeImage(binding.campaignImageView, component.imageUrl)

        val action = component.action
        binding.moveButton.visibility = if (action.visibility) View.VISIBLE else View.GONE
        binding.moveButton.text = action.text
        ViewUtil.changeBackgroundTint(binding.moveButton, brandColorTheme.getPrimaryColor(context))
        setMoveButtonEnabled(action.enable)
        binding.moveButton.setOnClickListener {
            WelveViaCampaign.optInMarketingCampaignMoveButtonClickListener?.onClick()
        }

        val notice = component.notice
        if (notice == null) {
            binding.noticeView.visibility = View.GONE
        } else {
            binding.noticeView.visibility = View.VISIBLE
            binding.noticeView.renderView(notice)
        }
    }

    private fun setMoveButtonEnabled(isEnabled: Boolean) {
        binding.moveButton.isEnabled = isEnabled
        binding.moveButton.alpha = if (isEnabled) 1f else DISABLED_ALPHA
    }

    fun onDestroy() {
        disposables.clear()
    }

    private companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}
