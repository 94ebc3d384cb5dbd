/*
 * Turns a stored target object and a numeric id into one result when invoked: the id picks one of
 * twenty recipes, numbered 0 to 19, and any other id falls through to a fallback. Most recipes
 * cast target to a particular fragment, view model or dependency holder, read its lazy view
 * models, navigation arguments or binding accessors, and pass them to a factory or constructor
 * whose result is returned. Recipes 3, 8 and 12 instead act on the target and return Unit, and so
 * does the fallback, which calls target itself as a function. Recipe 12 expects the
 * ProfileScreenDependencies that recipe 13 builds. The id and target must belong together, because
 * a mismatched pair fails at the first cast with ClassCastException.
 */
package app.factory5

import android.util.Size
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.auction.AuctionStartDialogArgs
import callbacks.ReceiverConsumer
import app.callbacks4.ReceiverFunction
import co.dalleno.android.streamer.view.GripRtmpStreamerViewV2
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.feed.ui.following.fragment.RallaVexListFragment
import co.dalleno.profile.ui.home.viewmodel.HomeTabViewModel
import co.dalleno.profile.ui.info.viewmodel.InfoTabViewModel
import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment
import co.dalleno.profile.ui.profile.widget.viewModel.ProfileFloatingBannerViewModel
import co.dalleno.shorts.ui.list.tag.view.fragment.TagShortsListFragment
import co.dalleno.shorts.ui.list.user.view.fragment.CalviRaListFragment
import co.dalleno.shorts.ui.upload.view.fragment.ShortsUploadFragment
import co.dalleno.shorts.ui.upload.viewmodel.ShortsUploadViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import app.dispatch2.ConsumerFunctionAdapter
import app.dispatch2.MultiFunctionAdapter
import app.callbacks3.EditProfileNavArgs
import following.list.FollowingAdapter
import app.hometab.log.HomeTabLogType
import app.join.callbacks.JoinNavDestFragmentArgs
import answer.input.nav.LambdaDispatcher
import live.grip.presentation.openurl.view.GripLiveOpenUrlFragment
import live.grip.presentation.streamer.create.view.fragment.GripLiveCreateStreamingFragment
import live.grip.presentation.streamer.permission.view.fragment.GripLiveStreamerPermissionFragment
import live.viewmodel2.LiveViewModel
import permissionstate.PermissionStateProvider
import permissionview.PermissionPresenter
import app.profile.callbacks.ProfileScreenDependencies
import app.lazy.factory.ProfileContentActions
import profile.media.ProfileMediaPickerHost
import app.profile.event.NavDestination
import profile.actions.ProfileActionsHolder
import app.review.InAppReviewHolder
import app.review.ReviewScreenDependencies
import app.scheme.viewmodel.SchemeViewModel
import shortsupload.DialogShower
import show.grip.presentation.UserActionResultSharedViewModel
import show.grip.presentation.blockuserlist.BlockUserListFactory
import show.grip.presentation.blockuserlist.BlockUserListNavDestFragment
import show.grip.presentation.blockuserlist.BlockUserListNavigatorViewModel
import show.grip.presentation.blockuserlist.BlockUserListPresenter
import show.grip.presentation.contentprofile.view.ContentProfileDialogFragment
import show.grip.presentation.editprofle.EditProfileNavDestFragment
import show.grip.presentation.editprofle.EditProfileNavigatorViewModel
import show.grip.presentation.editprofle.ProfileThemeSharedViewModel
import show.grip.presentation.editprofle.map.SettingMapSharedViewModel
import show.grip.presentation.gamestart.auction.AuctionStartDialogFragment
import show.grip.presentation.join.JoinNavDestFragment
import show.grip.presentation.join.JoinNavigatorViewModel
import show.grip.presentation.leave.LeaveNavDestFragment
import show.grip.presentation.leave.LeaveNavigatorViewModel
import show.grip.presentation.dortadex.management.view.fragment.DortaDexDialogFragment
import show.grip.presentation.productwish.ProductWishViewModel
import app.streaming.ui.DialogDependencies
import tag.shorts.adapter.TagShortsListAdapter
import app.shorts.tag2.TagShortsListBindingDeps
import app.usecase.loadUnit
import app.main.navigation.UserActionViewModel
import app.dortadex.DortaDexContext
import app.beltefen.marker.DortaDexDialogFragmentArgs
import app.common2.EventUtils
import app.common2.hideOnUserStayPauseFragmentManager
import utils.hideOnUserStayPauseOrPipPauseFragmentManager
import zenmetix.WebDialogShower
/**
 * Builds, on each call, the object selected by [id] from [target].
 */
class SwitchingProvider(
    @JvmField val target: Any,
    @JvmField val id: Int,
) : () -> Any? {

    /**
     * The declared result is Any?, so callers cast it to the type their id produces; branches that
     * only cause effects hand back Unit.
     */
    override fun invoke(): Any? {
        // The branches match distinct constants, so their written order, with 12 before 11, does
        // not change which one runs.
        return when(id) {
            0 -> {
                    // Case 0 (TagShortsListFragment)
                    val shortsFrag = target as TagShortsListFragment
                    // The getter holds the fragment, its class, the property name and the JVM
                    // signature of getBinding, not the binding itself, so no binding is read while
                    // this branch runs.
                    val shortsBinding = TagShortsListFragment.BindingGetter(
                        shortsFrag, TagShortsListFragment::class.java,
                        "binding", "getBinding()Lco/dalleno/shorts/ui/databinding/TagShortsListFragmentBinding;", 0
                    )
                    
                    // Reading value forces the fragment's lazy adapter now, and the cast fails
                    // unless it really is a TagShortsListAdapter.
                    val recyclerAdapter = shortsFrag.recyclerAdapter.value as TagShortsListAdapter
                    TagShortsListBindingDeps(shortsBinding, recyclerAdapter)
                }

            1 -> {
                    // Case 1 (EditProfileNavDestFragment logic)
                    val editProfileNavArgs = EditProfileNavArgs::class
                    val frag = target as EditProfileNavDestFragment
                    val argsProducer = EditProfileNavDestFragment.FragmentArgumentsProvider(frag)
                    // NavArgsLazy reads the Bundle from argsProducer on first access of value and
                    // reuses the parsed args while that Bundle instance stays the same.
                    val navArgs = NavArgsLazy(editProfileNavArgs, argsProducer)
                    val factory = frag.editProfileViewModelFactory
                    val toastVM = frag.toastViewModel.value as CommonBrabeLiaViewModel
                    val nav = frag.navigatorViewModel.value as EditProfileNavigatorViewModel
                    val themeVM = frag.themeViewModel.value as ProfileThemeSharedViewModel
                    val mapVM = frag.mapViewModel.value as SettingMapSharedViewModel
                    
                    // userId is taken from the navigation args at this moment, so the fragment's
                    // arguments must already be present when this id is invoked.
                    factory.create(toastVM, nav, themeVM, mapVM, (navArgs.value as EditProfileNavArgs).userId)
                }

            2 -> {
                    val joinNavArgs = JoinNavDestFragmentArgs::class
                    val joinFrag = target as JoinNavDestFragment
                    val knownArgsProd = JoinNavDestFragment.FragmentArgumentsProvider(joinFrag)
                    val navArgs = NavArgsLazy(joinNavArgs, knownArgsProd)
                    
                    val joinVMFactory = joinFrag.joinViewModelFactory
                    val toast = joinFrag.toastViewModel.value as CommonBrabeLiaViewModel
                    val navViewModel = joinFrag.navigatorViewModel.value as JoinNavigatorViewModel
                    val scheme = joinFrag.schemeViewModel.value as SchemeViewModel
                    
                    // h and the read below both go through navArgs.value; with an unchanged Bundle
                    // they return the same cached args, so joinInfo and scheme come from one
                    // object.
                    val h = navArgs.value as JoinNavDestFragmentArgs
                    val sc = (navArgs.value as JoinNavDestFragmentArgs).scheme
                    
                    // The factory receives the shared view models first, then joinInfo and scheme
                    // from the args, in that order.
                    joinVMFactory.create(toast, navViewModel, scheme, h.joinInfo, sc)
                }

            3 -> {
                    val prodWishVM = target as ProductWishViewModel
                    // The steps below build one chain from the view model's paging use case and
                    // subscribe to it; they run as side effects, and the branch returns Unit.
                    val loader = loadUnit(prodWishVM.pagingUseCase, true)
                    val observeScheduler = LambdaDispatcher(prodWishVM, 3)
                    val consumer = MultiFunctionAdapter(13, observeScheduler)
                    val combined = Uy.s_2(loader, consumer, Ry.a_2.d, Ry.a_2.c, Ry.a_2.c, Ry.a_2.c)
                    // ReceiverConsumer, ReceiverFunction and LambdaDispatcher each wrap
                    // prodWishVM, so the callbacks built here are bound to this view model.
                    val subscribeErrorWrapper = ReceiverConsumer(prodWishVM, 0)
                    val entity = Uy.e_2(combined, subscribeErrorWrapper)
                    val onSuccessWrapper = ReceiverFunction(prodWishVM, 0)
                    val onFinallyWrapper = ConsumerFunctionAdapter(9, onSuccessWrapper)
                    // f is created before the chain is subscribed, so the same object can be
                    // passed to entity.a and also kept by the view model.
                    val f = Ty.i_2(onFinallyWrapper, Ry.a_2.c)
                    entity.a(f)
                    // f is handed to jz.a_2.a with the view model's disposables collection and
                    // then stored in disposable, leaving the view model holding it in both places.
                    jz.a_2.a(f, prodWishVM.disposables)
                    // Whatever disposable held before is overwritten here; this code does nothing
                    // else with the earlier value.
                    prodWishVM.disposable = f
                    Unit
                }

            4 -> {
                    val leaveFrag = target as LeaveNavDestFragment
                    val leaveVMFactory = leaveFrag.leaveViewModelFactory
                    val toast = leaveFrag.toastViewModel.value as CommonBrabeLiaViewModel
                    val nav = leaveFrag.navigatorViewModel.value as LeaveNavigatorViewModel
                    // No navigation args are read here; the leave view model is built only from
                    // the shared toast and navigator view models.
                    leaveVMFactory.createViewModel(toast, nav)
                }

            5 -> {
                    val streamFrag = target as GripLiveCreateStreamingFragment
                    // childFragmentManager throws IllegalStateException if the fragment is not
                    // attached yet, so this id must be invoked after attachment.
                    val childManager = streamFrag.childFragmentManager
                    DialogDependencies(childManager, streamFrag.viewModel)
                }

            6 -> {
                    val usListFrag = target as CalviRaListFragment
                    // viewLifecycleOwner throws IllegalStateException when the fragment has no
                    // view, so this is valid only between onCreateView and onDestroyView.
                    val lifecycle = usListFrag.viewLifecycleOwner
                    // The returned scope belongs to the view lifecycle and is cancelled when the
                    // view is destroyed, not when the fragment is.
                    lifecycle.lifecycleScope
                }

            7 -> {
                    val uploadFrag = target as ShortsUploadFragment
                    val manager = hideOnUserStayPauseFragmentManager(uploadFrag)
                    val uploadVM = uploadFrag.viewModel as ShortsUploadViewModel
                    // A bound function reference is passed, so findNavController is looked up only
                    // when DialogShower calls it, not while this branch runs.
                    val binder = uploadFrag::findNavController
                    DialogShower(manager, uploadVM, binder)
                }

           8 -> {
                   val liveVM = target as LiveViewModel
                   // Only the dispatch effect matters; the branch yields Unit rather than anything
                   // built from liveVM.
                   EventUtils.dispatch(liveVM.viewEvents)
                   Unit
               }

            9 -> {
                    val liveStreamerFrag = target as GripLiveStreamerPermissionFragment
                    // As in id 0, the accessor captures the fragment and the name and signature of
                    // its binding property instead of a binding value.
                    val binder = GripLiveStreamerPermissionFragment.ViewBindingGetter(
                        liveStreamerFrag, GripLiveStreamerPermissionFragment::class.java,
                        "binding", "getBinding()Landroidx/viewbinding/ViewBinding;", 0
                    )
                    // The lazy provider is forced here and must hold a PermissionStateProvider, or
                    // the cast throws.
                    val presenterProvider = liveStreamerFrag.lazyProvider.value as PermissionStateProvider
                    PermissionPresenter(binder, presenterProvider)
                }

            10 -> {
                    val mgmntArgs = DortaDexDialogFragmentArgs::class
                    val mgmntFrag = target as DortaDexDialogFragment
                    val dortaDexArgProducer = DortaDexDialogFragment.ArgumentsSupplier(mgmntFrag)
                    // Arguments come through the fragment's ArgumentsSupplier and are parsed the
                    // first time value is read.
                    val dortaDexNavArgs = NavArgsLazy(mgmntArgs, dortaDexArgProducer)
                    val binder = DortaDexDialogFragment.ViewBindingReferenceAlt(
                        mgmntFrag, DortaDexDialogFragment::class.java,
                        "binding", "getBinding()Landroidx/viewbinding/ViewBinding;", 0
                    )
                    // data and navData both read value; with an unchanged Bundle they are the same
                    // object, so liveId and userId describe one navigation.
                    val data = dortaDexNavArgs.value as DortaDexDialogFragmentArgs
                    val navData = dortaDexNavArgs.value as DortaDexDialogFragmentArgs
                    // The context gets the binding accessor, the fragment itself, and both ids
                    // taken from the args.
                    DortaDexContext(
                        binder, mgmntFrag,
                        data.liveId, navData.userId)
               }
            12 -> {
                    // The target is a ProfileScreenDependencies like the one id 13 returns, so
                    // this branch acts on an already built dependency holder.
                    val depData = target as ProfileScreenDependencies
                    // The log event is recorded before the navigation event is posted, so it is
                    // logged even if posting fails.
                    depData.homeTabViewModel.logEvent(HomeTabLogType.ReservationLogType.ReservationMoreLogType)
                    val pNavViewModel = depData.profileNavigatorViewModel
                    // The destination carries depData.userId, so the reservation list opens for
                    // the profile this holder belongs to.
                    pNavViewModel.navigatorEvents.post(
                        NavDestination.ReservationList(
                            depData.userId)
                    )
                    Unit
                }

            11 -> {
                    val reviewDependenciesEnv = target as ReviewScreenDependencies
                    val holderActivity = reviewDependenciesEnv.activity
                    // Only the holder's activity is used; the review holder is built around it.
                    InAppReviewHolder(holderActivity)
               }

            13 -> {
                    val profileFrag = target as ProfileFragment
                    // Values read through .value below are lazy and forced now, each cast to its
                    // expected type; the others are passed as the fragment exposes them.
                    val profileViewModel = profileFrag.profileViewModel
                    val homeTabVM = profileFrag.homeTabViewModel.value as HomeTabViewModel
                    val liveTabVM = profileFrag.liveTabViewModel
                    val productTabVM = profileFrag.productTabViewModel.value as ProductTabViewModel
                    val storyTabVM = profileFrag.storyTabViewModel
                    val brabeRenVM = profileFrag.brabeRenViewModel
                    val infoTabVM = profileFrag.infoTabViewModel.value as InfoTabViewModel
                    val floatingBannerViewModel = profileFrag.floatingBannerViewModel.value as ProfileFloatingBannerViewModel
                    val profileNavVM = profileFrag.profileNavigatorViewModel
                    
                    // A bound reference is stored, so the fragment manager is looked up each time
                    // the dependencies call it, not while this branch runs.
                    val manager = profileFrag::hideOnUserStayPauseOrPipPauseFragmentManager
                    
                    val arg = profileFrag.lazyHeaderState.value as ProfileContentActions
                    val argState = profileFrag.lazyTabState.value as ProfileActionsHolder
                    val argFile = profileFrag.lazyScrollState.value as ProfileMediaPickerHost
                    
                    val offerManager = profileFrag.productOptionsDialogCreator
                    // The referrer must be a non-null String; a null or another type makes this
                    // cast throw.
                    val referer = profileFrag.pageReferrer.value as String
                    
                    // The fifteen values are passed in this exact order, which must match the
                    // ProfileScreenDependencies constructor.
                    ProfileScreenDependencies(
                        profileViewModel, homeTabVM, liveTabVM, productTabVM, storyTabVM, brabeRenVM, infoTabVM,
                        floatingBannerViewModel, profileNavVM, manager, arg, argState, argFile, offerManager, referer
                    )
              }

            14 -> {
                    val streamerView = target as GripRtmpStreamerViewV2
                    // A view that has not been laid out yet reports width and height 0, giving
                    // Size(0, 0); for example, a view later measured at 1080 by 1920 yields
                    // Size(1080, 1920) only if invoked after layout.
                    Size(streamerView.width, streamerView.height)
                }

            15 -> {
                    val showerDialog = target as GripLiveOpenUrlFragment
                    // parentFragmentManager throws IllegalStateException if the fragment is not
                    // attached to a FragmentManager.
                    WebDialogShower(showerDialog.parentFragmentManager)
                }

            16 -> {
                    val contentProfileFrag = target as ContentProfileDialogFragment
                    val profileFactory = contentProfileFrag.userActionViewModelFactory
                    
                    val signValue = contentProfileFrag.signInResultViewModel.value as SignInResultSharedViewModel
                    val toastValue = contentProfileFrag.toastViewModel.value as CommonBrabeLiaViewModel
                    val userActionValue = contentProfileFrag.userActionViewModel.value as UserActionResultSharedViewModel
                    
                    // Arguments go in the order sign-in result, toast, user action result.
                    profileFactory.create(signValue, toastValue, userActionValue)
                }

            17 -> {
                    val blockUserFrag = target as BlockUserListNavDestFragment
                    val facToInject = blockUserFrag.blockUserListViewModelFactory
                    val userActionViewModelVal = blockUserFrag.blockUserViewModel.value as UserActionViewModel
                    val toastVal = blockUserFrag.brabeLiaViewModel.value as CommonBrabeLiaViewModel
                    val navCtx = blockUserFrag.navigatorViewModel.value as BlockUserListNavigatorViewModel

                    // Each provider's get is called once, and its result is passed to
                    // checkNotNullArgument with that value's 1-based position in the presenter's
                    // parameter list, so navigator, the fifth argument, is checked with 5.
                    val contextValue = facToInject.applicationProvider.get()
                    BlockUserListFactory.checkNotNullArgument(1, contextValue)
                    val profileManager = facToInject.profileManagerProvider.get()
                    BlockUserListFactory.checkNotNullArgument(2, profileManager)
                    val repository = facToInject.repositoryProvider.get()
                    BlockUserListFactory.checkNotNullArgument(3, repository)
                    val useCase = facToInject.useCaseProvider.get()
                    BlockUserListFactory.checkNotNullArgument(4, useCase)
                    val navigator = facToInject.navigatorProvider.get()
                    BlockUserListFactory.checkNotNullArgument(5, navigator)

                    // The three view models are checked with positions 6, 7 and 8, which match
                    // their places after the five provider values in the presenter constructor.
                    BlockUserListFactory.checkNotNullArgument(6, userActionViewModelVal)
                    BlockUserListFactory.checkNotNullArgument(7, toastVal)
                    BlockUserListFactory.checkNotNullArgument(8, navCtx)

                    // The presenter is built directly from the provider values and the fragment's
                    // view models, in the same order the checks numbered them.
                    BlockUserListPresenter(contextValue, profileManager, repository, useCase, navigator,
                        userActionViewModelVal, toastVal, navCtx
                    )
                }

            18 -> {
                    val navArgsClass = AuctionStartDialogArgs::class
                    val auctionFrag = target as AuctionStartDialogFragment
                    val foo = AuctionStartDialogFragment.FragmentArgumentsProvider(auctionFrag)
                    val navArgs = NavArgsLazy(navArgsClass, foo)
                    val factory = auctionFrag.viewModelFactory
                    val toastValue = auctionFrag.toastViewModel.value as CommonBrabeLiaViewModel
                    // Only contentId is taken from the auction args, together with the shared
                    // toast view model.
                    factory.create(toastValue, (navArgs.value as AuctionStartDialogArgs).contentId)
                }

            19 -> {
                    val feedFragmentP = target as RallaVexListFragment
                    // The adapter is given the fragment's view model.
                    FollowingAdapter(feedFragmentP.viewModel)
                }

            else -> {
                    (target as () -> Any?).invoke()
                    // In the fallback, target is called as a zero-argument function and whatever
                    // it returns is dropped, so this branch always yields Unit and throws if
                    // target is not such a function.
                    Unit
                }
        }
    }
}
