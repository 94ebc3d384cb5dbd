/*
 * Routes one call to one of 29 numbered bodies picked by `arity`, plus a fallback for any other
 * value. Each body casts the shared `capture` and the incoming `arg` to the types it expects. Most
 * bodies push a value into a view model stream or LiveData, show or dismiss a dialog, or navigate,
 * and then return Unit. Bodies 8, 13, 22, 23 and 24 return a computed value instead. If `arity`
 * does not match the runtime type of `capture` or `arg`, the first cast throws ClassCastException.
 * Body 8 hands its per-item formatting to FunctionAdapter2, whose arity 6 branch expects a String
 * back.
 */
package app.dispatch8

import adapters.RxFunctionAdapter
import android.app.Dialog
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.util.BooleanUtils
import calvarix.UiViewInitiator
import co.dalleno.booster.ui.history.view.RaldaNixDialogFragment
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.share.ui.fragment.ShareDialogFragment
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import common.BoosterHistoryArgs
import app.adapter.DialogFactory
import dialog.ConfirmDialogBuilder
import app.handlers.ResourceIdSupplier
import app.main.navigation.ContentActionViewModel
import dialogs.DialogShower
import dialogs.DialogTextLambdas
import discover2.DiscoverBannerPager
import app.dispatch4.FragmentFactoryLambda
import app.nav.history.MyHistoryNavDestFragmentArgs
import imagecrop.ImageCropper
import java.util.Optional
import chat.factory.GripLiveLaunchRepository
import live.grip.data.launch.model.response.GripLiveLaunchResponse
import app.discover.handlers.LiveChatViewModel
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.search.MyHistoryNavAction
import navigation.NavigationHelper
import app.rentenix.viewmodel.RenteNixViewModel
import app.dispatch2.ActionLambda
import app.dispatch2.PredicateFunction
import app.convert.getOrNull
import optionals.toObservable
import app.product.options.ProductOptionsDialogFragmentArgs
import live.viewmodel2.PredicateAdapter
import app.model7.ActivatedProduct
import app.model7.ProductEntry
import app.torvadex.AnswerActionFunction
import app.torvadex.QnAActionLambda
import app.torvadex.ResourceIdProvider
import profile.edit.dialog.ResourceSupplier
import share.args.ShareDialogFragmentArgs
import show.grip.domain.model.ButtonType
import show.grip.domain.model.ContentQnA
import show.grip.domain.model.ReportType
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.ReviewEntry
import show.grip.presentation.activity.NoticeListFragment
import show.grip.presentation.contentnoticewithqna.qna.ContentQnAFragment
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplayproducts.FeedProductListAndCartDialogFragment
import show.grip.presentation.editvod.EditVodNavDestFragment
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel
import show.grip.presentation.inputtext.inputqna.QnAInputDialogFragment
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.productoptions.ProductOptionsDialogFragment
import show.grip.presentation.productwish.ProductWishViewModel
import show.grip.presentation.report.TextReportDialogFragment
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.reviewhistory.ReviewHistoryViewModel
import show.grip.presentation.search.SearchNavDestFragment
import show.grip.presentation.search.result.product.SearchProductFragment
import show.grip.presentation.shared.view.LiveCouponView
import show.grip.presentation.shared.view.TimeDealTimerView
import show.grip.presentation.unfollowdialog.UnfollowDialogViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import timerlambdas.TimerLambdas
import app.common2.EventUtils
import uiutil.FragmentManagers
import app.common2.dismissSafely
import app.usecase.WebUrlFlowUseCase
import viewlambdas.ViewLambdas

// Several lambda bodies in one class: `arity` selects the body,
// `capture` is the value the selected lambda captured.
class ActionDispatcher(
    val capture: Any?,
    val arity: Int,
) : (Any?) -> Any? {

    /**
     * Generic casts such as Optional<ProductEntry> are erased at runtime, so only the outer class
     * is checked here; a wrong element type surfaces later, when the value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (arity) {
        0 -> {
            // The cast only checks that arg is Unit or null; the value itself is never used.
            arg as Unit?
            (capture as GameAndChatInputViewModel).inputActionEvent.onNext(true)
            Unit
        }
        1 -> {
            // Both Pair components are cast before anything is built, so a Pair carrying other
            // types fails before a dialog exists.
            val pair = arg as Pair<*, *>
            val question = pair.first as ContentQnA
            val answer = pair.second as ContentQnA.Answer
            val fragment = capture as ContentQnAFragment
            // Both menu items get the same fragment, question and answer plus the constant 0. The
            // labels come from the fragment's string resources, so the fragment must be attached
            // for getString to succeed.
            val selector = DialogFactory.create(SelectorDialogFragment.Companion)
            val firstActionLabel = fragment.getString(2132017807)
            selector.addItem(firstActionLabel, AnswerActionFunction(fragment, question, answer, 0))
            val secondActionLabel = fragment.getString(2132017796)
            selector.addItem(secondActionLabel, QnAActionLambda(fragment, question, answer, 0))
            selector.show(FragmentManagers.of(fragment), null)
            Unit
        }
        2 -> {
            (capture as QnAInputDialogFragment).dismissSafely()
            Unit
        }
        3 -> {
            arg as View
            (capture as UiViewInitiator).listener.onActionClick()
            Unit
        }
        4 -> {
            // The incoming Optional is only class-checked here; its element type is not verified.
            val optional = arg as Optional<ProductEntry>
            val viewModel = capture as LiveChatViewModel
            val storeFirstPurchase: Boolean? =
                viewModel.selectedProduct.value?.getOrNull()?.productType?.isStoreFirstPurchase
            // The current selection's isStoreFirstPurchase flag is null when there is no selection
            // or any link in the chain is null. It passes through BooleanUtils.orFalse, and the
            // new optional is forwarded only when that result is false. For example, if the
            // current product's type has the flag true, the incoming selection is dropped and the
            // old one stays.
            if (!BooleanUtils.orFalse(storeFirstPurchase)) {
                viewModel.selectedProduct.onNext(optional)
            }
            Unit
        }
        5 -> {
            val text = arg as CharSequence
            (capture as JoinViewModel).inputText.postValue(text.toString())
            Unit
        }
        6 -> {
            val product = arg as ActivatedProduct
            (capture as ProductWishViewModel).wishItems.postValue(product.items)
            Unit
        }
        7 -> {
            arg as My.c_2?
            // reading the static field initializes the view class
            LiveCouponView.classMarker
            (capture as Dialog).show()
            Unit
        }
        8 -> {
            val optional = arg as Optional<*>
            // reading the static field initializes the view class
            TimeDealTimerView.classMarker
            val source = optional.toObservable()
            val repeatHandler = StaticLambdas(2)
            // repeatWhen resubscribes to the source as the handler wrapped in RxFunctionAdapter
            // (selector 7) directs. takeUntil then completes the stream after the first item for
            // which the wrapped predicate returns true.
            val repeated = source.repeatWhen(RxFunctionAdapter(7, repeatHandler))
            val stopCondition = TimerLambdas(3)
            val limited = repeated.takeUntil(PredicateAdapter(9, stopCondition))
            val view = capture as TimeDealTimerView
            val formatter = ViewLambdas(view, 6)
            // Each item is formatted by the view's lambda through FunctionAdapter2's apply branch
            // 6, which casts the result to String. If the stream completes empty, the resource
            // string is emitted instead; that string is looked up now, while the chain is built.
            // The observable is returned unsubscribed, so nothing runs until the caller
            // subscribes.
            limited.map(FunctionAdapter2(6, formatter))
                .defaultIfEmpty(view.context.getString(2132018413))
        }
        9 -> {
            V3.b_2.a(capture as EditVodNavDestFragment).r()
            Unit
        }
        10 -> {
            val pair = arg as Pair<*, *>
            val reportType = pair.first as ReportType
            val text = pair.second as String
            val fragment = capture as TextReportDialogFragment
            // onSubmit is nullable, so with no callback set the report is dropped. The dialog is
            // still dismissed, and the callback runs before dismissSafely is called.
            fragment.onSubmit?.invoke(reportType, text)
            fragment.dismissSafely()
            Unit
        }
        11 -> {
            val args = arg as BoosterHistoryArgs
            // The args pass straight to the dialog factory, and the dialog is shown with a null
            // tag on the manager that FragmentManagers.of returns for the live fragment.
            RaldaNixDialogFragment.Factory.newInstance(args)
                .showDialog(FragmentManagers.of(capture as LiveFragment), null)
            Unit
        }
        12 -> {
            val response = arg as GripLiveLaunchResponse
            val rtdbToken = response.rtdbToken
            val rtdbTokenUs = response.rtdbTokenUs
            val tokenManager = (capture as GripLiveLaunchRepository).rtdbTokenManager
            // the first token goes to the default region, the second to us-central
            val region: String? = null
            // region is the constant null, so this comparison is false and rtdbToken signs in
            // through defaultAuth. The next sign-in compares two equal literals, so rtdbTokenUs
            // always goes to usCentralAuth.
            val defaultIsUsCentral = region == "us-central"
            val defaultAuth = tokenManager.defaultRegionAuth
            val usCentralAuth = tokenManager.usCentralAuth
            (if (defaultIsUsCentral) usCentralAuth else defaultAuth).signIn(rtdbToken)
            (if ("us-central" == "us-central") usCentralAuth else defaultAuth).signIn(rtdbTokenUs)
            Unit
        }
        13 -> {
            val optional = arg as Optional<*>
            val useCase = (capture as ReviewDetailViewModel).contentFetchUseCase
            // Optional.get throws NoSuchElementException when the Optional is empty, and itemId!!
            // throws NullPointerException when the id is null. fetch is therefore reached only for
            // a present item that has an id, and its result is this body's return value.
            val itemId = (optional.get() as ReviewDetail.Item).itemId
            useCase.fetch(itemId!!)
        }
        14 -> {
            val builder = arg as ConfirmDialogBuilder
            // All four texts come from supplier objects built with fixed selectors, and the
            // positive button also passes true. The DialogShower in capture is wrapped in
            // FragmentFactoryLambda with selector 2 as the confirm action.
            builder.title(DialogTextLambdas(0))
            builder.message(ResourceIdSupplier(1))
            builder.positiveButton(ResourceSupplier(0), true)
            builder.negativeButton(ResourceIdProvider(2))
            val dialogShower = capture as DialogShower
            builder.onConfirm(FragmentFactoryLambda(dialogShower, 2))
            Unit
        }
        15 -> {
            val entry = arg as ReviewEntry
            (capture as ReviewHistoryViewModel).navigator.openReviewDetail(entry.reviewSeq)
            Unit
        }
        16 -> {
            val value = arg as Long
            (capture as w0.n0_2).D(value)
            Unit
        }
        17 -> {
            NavigationHelper.navigate(2131361948, V3.b_2.a(capture as SearchNavDestFragment))
            Unit
        }
        18 -> {
            arg as Long?
            val viewModel = capture as RenteNixViewModel
            // firstOrError takes the first status and turns an empty stream into an error. The
            // result is paired with PredicateFunction (selector 27), which wraps ActionLambda
            // selector 14 for this view model.
            val first = viewModel.statusObservable.firstOrError()
            val action = ActionLambda(viewModel, 14)
            val mapper = PredicateFunction(27, action)
            val disposable = Zy.k_2(first, mapper).subscribe()
            jz.a_2.a(disposable, viewModel.compositeDisposable)
            Unit
        }
        19 -> {
            val args = arg as ProductOptionsDialogFragmentArgs
            ProductOptionsDialogFragment.Factory.newInstance(args)
                .showDialog(FragmentManagers.of(capture as SearchProductFragment), null)
            Unit
        }
        20 -> {
            arg as Unit?
            val viewModel = capture as UnfollowDialogViewModel
            val logger = viewModel.logger
            val targetUserId = viewModel.targetUserId
            // The unfollow event is logged with the target user id as a property, the screen name
            // and the "bottom" position. Only after that is closeEvent emitted.
            val properties = AnalyticsEvent(targetUserId = targetUserId)
            val screenName = viewModel.screenName
            logger.log(LogEvent(screenName, "bottom", "unfollow", properties))
            EventUtils.emit(viewModel.closeEvent)
            Unit
        }
        21 -> {
            val event = arg as MyHistoryNavDestFragmentArgs
            val navController = V3.b_2.a(capture as MainTabNavDestFragment)
            val tabType = event.myHistoryPageTabType
            navController.p(MyHistoryNavAction(tabType))
            Unit
        }
        22 -> {
            val url = arg as String
            (capture as WebUrlFlowUseCase).source.load(url)
        }
        23 -> {
            (arg as Int) % (capture as DiscoverBannerPager).realItemCount
        }
        24 -> {
            arg as Unit
            (capture as WebFlowDialogViewModel).buttonTypeToJsFuncType.map(ButtonType.CLOSE)
        }
        25 -> {
            val args = arg as ShareDialogFragmentArgs
            ShareDialogFragment.Factory.newInstance(args)
                .showDialog(capture as FragmentManager, null)
            Unit
        }
        26 -> {
            val error = arg as Throwable?
            val logger = kN.a_2.a
            logger.k("ContentActionViewModel")
            // The error reaches the logger first. After that, error!! throws on a null arg, so the
            // message is shown only for a real Throwable.
            logger.c(error)
            val viewModel = capture as ContentActionViewModel
            val callback = viewModel.callback
            callback.showErrorMessage(viewModel.errorMapper.toMessage(error!!))
            Unit
        }
        27 -> {
            val logger = kN.a_2.a
            // capture is cast only so that a wrong capture type fails. The body just logs a
            // message containing arg, and a null arg prints as "null".
            capture as ImageCropper
            logger.k("ImageCropper")
            logger.a("doOnNext : $arg")
            Unit
        }
        28 -> {
            val fragment = AlmeLiaDialogFragment()
            // bundleOf with a null value stores null under the "referrer" key.
            fragment.arguments = bundleOf("referrer" to null)
            fragment.showDialog(FragmentManagers.of(capture as NoticeListFragment), null)
            Unit
        }
        else -> {
            (capture as FeedProductListAndCartDialogFragment).dismissSafely()
            Unit
        }
    }
}
