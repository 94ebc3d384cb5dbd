/*
 * Bundles many zero-argument factories and actions into one function object: index picks a branch,
 * and target is cast to the type that branch expects, so a mismatched pair fails with
 * ClassCastException when invoked. Branches 0, 1, 2, 3, 5, 7, 8 and 10 build and return adapters,
 * view models or view controllers from fields of the target. Branches 4, 6, 9 and every other
 * index run a side effect and yield Unit. Branch 0 ties into ViewModelLambda, whose index-0 branch
 * handles the adapter's product clicks.
 */
package app.factory3

import actionsheet.ActionSheetState
import android.content.Intent
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.dortatia.DortaTiaNavDestFragmentArgs
import co.dalleno.shorts.ui.list.hashtag.view.fragment.HashtagShortsListFragment
import co.dalleno.shorts.ui.list.hashtag.view.fragment.HashtagShortsListFragment.BindingRefGetter
import co.dalleno.timeline.ui.timelinelist.view.fragment.TimelineListBottomSheetFragment
import briretix.BrireTixFragmentArgs
import app.fragment.FragmentAction
import fullcategory.FullCategoryViewController
import networkerror.NetworkErrorHandler
import permissionview.StreamerPermissionsViewController
import profilescreen.ProfileScreenActions
import refresh.RefreshController
import shortslist.HashtagShortsListController
import show.grip.presentation.contentplay.vod.VodFragment
import show.grip.presentation.dortatia.DortaTiaNavDestFragment
import show.grip.presentation.createreservation.FragmentArgumentsSupplier
import show.grip.presentation.briretix.BrireTixFragment
import show.grip.presentation.tagcontentsplay.ArgumentsSupplier
import show.grip.presentation.briretix.BrireTixViewModel
import show.grip.presentation.briretix.BrireTixViewModelFactory
import show.grip.presentation.main.discover.fullcategorydialog.FullCategoryDialogFragment
import show.grip.presentation.main.review.ReviewCardListFragment
import show.grip.presentation.streamer.permission.view.fragment.GripShowStreamerPermissionsFragment
import show.grip.presentation.streamer.permission.view.fragment.GripShowStreamerPermissionsFragment.ViewBindingProviderCopy
import timelinelist.TimelineListAdapter

class ScreenFactory(val target: Any?, val index: Int) : () -> Any? {
  override operator fun invoke(): Any? = when(index) {
    // The adapter gets a ViewModelLambda over the same fragment with index 0, so a later click
    // invokes onProductClick and then closes the fragment.
    0 -> TimelineListAdapter(ViewModelLambda(target as TimelineListBottomSheetFragment, 0))
    1 -> (target as DortaTiaNavDestFragment).let { fragment ->
      val factory = fragment.editRenteNixViewModelFactory
      val argB = fragment.modifyClip
      val argC = fragment.getClip
      val argE = fragment.loadClip
      val argF = fragment.commonBrabeLiaViewModel
      val argG = fragment.editRenteNixNavigatorViewModel
      val argH = fragment.profileSharedViewModel
      // Reading value resolves the navigation arguments from the fragment at this point; only
      // clipId is used, as the factory's last argument.
      val instance = NavArgsLazy(DortaTiaNavDestFragmentArgs::class, FragmentArgumentsSupplier(fragment)).value
      factory.create(argB, argC, argE, argF, argG, argH, instance.clipId)
    }
    2 -> (target as BrireTixFragment).let { fragment ->
      val navArgs = NavArgsLazy(BrireTixFragmentArgs::class, ArgumentsSupplier(fragment))
      val factory = fragment.viewModelFactory
      val argB = fragment.commonBrabeLiaViewModel
      val argC = fragment.brireTixNavigatorViewModel
      val argD = fragment.mainSharedViewModel
      // Navigation arguments are resolved before any provider is called, so snsType and snsToken
      // are ready for the checks below.
      val confirm = navArgs.value
      // Same checks as the generated factory: every argument except the last must be non-null.
      val application = factory.applicationProvider.get()
      // Check numbers follow constructor positions: the 16 providers take 1 to 16, the three
      // fragment view models 17 to 19, and the two navigation values 20 and 21.
      BrireTixViewModelFactory.checkNotNull(1, application)
      val snsSignIn = factory.snsSignInProvider.get()
      BrireTixViewModelFactory.checkNotNull(2, snsSignIn)
      val authRepository = factory.authRepositoryProvider.get()
      BrireTixViewModelFactory.checkNotNull(3, authRepository)
      val accountRepository = factory.accountRepositoryProvider.get()
      BrireTixViewModelFactory.checkNotNull(4, accountRepository)
      val emailRepository = factory.emailRepositoryProvider.get()
      BrireTixViewModelFactory.checkNotNull(5, emailRepository)
      val connectSns = factory.connectSnsProvider.get()
      BrireTixViewModelFactory.checkNotNull(6, connectSns)
      val userPreferences = factory.userPreferencesProvider.get()
      BrireTixViewModelFactory.checkNotNull(7, userPreferences)
      val deviceInfo = factory.deviceInfoProvider.get()
      BrireTixViewModelFactory.checkNotNull(8, deviceInfo)
      val signInNavigator = factory.signInNavigatorProvider.get()
      BrireTixViewModelFactory.checkNotNull(9, signInNavigator)
      val errorHandler = factory.errorHandlerProvider.get()
      BrireTixViewModelFactory.checkNotNull(10, errorHandler)
      val logger = factory.loggerProvider.get()
      BrireTixViewModelFactory.checkNotNull(11, logger)
      val pushToken = factory.pushTokenProvider.get()
      BrireTixViewModelFactory.checkNotNull(12, pushToken)
      val memberRepository = factory.memberRepositoryProvider.get()
      BrireTixViewModelFactory.checkNotNull(13, memberRepository)
      val resources = factory.resourcesProvider.get()
      BrireTixViewModelFactory.checkNotNull(14, resources)
      val analytics = factory.analyticsProvider.get()
      BrireTixViewModelFactory.checkNotNull(15, analytics)
      val eventTracker = factory.eventTrackerProvider.get()
      BrireTixViewModelFactory.checkNotNull(16, eventTracker)
      BrireTixViewModelFactory.checkNotNull(17, argB)
      BrireTixViewModelFactory.checkNotNull(18, argC)
      BrireTixViewModelFactory.checkNotNull(19, argD)
      val snsType = confirm.snsType
      BrireTixViewModelFactory.checkNotNull(20, snsType)
      val snsToken = confirm.snsToken
      BrireTixViewModelFactory.checkNotNull(21, snsToken)
      BrireTixViewModel(application, snsSignIn, authRepository, accountRepository, emailRepository, connectSns, userPreferences, deviceInfo, signInNavigator, errorHandler, logger, pushToken, memberRepository, resources, analytics, eventTracker, argB, argC, argD, snsType, snsToken, confirm.email)
    }
    // The controller receives a reference object naming requireDataBinding on the fragment instead
    // of a binding value, together with the two permission view models.
    3 -> (target as GripShowStreamerPermissionsFragment).let { fragment ->
      StreamerPermissionsViewController(ViewBindingProviderCopy(0, fragment, GripShowStreamerPermissionsFragment::class.java, "requireDataBinding", "requireDataBinding()Landroidx/viewbinding/ViewBinding;", 0), fragment.streamerPermissionsViewModel, fragment.permissionRequestViewModel)
    }
    // Opens the system Wi-Fi settings screen from the handler's context; the Intent carries no
    // extras, and startActivity's Unit is the result.
    4 -> (target as NetworkErrorHandler).context.startActivity(Intent("android.settings.WIFI_SETTINGS"))
    // Creates the content-action view model with the fragment's toast view model as its only
    // argument.
    5 -> (target as ReviewCardListFragment).let { fragment ->
      fragment.contentActionViewModelFactory.create(fragment.commonBrabeLiaViewModel)
    }
    // Opens the profile only when profileState() is non-null and carries a non-null profile;
    // otherwise nothing happens and Unit is still returned.
    6 -> (target as ProfileScreenActions).let { actions ->
      actions.profileViewModel.profileState()?.let { item ->
        item.profile?.let {
          actions.navigator.openProfile(it.id)
        }
      }
      Unit
    }
    7 -> (target as VodFragment).let { fragment ->
      fragment.userActionViewModelFactory.create(fragment.signInResultSharedViewModel, fragment.commonBrabeLiaViewModel, fragment.userActionResultSharedViewModel)
    }
    // As in branch 3, the binding is passed as a reference naming getBinding, while the fragment's
    // dialog is passed as it is at the time of this call.
    8 -> (target as FullCategoryDialogFragment).let { fragment ->
      FullCategoryViewController(FullCategoryDialogFragment.BindingGetter(fragment, FullCategoryDialogFragment::class.java, "binding", "getBinding()Landroidx/viewbinding/ViewBinding;", 0), fragment.dialog, fragment.discoverSharedViewModel, fragment.fullCategoryViewModel)
    }
    // The result of refresh() is discarded and Unit returned.
    9 -> {
      (target as RefreshController).refresh()
      Unit
    }
    // fragment::findNavController is a bound reference, so the controller looks up the nav
    // controller whenever it calls it rather than receiving one now.
    10 -> (target as HashtagShortsListFragment).let { fragment ->
      HashtagShortsListController(fragment.hashtagSharedViewModel, BindingRefGetter(fragment, HashtagShortsListFragment::class.java, "binding", "getBinding()Lco/dalleno/shorts/ui/databinding/HashtagShortsListFragmentBinding;", 0), fragment::findNavController, fragment.viewModel, fragment.playerPool, fragment.errorMessageConverter, fragment.commonBrabeLiaViewModel, FragmentAction(fragment, 13))
    }
    else -> {
      (target as ActionSheetState).onDismiss.invoke()
      // Every index not matched above, including negative ones, ends here after the sheet's
      // onDismiss has run.
      Unit
    }
  }
}
