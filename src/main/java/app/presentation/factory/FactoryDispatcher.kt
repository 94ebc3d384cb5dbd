/*
 * Builds, on demand, the dependency or side effect chosen by an integer id for one host object,
 * such as a fragment, view model or activity. Each call to invoke casts the target to the type
 * tied to its id and either returns a freshly assembled value or runs a one-off action and returns
 * Unit. Branches 1, 10, 13, 16 and the fallback act and return Unit, while the rest hand back
 * objects for the caller to use. No state is kept between calls beyond the two constructor values,
 * so repeated calls repeat any side effect.
 */
package app.presentation.factory

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.benefit.BenefitItemAdapter
import app.callbacks.Callbacks
import app.comment.UiEventObserver
import app.common2.dismissAllowingStateLossSafely
import app.common2.findOrAddFragment
import app.common2.wrapDrawable
import live.viewmodel2.ErrorHandlerAdapter
import app.convert.addToDisposables
import app.disposables.DisposableUtils
import app.dispatch2.ErrorConsumer
import app.dispatch2.MappingAdapter
import app.feature.adapters.SwitchPredicateAdapter
import app.holder.ArgsHolder
import app.image.ContextHolder
import timber.log.Timber as Logger
import app.marker.SignUpBrowserBindings
import app.observers.CallbackObserver
import app.profile.callbacks.ProfileScreenDependencies
import app.profile.event.NavDestination
import app.reactive.FlatMappedMaybe
import app.reactive.SubscriberWrapper
import recording.RecordFileManager
import app.resources.ContextDrawables
import app.obsabex.ProducerReviewsArgs
import app.routing2.DialogContext
import app.routing2.SplashDependencies
import app.service.ServiceFactory
import app.shorts.repository.ShortsHistoryPagingSource
import app.shorts.repository.ShortsHistoryRepositoryImpl
import app.toast.TopToastBinder
import walkthrough.args.WalkThroughArgs
import app.walkthrough.binder.WalkThroughBinder
import auth3.AuthProviderType
import co.dalleno.common.toast.top.primary.view.CommonTopPrimaryToastFragment
import co.dalleno.common.ui.widget.streamer.notice.view.NoticeRecommendBenefitView
import co.dalleno.commons.android.ext.HideOnUserStayPauseOrPipPauseHandleFragment
import co.dalleno.media.ui.jaltetix.view.JalteTixFragment
import co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel
import co.dalleno.walk.through.ui.view.fragment.WalkThroughDialogFragment
import kotlinx.coroutines.launch
import live.grip.presentation.signin.select.view.GripLiveSignInSelectDialogFragment
import live.grip.presentation.signup.view.GripLiveSignUpBrowserFragment
import jaltetix.JalteTixDependencies
import show.grip.presentation.MainActivity
import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment
import show.grip.presentation.contents.my.MyContentsViewModel
import show.grip.presentation.editprofle.EditProfileNavDestFragment
import show.grip.presentation.filtercontrol.FilterItemViewModel
import show.grip.presentation.loginmanage.LoginManageFragment
import show.grip.presentation.producerreviews.ProducerReviewsNavDestFragment
import show.grip.presentation.settings.SettingsNavDestFragment
import show.grip.presentation.settings.guest.view.BelraVexNavDestFragment

// Produces the value selected by [id] for the given [target].
class FactoryDispatcher(private val target: Any, private val id: Int) : () -> Any? {

    /**
     * Every branch begins with an unchecked cast, so a target whose type does not match the id
     * throws ClassCastException rather than returning null.
     */
    override fun invoke(): Any? {
        // Completion callback that does nothing.
        val emptyAction = Callbacks.emptyAction
        // Any id outside 0 to 17 falls through to the last branch, which treats the target as a
        // MyContentsViewModel.
        when (id) {
            0 -> {
                val fragment = target as GripLiveSignInSelectDialogFragment
                // Binding and dismissal are passed as references and read only when the receiver
                // calls them, but the two lazy values are read here at invoke time.
                return SignInSelectDependencies(
                    fragment.requireActivity().window,
                    fragment::binding,
                    fragment::dismissAllowingStateLossSafely,
                    fragment.lazyDialogActions.value,
                    fragment.lazyDialogTheme.value,
                )
            }

            1 -> {
                val fragment = target as EditProfileNavDestFragment
                val pickedImage = fragment.imagePicker.pick()
                // The picked image flows into the fragment's crop function, and each cropped
                // result goes on to the view model's new-image handler through the success adapter
                // below.
                val croppedImage = FlatMappedMaybe(pickedImage, MappingAdapter(4, fragment::cropImage))
                val viewModel = fragment.editProfileViewModel
                val onSuccess = SwitchPredicateAdapter(10, viewModel::onNewProfileImageSelected)
                val rootLogger = Logger.Forest
                // The tag is set on the shared root logger right when each error is logged, so
                // errors from this chain are logged under this tag.
                val logError: (Throwable) -> Unit = { rootLogger.tag("EditProfileNavDestFragment").e(it) }
                val observer = SubscriberWrapper(onSuccess, ErrorConsumer(6, logError), emptyAction)
                croppedImage.subscribe(observer)
                // The observer is put into the fragment's disposables so the subscription is
                // released together with the fragment's other subscriptions.
                observer.addToDisposables(fragment.disposables)
                return Unit
            }

            2 -> {
                val fragment = target as GripLiveSignUpBrowserFragment
                // Binding is kept behind a reference, while the browser view model is read now.
                return SignUpBrowserBindings(
                    fragment::binding,
                    fragment.browserViewModel.value,
                )
            }

            3 -> {
                val fragment = target as WalkThroughDialogFragment
                // The navigation arguments are read at invoke time, so this id needs the dialog to
                // have its arguments in place already.
                return WalkThroughBinder(
                    fragment::binding,
                    fragment.viewModel.value,
                    fragment.navArgs<WalkThroughArgs>().value,
                )
            }

            4 -> {
                val fragment = target as CommonTopPrimaryToastFragment
                return TopToastBinder(fragment::binding)
            }

            5 -> {
                val fragment = target as JalteTixFragment
                return JalteTixDependencies(
                    fragment::requireContext,
                    fragment.toastViewModel.value,
                    fragment::findNavController,
                )
            }

            6 -> {
                val vm = target as FilterItemViewModel
                // The filter's icon resource is resolved against the view model's context and the
                // drawable is wrapped before being returned.
                return wrapDrawable(
                    ContextDrawables.getDrawable(vm.context, vm.filter.iconRes())
                )
            }

            7 -> {
                // The scope belongs to the view lifecycle, so coroutines started in it end when
                // the fragment's view is destroyed. Asking for it before the view exists throws.
                return (target as RenteNixFragment).viewLifecycleOwner.lifecycleScope
            }

            8 -> {
                // A new paging source is built on each call around the same repository.
                return ShortsHistoryPagingSource(target as ShortsHistoryRepositoryImpl)
            }

            9 -> {
                return (target as ArgsHolder).source().value()
            }

            10 -> {
                with(target as LoginManageFragment) {
                    val snsType = AuthProviderType.KAKAO
                    // The disconnect runs in the view model's scope under its own launch context,
                    // so this branch returns Unit before the disconnect has finished.
                    viewModel.viewModelScope
                        .launch(viewModel.launchContext) {
                            viewModel.disconnectSns(snsType)
                        }
                }
                return Unit
            }

            11 -> {
                val view = target as NoticeRecommendBenefitView
                // Item clicks from the adapter are sent on to the view's click handler.
                return BenefitItemAdapter(view::onItemClicked)
            }

            12 -> {
                // requireContext throws if the fragment is not attached, so this id is only valid
                // while the fragment has a context.
                return RecordFileManager((target as SettingsNavDestFragment).requireContext())
            }

            13 -> {
                with(target as ProfileScreenDependencies) {
                    with(liveTabViewModel) {
                        // The create-live event is logged before navigation is emitted, so the log
                        // entry comes first even if navigation acts at once.
                        gripLogger.log(LiveTabViewModel.createLiveEvent())
                    }

                    profileNavigatorViewModel
                        .destinations
                        .emit(NavDestination.CreateLive)
                }
                return Unit
            }

            14 -> {
                return ServiceFactory.create((target as BelraVexNavDestFragment).requireContext())
            }

            15 -> {
                return with(target as MainActivity) {
                    val contextHolder = ContextHolder(this)
                    // The helper fragment is looked up under a fixed tag and added only when no
                    // fragment with that tag is found.
                    val handleFragment = supportFragmentManager.findOrAddFragment(
                        "hideOnUserStayPauseOrPipPauseHandleFragment",
                        HideOnUserStayPauseOrPipPauseHandleFragment::class.java,
                    )
                    // The same lazy value is read twice and passed both to the splash dependencies
                    // and to the dialog context.
                    DialogContext(
                        SplashDependencies(
                            handleFragment,
                            splashViewModel,
                            pipLazy.value,
                        ),
                        contextHolder,
                        pipLazy.value,
                        binding,
                    )
                }
            }

            16 -> {
                with(target as UiEventObserver) {
                    // The comment is sent before the input is cleared, so the send step can still
                    // read the typed text.
                    commentActions.onSendComment()

                    // The safe call skips clearing when the field has no text object.
                    binding.invoke().commentMessage.text?.clear()
                    val commentMessage = binding.invoke().commentMessage
                    // Focus comes back after 200 milliseconds through the view's message queue,
                    // not right away.
                    commentMessage.postDelayed(
                        {
                            commentMessage.requestFocus()
                        },
                        200L
                    )
                }
                return Unit
            }

            17 -> {
                return with(target as ProducerReviewsNavDestFragment) {
                    // The user id from the navigation arguments goes in together with three view
                    // models that are read now.
                    viewModelFactory.create(
                        reviewActionViewModel.value,
                        toastViewModel.value,
                        navigatorViewModel.value,
                        navArgs<ProducerReviewsArgs>().value.userId,
                    )
                }
            }

            else -> {
                val vm = target as MyContentsViewModel
                // The value passed to refresh here is false.
                val refresh = vm.repositories.contents.refresh(false)
                // Errors from the refresh go to the view model's error handler, and completion
                // runs the empty action.
                val observer = CallbackObserver(ErrorHandlerAdapter(3, vm::handleError), emptyAction)
                refresh.subscribe(observer)
                DisposableUtils.addTo(observer, vm.disposables)
                // The observer is also stored as the refresh disposable, so the view model can
                // reach this subscription directly as well as through its shared disposables.
                vm.refreshDisposable = observer
                return Unit
            }
        }
    }
}
