/*
 * Creates a ContentPlayProductsViewModel per call: eighteen arguments built from the app, activity
 * and fragment components come first, then the caller's ten view models, handles and values. Some
 * are taken straight from providers and some are wrapped in new use case objects. Others come from
 * static FragmentInjector helpers that receive the fragment component.
 */
package app.di;


import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.GetWebDestinationUseCase;
import app.usecase.WebReferrerLoader;
import app.usecase.ClipProductUseCase;
import app.usecase.PlayCountUseCase;
import app.dialog3.FeedTemplateMapper;
import device.DeviceInfo;
import app.scheme.viewmodel.SchemeViewModel;

import show.grip.domain.model.PlayType;
import show.grip.domain.model.Referrer;
import show.grip.presentation.InAppReviewViewModel;
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel;
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel;

public final class ContentPlayProductsFactory implements ContentPlayProductsViewModel.ContentPlayProductsFactory {
    public final FragmentInjector.SwitchingProvider switchingProvider;

    public ContentPlayProductsFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    /**
     * PlayCountUseCase is assembled from a new ClipProductUseCase over the clip and product
     * repositories, plus the live product combiner, VOD detail use case and shorts repository.
     * FeedTemplateMapper is created fresh on every call, and only the DeviceInfo value is cast.
     */
    @Override
    public final ContentPlayProductsViewModel create(SchemeViewModel schemeViewModel, InAppReviewViewModel inAppReviewViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, WebFlowDialogNavigatorViewModel webFlowDialogNavigatorViewModel, LifecycleHandle lifecycleHandle, androidx.lifecycle.SavedStateHandle y_2, PlayType playType, String str, boolean z, Referrer referrer) {
        FragmentInjector.SwitchingProvider switchingProvider = this.switchingProvider;
        // Source of the user name, live product combiner, VOD detail, login status, navigator and
        // getProvider9 values.
        ActivityComponent activityComponent = switchingProvider.parentComponent;
        // Supplies the repositories through its appComponent and the shopping count and login
        // state providers. It is also the argument to createWebSessionUseCase, createShareUseCase
        // and createEventLogUseCase.
        FragmentInjector fragmentInjector = switchingProvider.component;
        // GetWebDestinationUseCase and WebReferrerLoader both wrap mediaRepositoryProvider.
        // playType, str, z and referrer are forwarded in parameter order.
        return new ContentPlayProductsViewModel(switchingProvider.appComponent.applicationProvider.get(), activityComponent.userNameUseCaseProvider.get(), new GetWebDestinationUseCase(fragmentInjector.appComponent.mediaRepositoryProvider.get()), new WebReferrerLoader(fragmentInjector.appComponent.mediaRepositoryProvider.get()), FragmentInjector.createWebSessionUseCase(fragmentInjector), new PlayCountUseCase(new ClipProductUseCase(fragmentInjector.appComponent.getClipRepositoryProvider().get(), fragmentInjector.appComponent.productRepositoryProvider.get()), activityComponent.liveProductCombinerProvider.get(), activityComponent.vodDetailUseCaseProvider.get(), fragmentInjector.appComponent.shortsRepositoryProvider.get()), fragmentInjector.getShoppingCountUseCaseProvider.get(), activityComponent.loginStatusUseCaseProvider.get(), FragmentInjector.createShareUseCase(fragmentInjector), activityComponent.getProvider9().get(), switchingProvider.appComponent.homeDomainProvider.get(), switchingProvider.appComponent.getSharedRepository(), new FeedTemplateMapper(), activityComponent.navigatorProvider.get(), fragmentInjector.loginStateUseCaseProvider.get(), FragmentInjector.createEventLogUseCase(fragmentInjector), switchingProvider.appComponent.tokenManagerProvider.get(), (DeviceInfo) switchingProvider.appComponent.deviceInfoProvider.get(), schemeViewModel, inAppReviewViewModel, commonBrabeLiaViewModel, webFlowDialogNavigatorViewModel, lifecycleHandle, y_2, playType, str, z, referrer);
    }
}
