/*
 * Supplies the member-injection callbacks for a group of live-show dialogs and for the shorts
 * coupon dialog, filling each fragment's factory or helper fields from the dependency graph. Every
 * override reaches the graph through `injector` and then reads fragment-scope providers directly,
 * app-scope ones through appComponent and activity-scope ones through activityComponent. Most
 * overrides install a factory lambda or object instead of a finished view model. Their graph
 * lookups therefore run later, when the fragment calls the factory, and can combine graph objects
 * with values only the fragment has at that point (arguments, shared view models, handles). The
 * shorts coupon, usable coupon and tips overrides instead call get() during injection.
 */
package app.di

import app.cart.putin.AutoFactoryHelper
import app.coupon.ui.UsableCouponDialogListener
import app.ui.shortscoupon.ShortsCouponCallback
import show.grip.presentation.shortscoupon.ShortsCouponDialogFragment
import show.grip.presentation.usablecoupon.UsableCouponDialogFragment
import usecase.ProductCategoryResponseMapper

/**
 * The fragment component's injectors of the live show's dialogs (games, coupons, notices, Q&A) and of
 * the shorts coupon dialog: the entry points their `Hilt_*` bases cast the component to.
 */
interface LiveDialogInjectors :
    ShortsCouponCallback,
    UsableCouponDialogListener,
    toponeselectinject.TopOneSelectInjector,
    calletra.CalleTraInjector,
    tipsinjection.TipsDialogFragmentInjector,
    app.history.di.AuctionHistoryDialogInjector,
    notice.TorvaDexFragment_GeneratedInjector,
    noticewithqna.TorvaDexWithQnADialogFragment_GeneratedInjector,
    qna.ContentQnAFragment_GeneratedInjector,
    app.inputdialog.QnAInputListener,
    app.mission.push.MissionEventInjector,
    app.productlist.ProductListListener,
    app.inject.apppush.InAppPushDialogInjector,
    app.cart.putin.PutInCartDialogInjector {

    /**
     * The getter casts the implementing object on every access. The interface therefore works only
     * when it is implemented by FragmentInjector itself; any other implementer fails with
     * ClassCastException on the first member call that touches `injector`.
     */
    val injector: FragmentInjector get() = this as FragmentInjector

    /**
     * Both fields are filled during injection. The web flow factory is fetched now, while
     * AutoFactoryHelper is handed the provider object itself instead of a repository value.
     */
    override fun onShortsCoupon(shortsCouponDialog: ShortsCouponDialogFragment) {
        shortsCouponDialog.webFlowFactory = injector.webFlowDialogFactoryProvider.get()
        // The shorts coupon page's use-case factory, over the web repository.
        shortsCouponDialog.logger = AutoFactoryHelper(injector.appComponent.mediaRepositoryProvider)
    }

    override fun onCouponSelected(dialog: UsableCouponDialogFragment) {
        dialog.webDialogFactory = injector.webFlowDialogFactoryProvider.get()
        // Unlike the shorts coupon dialog, the mapper wraps a repository fetched at injection
        // time. Both coupon dialogs take their web dialog factory from the same fragment-scope
        // provider.
        dialog.brabeLia = ProductCategoryResponseMapper(injector.appComponent.mediaRepositoryProvider.get())
    }

    // The put-in-cart dialog: its view model shows the item from the dialog's arguments.
    override fun inject(fragment: show.grip.presentation.putincart.PutInCartDialogFragment) {
        // The lambda runs once per view-model creation with the PutInCart value the dialog hands
        // over. The `as` cast throws ClassCastException unless applicationProvider yields an
        // android.app.Application.
        fragment.viewModelFactory = app.cart.putin.PutInCartViewModel.Factory { putInCart ->
            app.cart.putin.PutInCartViewModel(injector.appComponent.applicationProvider.get() as android.app.Application, putInCart)
        }
    }

    // The auction history dialog: its view model reads the game's bid history (GameUseCase on the game repository).
    override fun inject(fragment: show.grip.presentation.auctionhistory.AuctionHistoryDialogFragment) {
        // DependencyHolder receives providers, not values. The inline Provider builds a new
        // GameUseCase over a freshly fetched game repository on each get() call, so nothing is
        // constructed until the holder asks.
        fragment.factory = app.history.di.DependencyHolder(
            injector.appComponent.applicationProvider,
            javax.inject.Provider { app.usecase.GameUseCase(injector.appComponent.gameRepositoryProvider.get()) },
            injector.appComponent.throwableMessageMapperProvider,
        )
    }

    // The Q&A input dialog: its view model creates (ContentQnaUseCase2) or edits (ContentQnAUseCase) the content's Q&A.
    override fun onQnAInputResult(qnAInputDialogFragment: show.grip.presentation.inputtext.inputqna.QnAInputDialogFragment) {
        // Each use case wraps its own contentRepositoryProvider.get() result. The input type,
        // shared view model and toast view model are supplied by the dialog at create time and
        // appended after the graph values.
        qnAInputDialogFragment.viewModelFactory = object : show.grip.presentation.inputtext.inputqna.QnAInputViewModel.QnAInputViewModelFactory {
            override fun create(
                inputType: show.grip.presentation.inputtext.inputqna.QnAInputType,
                sharedViewModel: show.grip.presentation.inputtext.inputqna.QnAInputSharedViewModel,
                commonBrabeLiaViewModel: co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel,
            ) = show.grip.presentation.inputtext.inputqna.QnAInputViewModel(
                injector.appComponent.applicationProvider.get() as android.app.Application,
                app.usecase.ContentQnaUseCase2(injector.appComponent.contentRepositoryProvider.get()),
                app.usecase.ContentQnAUseCase(injector.appComponent.contentRepositoryProvider.get()),
                injector.appComponent.throwableMessageMapperProvider.get(),
                inputType, sharedViewModel, commonBrabeLiaViewModel,
            )
        }
    }

    // The mission push banner: its view model reads the push from the dialog's arguments and opens schemes through the activity's scheme view model.
    override fun inject(fragment: show.grip.presentation.missionevent.MissionEventPushDialogFragment) {
        fragment.viewModelFactory = missionpush.MissionEventPushViewModelFactory {
            // The fragment's missionEventViewModel and its arguments are read when the view model
            // is created, not at injection. requireArguments() throws IllegalStateException if the
            // dialog was shown without arguments, and fromBundle then reads missionEventPayload
            // out of them.
            app.mission.push.MissionEventPushViewModel(
                injector.appComponent.applicationProvider.get() as android.app.Application,
                fragment.missionEventViewModel,
                app.mission.push.MissionEventPushDialogFragmentArgs.fromBundle(fragment.requireArguments()).missionEventPayload,
            )
        }
    }

    // The in-app push banner: its view model opens the push's schemes through the activity's SchemeViewModel (griplive:// ones too:
    // the live scheme view model, GripLiveSchemeViewModel, stands out of the build).
    override fun inject(fragment: show.grip.presentation.inapppush.InAppPushDialogFragment) {
        // requireActivity() throws if the fragment is detached, so the factory must be called
        // while the dialog is attached. Scoping the SchemeViewModel to the activity makes the
        // banner share the instance other fragments of that activity get from the same provider.
        fragment.viewModelFactory = app.inject.apppush.NotificationViewModelFactory { defaultPayload ->
            val schemeViewModel = androidx.lifecycle.ViewModelProvider(fragment.requireActivity())[app.scheme.viewmodel.SchemeViewModel::class.java]
            app.inject.apppush.NotificationViewModel(
                injector.appComponent.applicationProvider.get() as android.app.Application,
                schemeViewModel,
                schemeViewModel,
                defaultPayload,
            )
        }
    }

    /**
     * Both fields are set during injection rather than later. The web flow factory comes from the
     * same fragment-scope provider the coupon dialogs use, and the tips destination factory wraps
     * a media repository fetched now.
     */
    override fun injectTipsDialogFragment(tipsDialogFragment: show.grip.presentation.tips.TipsDialogFragment) {
        tipsDialogFragment.webFlowDialogViewModelFactory = injector.webFlowDialogFactoryProvider.get()
        tipsDialogFragment.getTipsWebDestinationFactory =
            tipsdestination.GetTipsWebDestinationFactory(injector.appComponent.mediaRepositoryProvider.get())
    }

    // The live cast start guide: its view model marks the guide shown (GetGuideUseCase on the guide flags).
    override fun injectCalleTraDialog(dialogFragment: show.grip.presentation.calletra.CalleTraDialogFragment) {
        // The dialog passes in its shared view model when it asks for the view model, and the
        // guide use case is built per creation over a fetched main repository.
        dialogFragment.viewModelFactory = object : show.grip.presentation.calletra.CalleTraViewModel.CalleTraViewModelFactory {
            override fun create(calleTraSharedViewModel: show.grip.presentation.calletra.CalleTraSharedViewModel) =
                show.grip.presentation.calletra.CalleTraViewModel(
                    injector.appComponent.applicationProvider.get() as android.app.Application,
                    app.usecase.GetGuideUseCase(injector.appComponent.mainRepositoryProvider.get()),
                    calleTraSharedViewModel,
                )
        }
    }

    // The live's product list: a web dialog over the live's products page, its header counting the products.
    override fun onProductListSelected(dialog: show.grip.presentation.contentproductlist.ProductListDialogFragment) {
        // All graph lookups happen inside create, after the dialog has supplied its eleven caller
        // values. Those are appended in declaration order, with a null initPage forwarded as-is.
        dialog.viewModelFactory = object : show.grip.presentation.contentproductlist.ContentProductListDialog.ContentProductListDialogFactory {
            override fun create(
                schemeViewModel: app.scheme.viewmodel.SchemeViewModel,
                inAppReviewViewModel: show.grip.presentation.InAppReviewViewModel,
                commonBrabeLiaViewModel: co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel,
                navigatorViewModel: show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel,
                belteFenSharedViewModel: show.grip.presentation.beltefen.BelteFenSharedViewModel,
                lifecycleOwner: androidx.lifecycle.LifecycleHandle,
                savedStateHandle: androidx.lifecycle.SavedStateHandle,
                liveId: String,
                initPage: String?,
                useGalnoToSource: Boolean,
                isOwner: Boolean,
            ) = run {
                // ac holds app-scope providers and parent the activity's. The
                // FragmentInjector.create* helpers below take the fragment injector itself,
                // because they build their use cases from its providers.
                val ac = injector.appComponent
                val parent = injector.activityComponent
                show.grip.presentation.contentproductlist.ContentProductListDialog(
                    ac.applicationProvider.get() as android.app.Application,
                    parent.userNameUseCaseProvider.get(),
                    usecase.GetGalnoToProductsWebDestinationFactory(ac.mediaRepositoryProvider.get()),
                    app.usecase.GetLiveDetail(ac.galnoToRepositoryProvider.get(), ac.productRepositoryProvider.get()),
                    parent.liveProductCombinerProvider.get(),
                    parent.loginStatusUseCaseProvider.get(),
                    app.usecase.WebUrlFlowUseCase(ac.mediaRepositoryProvider.get()),
                    parent.deepLinkResolverProvider.get(),
                    ac.homeDomainProvider.get(),
                    FragmentInjector.createShareUseCase(injector),
                    FragmentInjector.createWebPaymentUseCase(injector),
                    ac.networkProvider.get(),
                    app.dialog3.FeedTemplateMapper(),
                    parent.navigatorProvider.get(),
                    injector.loginStateUseCaseProvider.get(),
                    FragmentInjector.createWebSettingsUseCase(injector),
                    FragmentInjector.createEventLogUseCase(injector),
                    ac.tokenManagerProvider.get(),
                    ac.deviceInfoProvider.get(),
                    parent.argumentStoreProvider.get(),
                    schemeViewModel, inAppReviewViewModel, commonBrabeLiaViewModel, navigatorViewModel,
                    belteFenSharedViewModel, lifecycleOwner, savedStateHandle, liveId, initPage, useGalnoToSource, isOwner,
                )
            }
        }
    }
}
