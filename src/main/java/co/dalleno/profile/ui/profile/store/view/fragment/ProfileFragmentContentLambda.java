/*
 * Builds the whole profile screen as a composable body for ProfileFragment. A composition that is
 * not skipped reads nine view models from the fragment as screen state. It then takes a
 * ProfileScreenDependencies object from lazyDialogState and wires every user action to it or to
 * one of its fields. The adapters are grouped per tab into main, home, live, BrabeRen, product,
 * story, info and banner action objects and packed into ProfileActions. That goes to ProfileScreen
 * along with the state and the value from lazyMenuState. Nothing is kept between calls, so every
 * such composition builds fresh adapters.
 */
package co.dalleno.profile.ui.profile.store.view.fragment;

import kotlin.jvm.functions.Function2;
import actions.ProfileAction;
import actions.ProfileMenuAction;
import actions.ProfileSideAction;

import app.banner8.ProfileFloatingBannerActions;

import app.discover.handlers.ViewModelCallbackRef;

import app.profile.actions.ProfileActions;
import app.profile.actions.ProfileHomeTabActions;
import app.profile.actions.ProfileInfoTabActions;
import app.profile.actions.ProfileLiveTabActions;
import app.profile.actions.ProfileMainActions;
import app.profile.actions.ProfileProductTabActions;
import app.profile.actions.ProfileBrabeRenActions;
import app.profile.actions.ProfileStoryTabActions;

import app.profile.callbacks.BannerClickReference;
import app.profile.callbacks.CategoryClickReference;
import app.profile.callbacks.HomeTabAction;
import app.profile.callbacks.HomeTabCallback;
import app.profile.callbacks.ImageViewerReference;
import app.profile.callbacks.InfoTabCallback;
import app.profile.callbacks.LiveImpressionReference;
import app.profile.callbacks.LiveTabCallback;
import app.profile.callbacks.LiveTabHandler;
import app.profile.callbacks.LiveTabListener;
import app.profile.callbacks.MainTabCallback;
import app.profile.callbacks.ProfileScreenDependencies;
import app.profile.callbacks.BrabeRenAction;
import app.profile.callbacks.BrabeRenCallback;
import app.profile.callbacks.BrabeRenHandler;
import app.profile.callbacks.BrabeRenListener;
import app.profile.callbacks.StoryImpressionReference;
import app.profile.callbacks.StoryLikeClickReference;
import app.profile.callbacks.StoryMoreClickReference;
import app.profile.callbacks.StoryTabAction;
import app.profile.callbacks.StoryTabCallback;
import app.profile.callbacks.StoryTabConsumer;
import app.profile.callbacks.StoryTabHandler;
import app.profile.callbacks.StoryTabHook;
import app.profile.callbacks.StoryTabListener;
import app.profile.callbacks.StoryTabReceiver;
import app.profile.callbacks.StoryTabTrigger;
import app.profile.callbacks.SubscribeReservationReference;
import app.profile.callbacks.UnsubscribeReservationReference;

import app.streaming.ui.ActionReference;

import app.ui.callbacks.ReceiverFunctionAdapter;

import app.ui.compose.LiveTabClickListener;

import bannerevents.BannerEvent;

import bindings.HomeBinding;

import clicks.ProfileClick;
import clicks.ProfileTap;

import commands.ProductCommand;

import connectors.ProductConnector;

import coverui.ViewModelFunction;

import dispatch.HomeDispatch;
import dispatch.ProfileDispatch;

import effects.ProductEffect;

import emitters.HomeEmitter;

import app.profile3.ProfileEvent;

import forwarders.ProfileForwarder;

import handlers.HomeHandler;
import handlers.HomeItemHandler;
import handlers.HomeSectionHandler;

import hooks.HomeHook;

import inputs.ProfileInput;

import intents.ProfileIntent;
import intents.ProfileViewIntent;

import listeners.ShortsListener;

import livedelegate.LiveDelegate;

import messages.LiveMessage;

import navigation.LiveTabRoute;
import navigation.NavigatorRoute;

import notifiers.StoryNotifier;

import observers.HomeObserver;
import observers.NavigatorObserver;
import observers.ProfileObserver;

import operations.HomeOperation;

import profile.media.ProfileMediaPickerHost;

import profile2.ProfileScreenKt;

import profileedit.ConfirmActionReference;
import profileedit.ProfileActionReference;
import profileedit.ProfileImageActionReference;

import reactions.ProductReaction;
import reactions.ShortsReaction;

import receivers.ProfileReceiver;

import relays.HomeRelay;
import relays.InfoRelay;

import requests.HomeRequest;
import requests.HomeTabRequest;

import responders.HomeResponder;

import routes.ProductRoute;
import routes.StoryRoute;

import routines.ProfileRoutine;
import routines.ProfileSubroutine;

import selections.NavigatorSelection;

import signals.HomeSignal;

import sinks.ProductSink;

import subscribers.ProductSubscriber;

import transitions.LiveDelegateTransition;
import transitions.NavigatorTransition;

import triggers.HomeTabTrigger;

import watchers.StoryWatcher;

import kotlin.Unit;
import w0.k_2;

import co.dalleno.profile.ui.home.viewmodel.HomeTabViewModel;
import co.dalleno.profile.ui.info.viewmodel.InfoTabViewModel;
import co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel;
import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel;
import co.dalleno.profile.ui.profile.shorts.viewmodel.BrabeRenViewModel;
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel;
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel;
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel;
import co.dalleno.profile.ui.profile.widget.viewModel.ProfileFloatingBannerViewModel;
import co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel;

public final class ProfileFragmentContentLambda implements Function2 {
    /**
     * The fragment's fields and getters are read on each invocation, not when this object is
     * created.
     */
    public final ProfileFragment fragment;

    public ProfileFragmentContentLambda(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The change flags arrive boxed and are unboxed through Number. Flags 6 give 6 & 3 = 2, so
        // composer.i() decides. Flags 5 give 5 & 3 = 1, and the screen is composed.
        k_2 composer = (k_2) obj;
        // Compose only when the change flags or the composer do not allow skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.i()) {
            // These nine view models are passed to ProfileScreen as state. The callbacks below are
            // bound to the view models held in dependencies, and nothing here checks that both
            // refer to the same objects.
            ProfileViewModel profileViewModel = this.fragment.getProfileViewModel();
            // Some view models come from fields read with getValue(), others from fragment
            // getters. The cast on each getValue() result throws ClassCastException if the value
            // has another type.
            HomeTabViewModel homeTabViewModel = (HomeTabViewModel) this.fragment.homeTabViewModel.getValue();
            LiveTabViewModel liveTabViewModel = this.fragment.getLiveTabViewModel();
            ProductTabViewModel productTabViewModel = (ProductTabViewModel) this.fragment.productTabViewModel.getValue();
            StoryTabViewModel storyTabViewModel = this.fragment.getStoryTabViewModel();
            BrabeRenViewModel brabeRenViewModel = this.fragment.getBrabeRenViewModel();
            InfoTabViewModel infoTabViewModel = (InfoTabViewModel) this.fragment.infoTabViewModel.getValue();
            ProfileFloatingBannerViewModel profileFloatingBannerViewModel = (ProfileFloatingBannerViewModel) this.fragment.floatingBannerViewModel.getValue();
            ProfileSharedViewModel profileSharedViewModel = this.fragment.getProfileSharedViewModel();
            // Every adapter below receives either this object or one of the ten fields read from
            // it.
            ProfileScreenDependencies dependencies = (ProfileScreenDependencies) this.fragment.lazyDialogState.getValue();

            // The navigator view model feeds three groups. Main gets a transition and a confirm
            // reference, live gets a route and a selection, and story gets an image-viewer
            // reference and an observer.
            ProfileNavigatorViewModel navigator = dependencies.navigatorViewModel;
            NavigatorTransition navigatorTransition = new NavigatorTransition(navigator, 9);
            // Five main-tab adapters are bound to this profile view model, and so is
            // ProfileForwarder in the product group.
            ProfileViewModel profile = dependencies.profileViewModel;
            ViewModelFunction viewModelFunction = new ViewModelFunction(profile, 1);
            ConfirmActionReference confirmActionReference = new ConfirmActionReference(navigator, 1);
            ProfileActionReference profileActionReference = new ProfileActionReference(profile, 1);
            ActionReference actionReference = new ActionReference(profile, 2);
            // The media picker host is the target of just one adapter, the
            // ProfileImageActionReference in the main group.
            ProfileMediaPickerHost mediaPickerHost = dependencies.mediaPickerHost;
            ProfileImageActionReference profileImageActionReference = new ProfileImageActionReference(mediaPickerHost, 3);
            ReceiverFunctionAdapter receiverFunctionAdapter = new ReceiverFunctionAdapter(profile, 7);
            ProfileReceiver profileReceiver = new ProfileReceiver(profile);
            // From here down to profileSubroutine, each main-tab adapter takes the whole
            // dependencies object.
            MainTabCallback mainTabCallback = new MainTabCallback(dependencies);
            ProfileClick profileClick = new ProfileClick(dependencies, 13);
            ProfileTap profileTap = new ProfileTap(dependencies, 9);
            ProfileAction profileAction = new ProfileAction(dependencies, 9);
            ProfileSideAction profileSideAction = new ProfileSideAction(dependencies, 10);
            ProfileMenuAction profileMenuAction = new ProfileMenuAction(dependencies, 7);
            ProfileInput profileInput = new ProfileInput(dependencies, 5);
            ProfileIntent profileIntent = new ProfileIntent(dependencies, 7);
            ProfileDispatch profileDispatch = new ProfileDispatch(dependencies, 24);
            ProfileViewIntent profileViewIntent = new ProfileViewIntent(dependencies, 10);
            ProfileRoutine profileRoutine = new ProfileRoutine(dependencies, 6);
            ProfileEvent profileEvent = new ProfileEvent(dependencies, 9);
            ProfileObserver profileObserver = new ProfileObserver(dependencies, 19);
            ProfileSubroutine profileSubroutine = new ProfileSubroutine(dependencies, 2);
            // ProfileMainActions takes 22 callbacks by position, in an order that differs from how
            // they are built above; for example, viewModelFunction is fourth. When editing, keep
            // each argument in its constructor slot.
            ProfileMainActions mainActions = new ProfileMainActions(navigatorTransition, mainTabCallback, profileClick,
                    viewModelFunction, profileTap, profileAction, profileSideAction, profileMenuAction, profileInput,
                    profileIntent, profileDispatch, profileViewIntent, profileRoutine, confirmActionReference,
                    profileActionReference, actionReference, profileImageActionReference, profileEvent, profileObserver,
                    receiverFunctionAdapter, profileReceiver, profileSubroutine);

            ProfileFloatingBannerViewModel floatingBanner = dependencies.floatingBannerViewModel;
            // In each named reference here, the leading number equals the parameter count in the
            // JVM descriptor. onContentClick()V has none, so it is 0.
            BannerClickReference bannerClickReference = new BannerClickReference(0, floatingBanner,
                    ProfileFloatingBannerViewModel.class, "onContentClick", "onContentClick()V", 0);
            BannerEvent bannerEvent = new BannerEvent(floatingBanner);
            // The banner group holds two callbacks, both bound to the floating-banner view model
            // from dependencies.
            ProfileFloatingBannerActions bannerActions = new ProfileFloatingBannerActions(bannerClickReference, bannerEvent);

            // Sixteen of the 17 home-tab callbacks take dependencies. HomeTabTrigger is the only
            // one bound directly to the home-tab view model.
            HomeBinding homeBinding = new HomeBinding(dependencies, 8);
            HomeObserver homeObserver = new HomeObserver(dependencies, 22);
            HomeDispatch homeDispatch = new HomeDispatch(dependencies, 21);
            HomeRequest homeRequest = new HomeRequest(dependencies, 12);
            HomeHandler homeHandler = new HomeHandler(dependencies, 1);
            HomeItemHandler homeItemHandler = new HomeItemHandler(dependencies, 2);
            HomeTabCallback homeTabCallback = new HomeTabCallback(dependencies);
            HomeSignal homeSignal = new HomeSignal(dependencies, 6);
            HomeSectionHandler homeSectionHandler = new HomeSectionHandler(dependencies, 1);
            HomeEmitter homeEmitter = new HomeEmitter(dependencies, 3);
            HomeOperation homeOperation = new HomeOperation(dependencies, 8);
            HomeHook homeHook = new HomeHook(dependencies, 1);
            HomeRelay homeRelay = new HomeRelay(dependencies, 9);
            HomeResponder homeResponder = new HomeResponder(dependencies, 6);
            HomeTabAction homeTabAction = new HomeTabAction(dependencies, 0);
            HomeTabRequest homeTabRequest = new HomeTabRequest(dependencies, 10);
            HomeTabViewModel homeTab = dependencies.homeTabViewModel;
            HomeTabTrigger homeTabTrigger = new HomeTabTrigger(homeTab, 3);
            // The 17 home-tab callbacks go in by position, in the order built above.
            ProfileHomeTabActions homeActions = new ProfileHomeTabActions(homeBinding, homeObserver, homeDispatch,
                    homeRequest, homeHandler, homeItemHandler, homeTabCallback, homeSignal, homeSectionHandler,
                    homeEmitter, homeOperation, homeHook, homeRelay, homeResponder, homeTabAction, homeTabRequest,
                    homeTabTrigger);

            // Live-tab callbacks come from four sources: dependencies, the live-tab view model,
            // the navigator and the live delegate.
            LiveTabCallback liveTabCallback = new LiveTabCallback(dependencies);
            LiveTabListener liveTabListener = new LiveTabListener(dependencies);
            LiveTabViewModel liveTab = dependencies.liveTabViewModel;
            // The descriptor lists an int (I), a boolean (Z) and a Schedule, so the leading number
            // is 3. Subscribe and unsubscribe share this shape, and their name strings do not
            // follow a rename.
            SubscribeReservationReference subscribeReservationReference = new SubscribeReservationReference(3, liveTab,
                    LiveTabViewModel.class, "onSubscribeReservationClicked",
                    "onSubscribeReservationClicked(IZLco/dalleno/profile/ui/live/model/ProfileLiveItem$Schedule;)V", 0);
            UnsubscribeReservationReference unsubscribeReservationReference = new UnsubscribeReservationReference(3,
                    liveTab, LiveTabViewModel.class, "onUnsubscribeReservationClicked",
                    "onUnsubscribeReservationClicked(IZLco/dalleno/profile/ui/live/model/ProfileLiveItem$Schedule;)V",
                    0);
            NavigatorRoute navigatorRoute = new NavigatorRoute(navigator, 9);
            NavigatorSelection navigatorSelection = new NavigatorSelection(navigator, 2);
            LiveTabHandler liveTabHandler = new LiveTabHandler(dependencies);
            // The live delegate is the target of just one callback, LiveDelegateTransition.
            LiveDelegate liveDelegate = dependencies.liveDelegate;
            LiveDelegateTransition liveDelegateTransition = new LiveDelegateTransition(liveDelegate, 8);
            LiveMessage liveMessage = new LiveMessage(dependencies, 13);
            // The live onImpressed takes an int, a boolean and a ProfileLiveItem. The story
            // onImpressed below has the same name but a different descriptor, so each string must
            // stay with its own view model class.
            LiveImpressionReference liveImpressionReference = new LiveImpressionReference(3, liveTab,
                    LiveTabViewModel.class, "onImpressed",
                    "onImpressed(IZLco/dalleno/profile/ui/live/model/ProfileLiveItem;)V", 0);
            LiveTabClickListener liveTabClickListener = new LiveTabClickListener(liveTab);
            LiveTabRoute liveTabRoute = new LiveTabRoute(liveTab, 8);
            // ProfileLiveTabActions takes these twelve callbacks by position.
            ProfileLiveTabActions liveActions = new ProfileLiveTabActions(liveTabCallback, liveTabListener,
                    subscribeReservationReference, unsubscribeReservationReference, navigatorRoute, navigatorSelection,
                    liveTabHandler, liveDelegateTransition, liveMessage, liveImpressionReference, liveTabClickListener,
                    liveTabRoute);

            // Four of the six BrabeRen callbacks take dependencies. ShortsReaction and
            // BrabeRenAction are bound to the BrabeRen view model.
            BrabeRenCallback brabeRenCallback = new BrabeRenCallback(dependencies);
            BrabeRenListener brabeRenListener = new BrabeRenListener(dependencies);
            ShortsListener shortsListener = new ShortsListener(dependencies, 6);
            BrabeRenViewModel brabeRen = dependencies.brabeRenViewModel;
            ShortsReaction shortsReaction = new ShortsReaction(brabeRen, 4);
            BrabeRenHandler brabeRenHandler = new BrabeRenHandler(dependencies);
            BrabeRenAction brabeRenAction = new BrabeRenAction(brabeRen, 0);
            ProfileBrabeRenActions shortsActions = new ProfileBrabeRenActions(brabeRenCallback, brabeRenListener,
                    shortsListener, shortsReaction, brabeRenHandler, brabeRenAction);

            // Product callbacks are split between dependencies and the product-tab view model.
            // ProfileForwarder, on the profile view model, is the one link to another tab's view
            // model.
            ProductTabViewModel productTab = dependencies.productTabViewModel;
            ViewModelCallbackRef viewModelCallbackRef = new ViewModelCallbackRef(productTab, 6);
            ProductCommand productCommand = new ProductCommand(dependencies, 23);
            ProductSink productSink = new ProductSink(dependencies, 1);
            ProductSubscriber productSubscriber = new ProductSubscriber(dependencies, 1);
            // (JI)V is a long followed by an int, two parameters, so the leading number is 2.
            CategoryClickReference categoryClickReference = new CategoryClickReference(2, productTab,
                    ProductTabViewModel.class, "onCategoryClicked", "onCategoryClicked(JI)V", 0);
            ProductConnector productConnector = new ProductConnector(productTab, 4);
            ProfileForwarder profileForwarder = new ProfileForwarder(profile, 1);
            ProductRoute productRoute = new ProductRoute(productTab, 1);
            ProductReaction productReaction = new ProductReaction(productTab, 6);
            ProductEffect productEffect = new ProductEffect(productTab, 7);
            // The ten product callbacks go in by position.
            ProfileProductTabActions productActions = new ProfileProductTabActions(viewModelCallbackRef, productCommand,
                    productSink, productSubscriber, categoryClickReference, productConnector, profileForwarder,
                    productRoute, productReaction, productEffect);

            StoryTabViewModel storyTab = dependencies.storyTabViewModel;
            // The descriptor lists a StoryItemModel, a Bitmap, a boolean and an int, four
            // parameters, so the leading number is 4.
            StoryMoreClickReference storyMoreClickReference = new StoryMoreClickReference(4, storyTab,
                    StoryTabViewModel.class, "onMoreClicked",
                    "onMoreClicked(Lco/dalleno/profile/ui/story/model/StoryItemModel;Landroid/graphics/Bitmap;ZI)V", 0);
            StoryTabCallback storyTabCallback = new StoryTabCallback(dependencies);
            // This one is bound to the navigator, not to the story view model. It takes a List and
            // an int, so the leading number is 2.
            ImageViewerReference imageViewerReference = new ImageViewerReference(2, navigator,
                    ProfileNavigatorViewModel.class, "setImageViewer", "setImageViewer(Ljava/util/List;I)V", 0);
            StoryRoute storyRoute = new StoryRoute(storyTab, 7);
            // A StoryItemModel, a boolean and an int make three parameters.
            StoryLikeClickReference storyLikeClickReference = new StoryLikeClickReference(3, storyTab,
                    StoryTabViewModel.class, "onLikeClicked",
                    "onLikeClicked(Lco/dalleno/profile/ui/story/model/StoryItemModel;ZI)V", 0);
            StoryTabListener storyTabListener = new StoryTabListener(dependencies);
            StoryTabHandler storyTabHandler = new StoryTabHandler(dependencies);
            // Of the story callbacks, StoryWatcher, StoryRoute, StoryTabAction, StoryTabTrigger
            // and the three named references use the story view model. The navigator pair and the
            // dependencies-based ones make up the rest.
            StoryWatcher storyWatcher = new StoryWatcher(storyTab);
            NavigatorObserver navigatorObserver = new NavigatorObserver(navigator, 8);
            StoryNotifier storyNotifier = new StoryNotifier(dependencies, 8);
            StoryTabAction storyTabAction = new StoryTabAction(storyTab, 0);
            StoryTabReceiver storyTabReceiver = new StoryTabReceiver(dependencies);
            StoryTabConsumer storyTabConsumer = new StoryTabConsumer(dependencies);
            StoryTabHook storyTabHook = new StoryTabHook(dependencies);
            StoryTabTrigger storyTabTrigger = new StoryTabTrigger(storyTab, 0);
            StoryImpressionReference storyImpressionReference = new StoryImpressionReference(3, storyTab,
                    StoryTabViewModel.class, "onImpressed",
                    "onImpressed(Lco/dalleno/profile/ui/story/model/StoryItemModel;ZI)V", 0);
            // ProfileStoryTabActions takes its 16 callbacks by position.
            ProfileStoryTabActions storyActions = new ProfileStoryTabActions(storyMoreClickReference, storyTabCallback,
                    imageViewerReference, storyRoute, storyLikeClickReference, storyTabListener, storyTabHandler,
                    storyWatcher, navigatorObserver, storyNotifier, storyTabAction, storyTabReceiver, storyTabConsumer,
                    storyTabHook, storyTabTrigger, storyImpressionReference);

            // The info group holds two callbacks, both built from dependencies.
            InfoRelay infoRelay = new InfoRelay(dependencies, 11);
            InfoTabCallback infoTabCallback = new InfoTabCallback(dependencies);
            ProfileInfoTabActions infoActions = new ProfileInfoTabActions(infoRelay, infoTabCallback);

            // ProfileActions takes the groups in this order: main, home, live, BrabeRen, product,
            // story, info, banner. The lazyMenuState value is unboxed through Number, so any boxed
            // numeric type is accepted.
            ProfileScreenKt.ProfileScreen(profileViewModel, homeTabViewModel, liveTabViewModel, productTabViewModel,
                    storyTabViewModel, brabeRenViewModel, infoTabViewModel, profileFloatingBannerViewModel,
                    profileSharedViewModel,
                    new ProfileActions(mainActions, homeActions, liveActions, shortsActions, productActions, storyActions,
                            infoActions, bannerActions),
                    ((Number) this.fragment.lazyMenuState.getValue()).intValue(), composer, 0, 0);
        } else {
            // Reached only when the flags masked with 3 equal 2 and composer.i() is true; no view
            // model is read and no adapter is built.
            composer.D();
        }
        return Unit.INSTANCE;
    }
}
