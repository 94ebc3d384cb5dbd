package app.di

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import app.scheme.viewmodel.SchemeViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import show.grip.domain.model.Referrer
import show.grip.presentation.InAppReviewViewModel
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel

/**
 * Builds the story product dialog's view model (SwitchingProvider case 190) from the route's story
 * id and product count, with the same web, login and deep-link dependencies as the feed's product
 * dialog (ContentPlayProductsFactory).
 */
class StoryProductFactory(private val switchingProvider: FragmentInjector.SwitchingProvider<*>) : StoryProductViewModel.Factory {
    override fun create(
        popupHandler: SchemeViewModel,
        inAppReviewViewModel: InAppReviewViewModel,
        commonToastViewModel: CommonBrabeLiaViewModel,
        webFlowDialogViewModel: WebFlowDialogNavigatorViewModel,
        lifecycleHandle: LifecycleHandle,
        savedStateHandle: SavedStateHandle,
        storyId: String,
        productCount: Int,
        referrer: Referrer.Story,
    ): StoryProductViewModel {
        val appComponent = switchingProvider.appComponent
        val activityComponent = switchingProvider.parentComponent
        val component = switchingProvider.component
        return StoryProductViewModel(
            appComponent.applicationProvider.get(),
            activityComponent.userNameUseCaseProvider.get(),
            app.usecase.GetWebDestinationUseCase(appComponent.mediaRepositoryProvider.get()),
            app.usecase.WebReferrerLoader(appComponent.mediaRepositoryProvider.get()),
            FragmentInjector.createWebSessionUseCase(component),
            component.getShoppingCountUseCaseProvider.get(),
            FragmentInjector.createShareUseCase(component),
            activityComponent.provider9.get(),
            appComponent.homeDomainProvider.get(),
            appComponent.sharedRepository,
            app.dialog3.FeedTemplateMapper(),
            activityComponent.navigatorProvider.get(),
            component.loginStateUseCaseProvider.get(),
            FragmentInjector.createEventLogUseCase(component),
            appComponent.tokenManagerProvider.get(),
            appComponent.deviceInfoProvider.get(),
            popupHandler, inAppReviewViewModel, commonToastViewModel, webFlowDialogViewModel,
            lifecycleHandle, savedStateHandle, storyId, productCount, referrer,
        )
    }
}
