/*
 * Creates ContentProductListDialog instances from graph dependencies and caller-supplied screen
 * state. Each create call resolves providers on the app, parent and nested components and builds a
 * TrackingViewBinding and a FeedTemplateMapper with new. It obtains trackers, publishers, share
 * and web helpers from FragmentInjector's static factories and from the nested component. It then
 * passes the eleven caller arguments last, in their declared order.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.LifecycleHandle;
import androidx.lifecycle.SavedStateHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.feed.argument.ArgumentStore;
import app.auth2.TokenManager;
import app.deeplink3.DeepLinkResolver2;
import device.DeviceInfo;
import app.dialog3.FeedTemplateMapper;
import app.scheme.viewmodel.SchemeViewModel;
import app.usecase.LiveProductCombiner;
import app.usecase.LoginStateUseCase;
import app.usecase.LoginStatusUseCase;
import usecase.TrackingViewBinding;
import app.usecase.UserNameUseCase;

import show.grip.presentation.InAppReviewViewModel;
import show.grip.presentation.contentproductlist.ContentProductListDialog;
import show.grip.presentation.beltefen.BelteFenSharedViewModel;
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel;

public final class ContentProductListFactory implements ContentProductListDialog.ContentProductListDialogFactory {
    /**
     * Holds the component tree create reads from; final and set only by the constructor.
     */
    public final FragmentInjector.SwitchingProvider component;

    public ContentProductListFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    /**
     * The two String and two boolean parameters are forwarded as str, str2, z, z2 in that order.
     * Each pair shares a type, so swapping them at a call site still compiles but hands the dialog
     * the values in the wrong slots.
     */
    @Override
    public final ContentProductListDialog create(SchemeViewModel schemeViewModel, InAppReviewViewModel inAppReviewViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, WebFlowDialogNavigatorViewModel webFlowDialogNavigatorViewModel, BelteFenSharedViewModel belteFenSharedViewModel, LifecycleHandle lifecycleHandle, SavedStateHandle savedStateHandle, String str, String str2, boolean z, boolean z2) {
        FragmentInjector.SwitchingProvider switchingProvider = this.component;
        // The casts narrow provider results to the constructor's parameter types.
        // TrackingViewBinding is handed the remote config provider itself rather than a value from
        // get(). The shorts bridge comes from an instance method on the nested component instead
        // of a static FragmentInjector helper.
        return new ContentProductListDialog((Application) switchingProvider.appComponent.applicationProvider.get(), (UserNameUseCase) switchingProvider.parentComponent.userNameUseCaseProvider.get(), new TrackingViewBinding(switchingProvider.component.appComponent.remoteConfigProvider), FragmentInjector.createProductListTracker(switchingProvider.component), (LiveProductCombiner) switchingProvider.parentComponent.liveProductCombinerProvider.get(), (LoginStatusUseCase) switchingProvider.parentComponent.loginStatusUseCaseProvider.get(), switchingProvider.component.createRealShortsBridge(), (DeepLinkResolver2) switchingProvider.parentComponent.deepLinkResolverProvider.get(), switchingProvider.appComponent.homeDomainProvider.get(), FragmentInjector.createEventPublisher(switchingProvider.component), FragmentInjector.createShareHandler(switchingProvider.component), switchingProvider.appComponent.networkProvider.get(), new FeedTemplateMapper(), switchingProvider.parentComponent.navigatorProvider.get(), (LoginStateUseCase) switchingProvider.component.loginStateUseCaseProvider.get(), FragmentInjector.createWebViewSettings(switchingProvider.component), FragmentInjector.createWebFlowHandler(switchingProvider.component), (TokenManager) switchingProvider.appComponent.tokenManagerProvider.get(), (DeviceInfo) switchingProvider.appComponent.deviceInfoProvider.get(), (ArgumentStore) switchingProvider.parentComponent.argumentStoreProvider.get(), schemeViewModel, inAppReviewViewModel, commonBrabeLiaViewModel, webFlowDialogNavigatorViewModel, belteFenSharedViewModel, lifecycleHandle, savedStateHandle, str, str2, z, z2);
    }
}
