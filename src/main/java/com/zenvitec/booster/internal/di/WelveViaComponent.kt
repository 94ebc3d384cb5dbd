/*
 * A Dagger component interface with one scope: every binding marked WelveViaScope gets a single
 * instance per built component. Its Builder takes the application Context, the app key, the base
 * url and a nullable unit id as bound instances. The component exposes two provisions, builders
 * for two subcomponents, and inject methods that fill the @Inject fields of objects created
 * elsewhere.
 */
package com.zenvitec.booster.internal.di

import android.content.Context
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceCampaignView
import com.zenvitec.booster.internal.feature.campaign.presentation.details.AttendanceV2CampaignView
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CalendarCell
import com.zenvitec.booster.internal.feature.campaign.presentation.details.CampaignResultView
import com.zenvitec.booster.internal.feature.campaign.presentation.details.OptInMarketingCampaignView
import com.zenvitec.booster.internal.feature.campaign.presentation.details.StampCampaignView
import com.zenvitec.booster.internal.feature.component.BottomSheetDialog
import com.zenvitec.booster.internal.feature.component.BoxedInformationView
import com.zenvitec.booster.internal.feature.component.ImageBanners
import com.zenvitec.booster.internal.feature.component.ImageComponentView
import com.zenvitec.booster.internal.feature.component.PageEntryView
import com.zenvitec.booster.internal.feature.component.PopUpDialog
import com.zenvitec.booster.internal.feature.component.SecretRewardItem
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig
import com.zenvitec.booster.internal.feature.gifticon.GifticonModule
import com.zenvitec.booster.internal.feature.gifticon.presentation.GifticonActivity
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity
import com.zenvitec.booster.internal.feature.user.di.UserComponent
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource
import com.zenvitec.booster.internal.library.imageloader.ImageLoaderModule
import com.zenvitec.booster.internal.library.network.di.AppKey
import com.zenvitec.booster.internal.library.network.di.BaseUrl
import com.zenvitec.booster.internal.library.network.di.NetworkModule
import com.zenvitec.booster.internal.library.network.di.UnitId
import dagger.BindsInstance
import dagger.Component

/**
 * The SDK's root graph, built once by WelveVia.init from the app key, the booster API's base url
 * and the optional unit id. User-bound screens go through userComponent().
 */
@WelveViaScope
@Component(modules = [NetworkModule::class, ImageLoaderModule::class, GifticonModule::class])
internal interface WelveViaComponent {
    /**
     * A provision method: callers get the config use case straight from the graph, without members
     * injection.
     */
    fun fetchWelveViaConfig(): FetchWelveViaConfig

    fun localUserDataSource(): LocalUserDataSource

    /**
     * Each call returns a new builder; every subcomponent it builds can use this component's
     * bindings, including its scoped single instances.
     */
    fun biComponent(): BoosterBIComponent.Builder

    fun userComponent(): UserComponent.Builder

    fun inject(welveVia: WelveVia)

    fun inject(notificationEntryActivity: NotificationEntryActivity)

    fun inject(attendanceCampaignView: AttendanceCampaignView)

    fun inject(attendanceV2CampaignView: AttendanceV2CampaignView)

    fun inject(bottomSheetDialog: BottomSheetDialog)

    fun inject(stampCampaignView: StampCampaignView)

    fun inject(calendarCell: CalendarCell)

    fun inject(secretRewardItem: SecretRewardItem)

    fun inject(imageBanners: ImageBanners)

    fun inject(pageEntryView: PageEntryView)

    fun inject(boxedInformationView: BoxedInformationView)

    fun inject(optInMarketingCampaignView: OptInMarketingCampaignView)

    fun inject(campaignResultView: CampaignResultView)

    fun inject(imageComponentView: ImageComponentView)

    fun inject(popUpDialog: PopUpDialog)

    fun inject(gifticonActivity: GifticonActivity)

    /**
     * Dagger generates this builder; build() throws IllegalStateException when a required bound
     * instance was never set.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun applicationContext(applicationContext: Context): Builder

        // The qualifier keeps the app key apart from the base url; two unqualified String bindings
        // in one graph would be a duplicate binding error.
        @BindsInstance
        fun appKey(@AppKey appKey: String): Builder

        @BindsInstance
        fun baseUrl(@BaseUrl baseUrl: String): Builder

        // Because the parameter is nullable, null may be bound here, and every place that requests
        // this binding must also accept null. For the other bound instances, Dagger's builder
        // rejects a null argument.
        @BindsInstance
        fun unitId(@UnitId unitId: String?): Builder

        fun build(): WelveViaComponent
    }
}
