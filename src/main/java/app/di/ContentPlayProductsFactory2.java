/*
 * Creates ContentPlayProductsViewModel2 instances by mixing dependencies taken from the injection
 * graph with screen-specific objects the caller passes in. The only state is the SwitchingProvider
 * given to the constructor. Each create call walks its app, parent and nested components and calls
 * get() on their providers. It also builds several use cases directly with new and gets others
 * from FragmentInjector's static helpers. The caller's ten arguments are appended unchanged at the
 * end.
 */
package app.di;


import androidx.lifecycle.LifecycleHandle;
import androidx.lifecycle.SavedStateHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import device.DeviceInfo;
import app.dialog3.FeedTemplateMapper;
import app.scheme.viewmodel.SchemeViewModel;
import app.usecase.ClipProductUseCase;
import app.usecase.GetWebDestinationUseCase;
import app.usecase.PlayCountUseCase;
import app.usecase.WebReferrerLoader;

import show.grip.domain.model.PlayType;
import show.grip.domain.model.Referrer;
import show.grip.presentation.InAppReviewViewModel;
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel2;
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel;

public final class ContentPlayProductsFactory2 implements ContentPlayProductsViewModel2.ContentPlayProductsViewModelFactory {
    /**
     * Route into the graph for create; it exposes appComponent, parentComponent and a nested
     * component, whose providers are read below. Being final, it is fixed at construction.
     */
    public final FragmentInjector.SwitchingProvider component;

    public ContentPlayProductsFactory2(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    /**
     * Nothing is cached between calls: every invocation resolves the providers again and builds a
     * new view model.
     */
    @Override
    public final ContentPlayProductsViewModel2 create(SchemeViewModel schemeViewModel, InAppReviewViewModel inAppReviewViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, WebFlowDialogNavigatorViewModel webFlowDialogNavigatorViewModel, LifecycleHandle lifecycleHandle, SavedStateHandle savedStateHandle, PlayType playType, String str, boolean z, Referrer referrer) {
        FragmentInjector.SwitchingProvider switchingProvider = this.component;
        // Arguments bind by position, so this list must follow the constructor's parameter order;
        // swapped values of compatible types would still compile. PlayCountUseCase is composed
        // here from a ClipProductUseCase over the clip and product repositories, plus the live
        // product combiner, VOD detail use case and shorts repository.
        return new ContentPlayProductsViewModel2(switchingProvider.appComponent.applicationProvider.get(), switchingProvider.parentComponent.userNameUseCaseProvider.get(), new GetWebDestinationUseCase(switchingProvider.component.appComponent.mediaRepositoryProvider.get()), new WebReferrerLoader(switchingProvider.component.appComponent.mediaRepositoryProvider.get()), FragmentInjector.createWebSessionUseCase(switchingProvider.component), new PlayCountUseCase(new ClipProductUseCase(switchingProvider.component.appComponent.getClipRepositoryProvider().get(), switchingProvider.component.appComponent.productRepositoryProvider.get()), switchingProvider.component.activityComponent.liveProductCombinerProvider.get(), switchingProvider.component.activityComponent.vodDetailUseCaseProvider.get(), switchingProvider.component.appComponent.shortsRepositoryProvider.get()), switchingProvider.component.getShoppingCountUseCaseProvider.get(), switchingProvider.parentComponent.loginStatusUseCaseProvider.get(), FragmentInjector.createShareUseCase(switchingProvider.component), switchingProvider.parentComponent.getProvider9().get(), switchingProvider.appComponent.homeDomainProvider.get(), switchingProvider.appComponent.getSharedRepository(), new FeedTemplateMapper(), switchingProvider.parentComponent.navigatorProvider.get(), switchingProvider.component.loginStateUseCaseProvider.get(), FragmentInjector.createEventLogUseCase(switchingProvider.component), switchingProvider.appComponent.tokenManagerProvider.get(), (DeviceInfo) switchingProvider.appComponent.deviceInfoProvider.get(), schemeViewModel, inAppReviewViewModel, commonBrabeLiaViewModel, webFlowDialogNavigatorViewModel, lifecycleHandle, savedStateHandle, playType, str, z, referrer);
    }
}
