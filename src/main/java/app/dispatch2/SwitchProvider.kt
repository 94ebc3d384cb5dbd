/*
 * Acts as a function object that, on each call, casts source to the type that index selects and
 * then either builds an object wired from that source's members or runs a single action and
 * returns Unit. The build branches hand the new object bound references (source::binding,
 * source::onOpenExternalUrl) and lazy values resolved at call time. Index 0 pulls every
 * CustomerServiceViewModel dependency from its factory's providers and checks each for null by
 * constructor position. Index 8 reads ModifyEmailArgs through a fromBundle method looked up by
 * reflection and kept in the shared MethodCache. Nothing is cached between calls except that
 * method, so every invoke creates fresh objects or repeats its action.
 */
package app.dispatch2

import androidx.activity.result.PickVisualMediaRequest
import args.ArgsHolder
import app.ui.binding5.SlidingPanelBinding
import app.notification.live.BottomSheetHost
import app.notification.live.FragmentBinding
import app.presentation.browser.BrowserPageBinder
import co.dalleno.feed.ui.live.fragment.PopularContentListFragment
import co.dalleno.shorts.ui.listplay.feed.fragment.FeedShortsListPlayFragment
import co.dalleno.story.ui.create.CreateStoryFragment
import app.common2.removeOnPauseActivityFragmentManager
import contract.picker.PickerMediaType
import app.dialog.binding.DialogHost
import live.grip.presentation.main.browser.view.fragment.GripLiveMainBrowserFragment
import app.presentation.login.ModifyEmailArgs
import media.transform.MediaTransformDependencies
import app.nav.args2.MethodCache
import app.view.click.PopularContentListController
import shorts.ui2.TagShortsPagerBinder
import show.grip.presentation.agreeterms.VelroToDialogFragment
import show.grip.presentation.customerservice.CustomerServiceNavDestFragment
import show.grip.presentation.customerservice.CustomerServiceViewModel
import show.grip.presentation.customerservice.CustomerServiceViewModelFactory
import show.grip.presentation.emailauth.EmailAuthViewModel
import show.grip.presentation.modifyemail.ModifyEmailFragment
import story.CreateStoryDelegate
import timemachine.actions.ViewModelHolder

/**
 * Runs one of several small factory or action bodies, chosen by [index], against [source].
 */
class SwitchProvider(
    @JvmField val source: Any,
    @JvmField val index: Int
) : () -> Any? {

    /**
     * Any index outside 0 to 10, negatives included, runs the else branch. If source is not the
     * type a branch casts to, the call throws ClassCastException before any work is done.
     */
    override fun invoke(): Any? = when (index) {
        0 -> {
            val source = source as CustomerServiceNavDestFragment
            val bindingFactory = source.customerServiceViewModelFactory

            // The lazy brabeLiaViewModel is resolved here, before any provider runs.
            val brabeLiaViewModel = source.brabeLiaViewModel.value
            val navigatorViewModel = source.navigatorViewModel

            // Each provider's get() runs once per invoke. The number passed to
            // requireNonNullArgument is the parameter's position in the CustomerServiceViewModel
            // constructor below, from 1 for applicationContext to 11 for navigatorViewModel.
            val applicationContext = bindingFactory.applicationProvider.get()
            CustomerServiceViewModelFactory.requireNonNullArgument(1, applicationContext)

            val customerServiceInputData = bindingFactory.customerServiceInputDataProvider.get()
            CustomerServiceViewModelFactory.requireNonNullArgument(2, customerServiceInputData)

            val verificationLinkBaseUrlProvider = bindingFactory.verificationLinkProvider.get()
            CustomerServiceViewModelFactory.requireNonNullArgument(3, verificationLinkBaseUrlProvider)

            val throwableMessageResolver = bindingFactory.throwableMessageResolverProvider.get()
            CustomerServiceViewModelFactory.requireNonNullArgument(4, throwableMessageResolver)

            val customerServiceInputValidRuleUseCase =
                bindingFactory.customerServiceInputValidRuleUseCaseProvider.get()
            CustomerServiceViewModelFactory.requireNonNullArgument(5, customerServiceInputValidRuleUseCase)

            val customerServiceIsBasicPostValidRuleUseCase =
                bindingFactory.customerServiceIsBasicPostValidRuleUseCaseProvider.get()
            CustomerServiceViewModelFactory.requireNonNullArgument(6, customerServiceIsBasicPostValidRuleUseCase)

            val customerServiceMediaMakeStatusFlowUseCase =
                bindingFactory.customerServiceMediaMakeStatusFlowUseCaseProvider.get()
            CustomerServiceViewModelFactory.requireNonNullArgument(7, customerServiceMediaMakeStatusFlowUseCase)

            val getHasLoginState = bindingFactory.getHasLoginStateProvider.get()
            CustomerServiceViewModelFactory.requireNonNullArgument(8, getHasLoginState)

            val customerServiceFacebookGroupUrlUseCase =
                bindingFactory.customerServiceFacebookGroupUrlUseCaseProvider.get()
            CustomerServiceViewModelFactory.requireNonNullArgument(9, customerServiceFacebookGroupUrlUseCase)

            // These two values were taken from the fragment first but are checked last, so that
            // every check keeps constructor order.
            CustomerServiceViewModelFactory.requireNonNullArgument(10, brabeLiaViewModel)
            CustomerServiceViewModelFactory.requireNonNullArgument(11, navigatorViewModel)

            CustomerServiceViewModel(
                applicationContext,
                customerServiceInputData,
                verificationLinkBaseUrlProvider,
                throwableMessageResolver,
                customerServiceInputValidRuleUseCase,
                customerServiceIsBasicPostValidRuleUseCase,
                customerServiceMediaMakeStatusFlowUseCase,
                getHasLoginState,
                customerServiceFacebookGroupUrlUseCase,
                brabeLiaViewModel,
                navigatorViewModel
            )
        }

        1 -> {
            val source = source as PopularContentListFragment

            // This is a bound property reference, so the controller reads binding whenever it
            // calls it rather than keeping the value from this moment.
            val bindingAccessor = source::binding
            // Reading value resolves the lazy now, during invoke, rather than deferring it to the
            // controller.
            val controllerAdapterLazy = source.contentAdapterProvider.value
            val viewModel = source.viewModel

            PopularContentListController(
                bindingAccessor,
                controllerAdapterLazy,
                viewModel
            )
        }

        // The picker is limited to PickerMediaType; invoke yields whatever launch returns.
        2 -> (source as MediaTransformDependencies).mediaPickerLauncher.launch(
            PickVisualMediaRequest(PickerMediaType)
        )
        // Here source is itself a function, called anew on every invoke; its result must be a
        // SlidingPanelBinding, and only the nested reservationViewBinding is returned.
        3 -> (source as Function0<*>).invoke().let { provider ->
            (provider as SlidingPanelBinding).guideBinding.reservationViewBinding
        }
        // The run block uses state as its receiver, so fragmentManager is read from state. A new
        // dialog fragment is created on every call.
        4 -> (source as ArgsHolder).state.run {
            VelroToDialogFragment().u(fragmentManager, null)
            // This explicit Unit makes the branch yield Unit, whatever u returns.
            Unit
        }

        5 -> {
            val source = source as FeedShortsListPlayFragment
            // The binder gets a bound reference to binding, not a binding object.
            TagShortsPagerBinder(source::binding)
        }

        6 -> {
            val source = source as GripLiveMainBrowserFragment
            val bindingReference = source::binding

            val navController = source.navControllerHolder.value
            // The method reference is bound to this fragment, so the browser binder calls back
            // into this fragment.
            val navigateToCustomerServiceEventReceiverInMainActivity = source::onOpenExternalUrl

            BrowserPageBinder(
                bindingReference,
                navController,
                navigateToCustomerServiceEventReceiverInMainActivity,
            )
        }

        7 -> {
            val source = source as BottomSheetHost
            // The activity is read twice: once for its support fragment manager and once as the
            // argument to removeOnPauseActivityFragmentManager.
            FragmentBinding(
                source.activity.supportFragmentManager,
                removeOnPauseActivityFragmentManager(source.activity),
                source.notificationHelper
            )
        }

        8 -> {
            val source = source as ModifyEmailFragment
            val navArgsClass = ModifyEmailArgs::class
            val arguments = ModifyEmailFragment.FragmentArgumentsProvider(source)
            val emailAuthFactory = source.emailAuthViewModelFactory
            val emailAuthDocumentUseCase = source.modifyEmail
            // Each of these three .value reads resolves its lazy before the args are read below.
            val showSingleToast = source.brabeLiaViewModel.value
            val postEmotionViewModel = source.navigatorViewModel.value
            val simpleUserViewModel = source.sharedViewModel.value
            val command = EmailAuthViewModel.EmailAuthMode.MODIFY
            // Builds the navigation arguments through the cached static fromBundle method.
            val args = arguments.invoke().let { methodParameterValue ->
                val method = MethodCache.methodCache[navArgsClass] ?: navArgsClass.java.getMethod(
                    "fromBundle",
                    *MethodCache.bundleParamTypes
                ).also { method -> MethodCache.methodCache[navArgsClass] = method }
                // fromBundle is static, so the receiver is null. If getMethod finds no such method
                // it throws on the first call and nothing is cached; after one success, later
                // calls reuse the cached method.
                method.invoke(null, methodParameterValue) as ModifyEmailArgs
            }

            // Only the email field of the parsed args reaches the factory; the mode is always
            // MODIFY and the last argument is always null.
            emailAuthFactory.create(
                emailAuthDocumentUseCase,
                showSingleToast,
                postEmotionViewModel,
                simpleUserViewModel,
                command,
                args.email,
                null
            )
        }

        9 -> {
            (source as DialogHost).dialogEventReceiver.receive()
            // Returning Unit makes the branch's result Unit, whatever receive returns.
            Unit
        }
        10 -> {
            val source = source as CreateStoryFragment
            val bindingAccessor = source::binding
            // Resolves the adapter lazy here, as branch 1 does, before the delegate is built.
            val controllerAdapterLazy = source.uiStateAdapterLazy.value
            val viewModel = source.viewModel
            // This lazy is also resolved now and passed as the delegate's fourth argument.
            val preventDoubleClick = source.brabeLiaViewModel.value

            CreateStoryDelegate(
                bindingAccessor,
                controllerAdapterLazy,
                viewModel,
                preventDoubleClick
            )
        }

        else -> {
            (source as ViewModelHolder).viewModel.sendEvent("body", "play.fastFoward")
            // The event is sent with the two fixed strings on every call, and the explicit Unit
            // keeps sendEvent's result out of invoke's return.
            Unit
        }
    }
}
