package app.di;


import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.GetWebDestinationUseCase;
import app.usecase.WebReferrerLoader;
import app.dialog3.FeedTemplateMapper;
import app.scheme.viewmodel.SchemeViewModel;

import show.grip.domain.model.Referrer;
import show.grip.presentation.InAppReviewViewModel;
import show.grip.presentation.story.product.StoryProductViewModel;
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel;

public final class StoryProductFactory implements StoryProductViewModel.Factory {
    public final FragmentInjector.SwitchingProvider provider;

    public StoryProductFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    /**
     * GetWebDestinationUseCase and WebReferrerLoader are new per call and share
     * mediaRepositoryProvider; the web session, share and event-log use cases come from
     * FragmentInjector as for the feed's product dialog (ContentPlayProductsFactory). Unlike the
     * full-screen web factories, this one takes no payment, settings, config or argument-store
     * dependency. The story id, product count and referrer come from the caller.
     */
    @Override
    public final StoryProductViewModel create(SchemeViewModel schemeViewModel, InAppReviewViewModel InAppReviewViewModel, CommonBrabeLiaViewModel CommonBrabeLiaViewModel, WebFlowDialogNavigatorViewModel WebFlowDialogNavigatorViewModel, LifecycleHandle LifecycleHandle, androidx.lifecycle.SavedStateHandle lifecycleState, String str, int position, Referrer.Story story) {
        FragmentInjector.SwitchingProvider<?> switchingProvider = this.provider;
        AppComponent appComponent = switchingProvider.appComponent;
        return new StoryProductViewModel(appComponent.applicationProvider.get(), switchingProvider.parentComponent.userNameUseCaseProvider.get(), new GetWebDestinationUseCase(appComponent.mediaRepositoryProvider.get()), new WebReferrerLoader(appComponent.mediaRepositoryProvider.get()), FragmentInjector.createWebSessionUseCase(switchingProvider.component), switchingProvider.component.getShoppingCountUseCaseProvider.get(), FragmentInjector.createShareUseCase(switchingProvider.component), switchingProvider.parentComponent.getProvider9().get(), appComponent.homeDomainProvider.get(), appComponent.getSharedRepository(), new FeedTemplateMapper(), switchingProvider.parentComponent.navigatorProvider.get(), switchingProvider.component.loginStateUseCaseProvider.get(), FragmentInjector.createEventLogUseCase(switchingProvider.component), appComponent.tokenManagerProvider.get(), appComponent.deviceInfoProvider.get(), schemeViewModel, InAppReviewViewModel, CommonBrabeLiaViewModel, WebFlowDialogNavigatorViewModel, LifecycleHandle, lifecycleState, str, position, story);
    }
}
