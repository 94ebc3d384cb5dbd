/*
 * Holds twenty-eight providers, from an Application and streamer use cases to guide,
 * camera-settings and repository holders, as public final fields. The constructor takes them in a
 * fixed order and checks each one for null just before assigning it. The first null argument
 * aborts construction with a NullPointerException that carries its one-based position. The class
 * calls no method on any provider, so building an instance resolves none of them.
 */
package app.galnoto.rx;

import android.app.Application;

import app.di.AppComponent;
import app.di.FragmentInjector;
import app.usecase.GetGuide;
import app.usecase.Guide;
import app.usecase.GuideDetail;
import app.usecase.GuideLoader;
import app.usecase.GalnoToSummaryUseCase;
import app.usecase.SetBooleanUseCase;
import camera.settings.CameraSettingsHolder;
import clock.ClockSource;
import device.DeviceInfo;
import error.message.ThrowableMessageMapper;
import live.streaming.usecase.LaunchUseCase;
import live.streaming.usecase.RepositoryHolder;
import live.streaming.usecase.SignStreamerRepositories;
import live.streaming.usecase.StreamerHolder;
import live.streaming.usecase.StreamerInfoUseCase;
import live.streaming.usecase.StreamerProductFlow;
import live.streaming.usecase.StreamerRepositoryHolder;
import live.streaming.usecase.StreamerSettingsUseCase;
import live.streaming.usecase.StreamerSignUseCase;
import live.streaming.usecase.StreamerStatusUseCase;
import live.streaming.usecase.StreamerUseCaseE;
import live.streaming.usecase.StreamerUseCaseF;
import live.streaming.usecase.StreamerUseCaseH;
import live.streaming.usecase.StreamerUseCaseI;
import live.streaming.usecase.StreamerUseCaseJ;
import live.streaming.usecase.StreamerUseCaseO;
import live.streaming.usecase.StreamingDetailCombiner;
import app.util.ToStringHelper;

/**
 * Go by each field's generic argument, not its name, to see what it supplies: for example,
 * analyticsProvider is typed for ClockSource and clockProvider for ThrowableMessageMapper.
 */
public final class MediaPickerHelper {

    /**
     * Argument 1 is one of two values passed as a FragmentInjector.ProviderImpl rather than an
     * AppComponent.ProviderImpl.
     */
    public final oz.a_2<Application> applicationProvider;

    public final oz.a_2<StreamerProductFlow> settingsProvider;

    public final oz.a_2<StreamingDetailCombiner> profileProvider;

    /**
     * Argument 4, typed for ClockSource values.
     */
    public final oz.a_2<ClockSource> analyticsProvider;

    public final oz.a_2<StreamerUseCaseI> playerProvider;

    public final oz.a_2<StreamerUseCaseE> cacheProvider;

    public final oz.a_2<StreamerUseCaseJ> downloadProvider;

    /**
     * Argument 8, typed for StreamerRepositoryHolder; repositoryHolderProvider, argument 28, is a
     * separate provider typed for RepositoryHolder.
     */
    public final oz.a_2<StreamerRepositoryHolder> queueProvider;

    public final oz.a_2<StreamerSettingsUseCase> syncProvider;

    public final oz.a_2<StreamerUseCaseH> searchProvider;

    public final oz.a_2<StreamerUseCaseO> imageProvider;

    public final oz.a_2<StreamerSignUseCase> networkProvider;

    public final oz.a_2<SignStreamerRepositories> filterProvider;

    public final oz.a_2<StreamerUseCaseF> navigatorProvider;

    public final oz.a_2<LaunchUseCase> timerProvider;

    public final oz.a_2<StreamerStatusUseCase> themeProvider;

    public final oz.a_2<StreamerInfoUseCase> progressProvider;

    public final oz.a_2<StreamerHolder> loaderProvider;

    /**
     * Argument 19, the other value passed as a FragmentInjector.ProviderImpl; typed for
     * DeviceInfo.
     */
    public final oz.a_2<DeviceInfo> storeProvider;

    /**
     * Argument 20 is the only parameter declared as the raw oz.a_2 type, so any implementation of
     * it is accepted here.
     */
    public final oz.a_2<ThrowableMessageMapper> clockProvider;

    public final oz.a_2<GuideDetail> guideDetailProvider;

    public final oz.a_2<Guide> guideProvider;

    public final oz.a_2<GetGuide> getGuideProvider;

    public final oz.a_2<SetBooleanUseCase> setBooleanUseCaseProvider;

    public final oz.a_2<GuideLoader> guideLoaderProvider;

    public final oz.a_2<GalnoToSummaryUseCase> galnoToSummaryUseCaseProvider;

    public final oz.a_2<CameraSettingsHolder> cameraSettingsHolderProvider;

    public final oz.a_2<RepositoryHolder> repositoryHolderProvider;

    /**
     * The non-generic and raw parameter types are assigned to parameterized fields, so no element
     * type is checked here. A caller must put each provider in its declared slot, because
     * positions 1 through 28 are also the indices that requireNonNullArgument reports.
     */
    public MediaPickerHelper(FragmentInjector.ProviderImpl applicationProvider, AppComponent.ProviderImpl settingsProvider, AppComponent.ProviderImpl profileProvider, AppComponent.ProviderImpl analyticsProvider, AppComponent.ProviderImpl playerProvider, AppComponent.ProviderImpl cacheProvider, AppComponent.ProviderImpl downloadProvider, AppComponent.ProviderImpl queueProvider, AppComponent.ProviderImpl syncProvider, AppComponent.ProviderImpl searchProvider, AppComponent.ProviderImpl imageProvider, AppComponent.ProviderImpl networkProvider, AppComponent.ProviderImpl filterProvider, AppComponent.ProviderImpl navigatorProvider, AppComponent.ProviderImpl timerProvider, AppComponent.ProviderImpl themeProvider, AppComponent.ProviderImpl progressProvider, AppComponent.ProviderImpl loaderProvider, FragmentInjector.ProviderImpl storeProvider, oz.a_2 clockProvider, AppComponent.ProviderImpl guideDetailProvider, AppComponent.ProviderImpl guideProvider, AppComponent.ProviderImpl getGuideProvider, AppComponent.ProviderImpl setBooleanUseCaseProvider, AppComponent.ProviderImpl guideLoaderProvider, AppComponent.ProviderImpl galnoToSummaryUseCaseProvider, AppComponent.ProviderImpl cameraSettingsHolderProvider, AppComponent.ProviderImpl repositoryHolderProvider) {
        // Each argument is checked right before its assignment, in parameter order, so when
        // several are null the lowest index is reported. For example, null for both
        // profileProvider and guideProvider reports 3, after fields 1 and 2 were already set on
        // the discarded object.
        requireNonNullArgument(1, applicationProvider);
        this.applicationProvider = applicationProvider;
        requireNonNullArgument(2, settingsProvider);
        this.settingsProvider = settingsProvider;
        requireNonNullArgument(3, profileProvider);
        this.profileProvider = profileProvider;
        requireNonNullArgument(4, analyticsProvider);
        this.analyticsProvider = analyticsProvider;
        requireNonNullArgument(5, playerProvider);
        this.playerProvider = playerProvider;
        requireNonNullArgument(6, cacheProvider);
        this.cacheProvider = cacheProvider;
        requireNonNullArgument(7, downloadProvider);
        this.downloadProvider = downloadProvider;
        requireNonNullArgument(8, queueProvider);
        this.queueProvider = queueProvider;
        requireNonNullArgument(9, syncProvider);
        this.syncProvider = syncProvider;
        requireNonNullArgument(10, searchProvider);
        this.searchProvider = searchProvider;
        requireNonNullArgument(11, imageProvider);
        this.imageProvider = imageProvider;
        requireNonNullArgument(12, networkProvider);
        this.networkProvider = networkProvider;
        requireNonNullArgument(13, filterProvider);
        this.filterProvider = filterProvider;
        requireNonNullArgument(14, navigatorProvider);
        this.navigatorProvider = navigatorProvider;
        requireNonNullArgument(15, timerProvider);
        this.timerProvider = timerProvider;
        requireNonNullArgument(16, themeProvider);
        this.themeProvider = themeProvider;
        requireNonNullArgument(17, progressProvider);
        this.progressProvider = progressProvider;
        requireNonNullArgument(18, loaderProvider);
        this.loaderProvider = loaderProvider;
        requireNonNullArgument(19, storeProvider);
        this.storeProvider = storeProvider;
        // clockProvider arrives as raw oz.a_2 but is checked the same way, at index 20.
        requireNonNullArgument(20, clockProvider);
        this.clockProvider = clockProvider;
        requireNonNullArgument(21, guideDetailProvider);
        this.guideDetailProvider = guideDetailProvider;
        requireNonNullArgument(22, guideProvider);
        this.guideProvider = guideProvider;
        requireNonNullArgument(23, getGuideProvider);
        this.getGuideProvider = getGuideProvider;
        requireNonNullArgument(24, setBooleanUseCaseProvider);
        this.setBooleanUseCaseProvider = setBooleanUseCaseProvider;
        requireNonNullArgument(25, guideLoaderProvider);
        this.guideLoaderProvider = guideLoaderProvider;
        requireNonNullArgument(26, galnoToSummaryUseCaseProvider);
        this.galnoToSummaryUseCaseProvider = galnoToSummaryUseCaseProvider;
        requireNonNullArgument(27, cameraSettingsHolderProvider);
        this.cameraSettingsHolderProvider = cameraSettingsHolderProvider;
        // Index 28 is the last check; once it passes, every field is non-null, and because the
        // fields are final they stay that way.
        requireNonNullArgument(28, repositoryHolderProvider);
        this.repositoryHolderProvider = repositoryHolderProvider;
    }

    /**
     * Throws NullPointerException only when argument is null, with a message built by
     * ToStringHelper.concat from the index and fixed text, so the index identifies the missing
     * parameter; any non-null value returns normally.
     */
    public static void requireNonNullArgument(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
