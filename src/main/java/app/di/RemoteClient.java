/*
 * Creates GalnoToViewModel instances: forty-six graph-built arguments are followed by the caller's
 * ten view models and a lifecycle handle. Eighteen of those arguments are new wrappers around the
 * galnoTo repository, some also taking gson, the remote source or DeviceInfo. Others are provider
 * values cast to their slot types, or objects built by static FragmentInjector helpers that
 * receive the fragment component. create is the only method, and the field is the only state.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.LifecycleHandle;

import app.booster3.BoosterBannerRepository;
import camera.settings.CameraSettingsHolder;
import app.device.DeviceInfo;
import app.filter2.RepositoryHolder;
import app.gameresult.ScreenshotViewModel;
import app.live.LiveSetCommands;
import app.main.navigation.ContentActionViewModel;
import app.notification.usecase.NotificationRepositoryHolder;
import app.usecase.FetchIconUseCase;
import app.usecase.GameCommandUseCase;
import app.usecase.GetGuide;
import app.usecase.GetGalnoToUseCase2;
import app.usecase.GetLiveUseCase;
import app.usecase.GetUserId;
import app.usecase.Guide;
import app.usecase.GuideDetail;
import app.usecase.GuideListUseCase;
import app.usecase.GuideLoader;
import app.usecase.GuideStateUseCase;
import app.usecase.GuideUseCase3;
import app.usecase.GuideUseCase5;
import app.usecase.GalnoTo;
import app.usecase.GalnoToByIdUseCase;
import app.usecase.GalnoToByIdUseCase2;
import app.usecase.GalnoToControlUseCase;
import app.usecase.GalnoToListUseCase;
import app.usecase.GalnoToStateUseCase;
import app.usecase.GalnoToStreamUseCase;
import app.usecase.GalnoToSummaryUseCase;
import app.usecase.GalnoToTitleUseCase;
import app.usecase.GalnoToUseCase;
import app.usecase.GalnoToUseCase2;
import app.usecase.GalnoToUseCase3;
import app.usecase.GalnoToUseCase4;
import app.usecase.GalnoToUseCase5;
import app.usecase.LiveGroupPurchaseUseCase;
import app.usecase.LiveInfoUseCase;
import app.usecase.LiveLogFunction;
import app.usecase.LiveStatusUseCase2;
import app.usecase.SetBooleanUseCase;
import app.usecase.UserDependencies;
import app.usecase.UserNameUseCase;
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;
import show.grip.presentation.ScreenshotSharedViewModel;
import show.grip.presentation.filtercontrol.FilterControlSharedViewModel;
import show.grip.presentation.beltefen.BelteFenSharedViewModel;
import show.grip.presentation.game.GameSharedViewModel;
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputSharedViewModel;
import show.grip.presentation.inputtext.inputqna.QnAInputSharedViewModel;
import show.grip.presentation.galnoto.GalnoToNavigatorViewModel;
import show.grip.presentation.galnoto.GalnoToViewModel;

/**
 * Builds GalnoToViewModel by mixing graph-held dependencies with the shared view models and
 * lifecycle handle the caller passes in. Only the switching provider is stored, so each create
 * call pulls fresh values from its providers.
 */
public final class RemoteClient implements GalnoToViewModel.Factory {
    /**
     * create reads three paths from it: appComponent for app-wide values, parentComponent for
     * activity-scoped ones and component for fragment-scoped ones, whose own appComponent supplies
     * the repositories.
     */
    public final FragmentInjector.SwitchingProvider switchingProvider;

    /**
     * Only assigns the field, so constructing the factory resolves nothing from the graph.
     */
    public RemoteClient(FragmentInjector.SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    /**
     * Each call makes a new view model and new wrapper objects, and passes the caller's arguments
     * through untouched with no null checks. galnoToRepositoryProvider.get() runs once per
     * wrapper, eighteen times per call. Near the end, NotificationRepositoryHolder wraps the
     * notification repository and UserDependencies the badge repository, both read through
     * fragmentInjector.appComponent.
     */
    @Override
    public final GalnoToViewModel create(ContentActionViewModel contentActionViewModel, GameSharedViewModel gameSharedViewModel, GameAndChatInputSharedViewModel gameAndChatInputSharedViewModel, ScreenshotViewModel screenshotViewModel, FilterControlSharedViewModel filterControlSharedViewModel, ScreenshotSharedViewModel screenshotSharedViewModel, BelteFenSharedViewModel belteFenSharedViewModel, QnAInputSharedViewModel qnAInputSharedViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, GalnoToNavigatorViewModel galnoToNavigatorViewModel, LifecycleHandle lifecycleHandle) {
        // Used directly for the Application, one DeviceInfo, the error message mapper, the logger,
        // the galnoToHelper() result and liveSetCommands. galnoToHelper() is a method call, not a
        // provider lookup.
        FragmentInjector.SwitchingProvider switchingProvider = this.switchingProvider;
        // Supplies only two values, the booster banner repository and the user name use case, and
        // both are cast.
        ActivityComponent activityComponent = switchingProvider.parentComponent;
        // Source of nearly everything else. Beyond the two casts named below, the fragment
        // providers map as follows: cacheProvider2 to GetUserId, exhibitionProvider2 to
        // GetLiveUseCase, contentPlayProductsProvider2 to CameraSettingsHolder,
        // contentPlayProvider to GuideLoader, injectMissionEventPushDialogFragment to
        // GuideUseCase3, injectNoticeFilterFragment to GuideUseCase5, oxResultProvider to
        // GuideDetail, diceResultProvider to GetGuide and inputAnswerProvider to
        // SetBooleanUseCase. It is also the argument to createGalnoToStatusUseCase and
        // createCalleTraUseCase.
        FragmentInjector fragmentInjector = switchingProvider.component;
        // Argument order must match the GalnoToViewModel constructor exactly. Many use cases are
        // wrapped around the same galnoToRepositoryProvider, and several casted provider names do
        // not match the type they are cast to. For example, injectCategoryContentsNavDestFragment
        // is cast to FetchIconUseCase and roulettePlayProvider to GalnoToSummaryUseCase. Keep
        // each cast tied to the slot it sits in rather than to the provider's name, because a
        // wrong type only fails at runtime with a ClassCastException. DeviceInfo is read twice,
        // once from switchingProvider.appComponent and once from fragmentInjector.appComponent.
        // Whether the two are the same instance depends on the provider's scoping. The
        // caller-supplied view models come last, in the same order as the create parameters.
        return new GalnoToViewModel((Application) switchingProvider.appComponent.applicationProvider.get(), (BoosterBannerRepository) activityComponent.boosterBannerRepositoryProvider.get(), new GalnoToUseCase5(fragmentInjector.appComponent.galnoToRepositoryProvider.get()), new GalnoToUseCase4(fragmentInjector.appComponent.galnoToRepositoryProvider.get()), FragmentInjector.createGalnoToStatusUseCase(fragmentInjector), new GalnoToUseCase(fragmentInjector.appComponent.galnoToRepositoryProvider.get()), new GetGalnoToUseCase2(fragmentInjector.appComponent.galnoToRepositoryProvider.get()), (FetchIconUseCase) fragmentInjector.injectCategoryContentsNavDestFragment.get(), (GameCommandUseCase) fragmentInjector.gameCommandUseCaseProvider.get(), new GuideListUseCase(fragmentInjector.appComponent.galnoToRepositoryProvider.get()), new GalnoToListUseCase(fragmentInjector.appComponent.galnoToRepositoryProvider.get()), new GalnoToStateUseCase(fragmentInjector.appComponent.galnoToRepositoryProvider.get()), new GalnoToByIdUseCase(fragmentInjector.appComponent.galnoToRepositoryProvider.get()), new GalnoToByIdUseCase2(fragmentInjector.appComponent.galnoToRepositoryProvider.get()), new GalnoTo(fragmentInjector.appComponent.galnoToRepositoryProvider.get()), new LiveInfoUseCase(fragmentInjector.appComponent.galnoToRepositoryProvider.get(), fragmentInjector.appComponent.gsonProvider2.get()), new GalnoToStreamUseCase(fragmentInjector.appComponent.galnoToRepositoryProvider.get()), new GalnoToTitleUseCase(fragmentInjector.appComponent.galnoToRepositoryProvider.get(), fragmentInjector.appComponent.remoteSourceProvider.get()), (UserNameUseCase) activityComponent.userNameUseCaseProvider.get(), (GetUserId) fragmentInjector.cacheProvider2.get(), (LiveStatusUseCase2) fragmentInjector.liveStatusUseCaseProvider.get(), (GetLiveUseCase) fragmentInjector.exhibitionProvider2.get(), (DeviceInfo) switchingProvider.appComponent.deviceInfoProvider.get(), new LiveLogFunction((DeviceInfo) fragmentInjector.appComponent.deviceInfoProvider.get(), fragmentInjector.appComponent.galnoToRepositoryProvider.get()), (CameraSettingsHolder) fragmentInjector.contentPlayProductsProvider2.get(), (GalnoToControlUseCase) fragmentInjector.galnoToControlUseCaseProvider.get(), (GuideStateUseCase) fragmentInjector.guideStateUseCaseProvider.get(), new GalnoToUseCase3(fragmentInjector.appComponent.galnoToRepositoryProvider.get()), new LiveGroupPurchaseUseCase(fragmentInjector.appComponent.galnoToRepositoryProvider.get()), new GalnoToUseCase2(fragmentInjector.appComponent.galnoToRepositoryProvider.get()), (Guide) fragmentInjector.guideProvider.get(), (GuideLoader) fragmentInjector.contentPlayProvider.get(), (GuideUseCase3) fragmentInjector.injectMissionEventPushDialogFragment.get(), (GuideUseCase5) fragmentInjector.injectNoticeFilterFragment.get(), (GuideDetail) fragmentInjector.oxResultProvider.get(), (GetGuide) fragmentInjector.diceResultProvider.get(), FragmentInjector.createCalleTraUseCase(fragmentInjector), switchingProvider.appComponent.throwableMessageMapperProvider.get(), switchingProvider.appComponent.loggerProvider.get(), (GalnoToSummaryUseCase) fragmentInjector.roulettePlayProvider.get(), (SetBooleanUseCase) fragmentInjector.inputAnswerProvider.get(), new RepositoryHolder(fragmentInjector.appComponent.galnoToRepositoryProvider.get()), switchingProvider.appComponent.galnoToHelper(), new NotificationRepositoryHolder(fragmentInjector.appComponent.notificationRepositoryProvider.get()), new UserDependencies(fragmentInjector.appComponent.badgeRepositoryProvider.get()), (LiveSetCommands) switchingProvider.appComponent.liveSetCommands.get(), contentActionViewModel, gameSharedViewModel, gameAndChatInputSharedViewModel, screenshotViewModel, filterControlSharedViewModel, screenshotSharedViewModel, belteFenSharedViewModel, qnAInputSharedViewModel, commonBrabeLiaViewModel, galnoToNavigatorViewModel, lifecycleHandle);
    }
}
