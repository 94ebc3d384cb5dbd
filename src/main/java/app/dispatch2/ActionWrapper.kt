/*
 * Lets one object stand in for many callbacks. Each interface method casts the fixed target to the
 * type it needs and passes the argument on to it. The single-argument call and accept choose their
 * behaviour by the caseId fixed at construction. The accept branches drive view models: they build
 * a support email, start SMS verification from the join form, store a layout state, open a user
 * page and send an analytics event, load more search results, and toggle a privacy agreement,
 * among other steps. Both the target's runtime type and the argument must match the casts of the
 * chosen method and caseId, or a ClassCastException is thrown.
 */
package app.dispatch2

import android.os.Parcelable
import app.adapter.ToStringHelper
import app.analytics.PagingType
import app.common.StringConcat
import app.common2.requireValue
import app.convert.toOptional
import app.discover.sellers.HorizontalSellersCard
import app.login.EventNotifier
import app.model7.CustomerServiceEmailInfo
import app.model7.PersonalInfo
import app.rentenix.viewmodel.RenteNixViewModel
import app.plugin.PluginHost
import app.registry.ServiceRegistrar
import app.text.BooleanHashCombiner
import app.usecase.ProductSearchUseCase2
import app.util.call.Caller
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.model.repo.PluginRepo
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.open.callback.BootCallback
import com.dordavel.channel.plugin.android.selector.GlobalSelector
import com.dordavel.channel.plugin.android.util.message.MessageParser
import com.annimon.stream.function.Consumer
import rx.functions.Action1
import rx.functions.Action2
import rx.functions.Func1
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.view.video.ExoPlayerVideoView
import reactive.Consumer2
import review.card.ReviewCardItem
import rxutil.DisposableUtils
import show.grip.domain.model.User
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.customerservice.CustomerServiceViewModel
import show.grip.presentation.gameresult.auction.AuctionResultViewModel
import show.grip.presentation.gameresult.initialquiz.InitialQuizViewModel
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.personalinfo.PersonalInfoViewModel
import show.grip.presentation.personalinfo.optional.OptionalPersonalInfoViewModel
import show.grip.presentation.search.result.product.SearchProductViewModel
import story.carousel.StoryCarouselParams
import tasks.TaskRunner
import analytics.AnalyticsEvent
/**
 * 性质: 多个回调闭包合并而成的函数对象.
 * 功能: 按 [caseId] 执行对应的回调体, 回调作用于 [target].
 */
class ActionWrapper(@JvmField val target: Any, @JvmField val caseId: Int) : Consumer2<Any?>, ServiceRegistrar.Callback,
    PluginHost.Callback, Action2<Any?, Any?>, Func1<PluginRepo?, Any?>, Consumer<Any?>, Caller.Executable,
    ApiCaller.SuccessFunction, Action1<Any?> {

    /**
     * 功能: 用 [target] 作为 BootCallback 处理 PluginRepo.
     */
    override fun call(o: PluginRepo?): Any? {
        // Casts the target to BootCallback and returns the result of Api.h for it and the
        // repository unchanged; a target of another type throws ClassCastException.
        return Api.h(target as BootCallback, o)
    }

    /**
     * 功能: 单参数回调, 交给 ExoPlayerVideoView 或 GlobalSelector.
     */
    override fun call(o: Any?) {
        // Only caseId 13 goes to the video view, with the argument cast to a nullable Long; every
        // other caseId treats the target as an Action1 and the argument as a nullable Channel.
        when (caseId) {
            13 -> ExoPlayerVideoView.c(target as ExoPlayerVideoView, o as Long?)
            else -> GlobalSelector.b(target as Action1<Channel?>, o as Channel?)
        }
    }

    /**
     * 功能: 双参数回调, 交给 GlobalNavigation.
     */
    override fun call(o: Any?, o1: Any?) {
        // Both arguments are cast to nullable Int, so null passes through while a non-Int value
        // throws.
        GlobalNavigation.c(target as GlobalNavigation, o as Int?, o1 as Int?)
    }

    /**
     * 功能: 按 [caseId] 执行各界面的事件处理.
     */
    override fun accept(o: Any?) {
        // The caseIds 3, 4, 8, 9, 11, 13 and 14, and any value above 18, are not listed, so they
        // fall to the else branch, which treats the target as a ReviewCardItem.
        when (caseId) {
            0 -> {
                val emailInfo = o as CustomerServiceEmailInfo
                val email = emailInfo.email
                val viewModel = target as CustomerServiceViewModel
                // The subject is the string resource followed by the user name between " - #" and
                // "#"; for a title T and user name u1 it is "T - #u1#".
                val title = viewModel.appContext().getString(2132018851)
                val subject = StringConcat.concat(title, " - #", emailInfo.authUser.userName, "#")
                // Only a verified personal email is added to the subject, through the builder
                // helpers with " (#" and "#)" around it; an unverified one leaves the subject
                // unchanged.
                val fullSubject = if (emailInfo.personalInfo.emailVerified) ToStringHelper.appendAndBuild(BooleanHashCombiner.startBuilder(subject, " (#"), emailInfo.personalInfo.email, "#)") else subject
                // The body resource is formatted with five arguments in a fixed order: user name,
                // user id, app name, OS version and device model; reordering them would put values
                // into the wrong placeholders.
                val body = viewModel.appContext().getString(2132018850, emailInfo.authUser.userName, emailInfo.authUser.userId, emailInfo.softwareInfo.appInfo.name, emailInfo.softwareInfo.osInfo.version, emailInfo.hardwareInfo.model)
                // The recipient is the email carried by the email info, not the user's personal
                // email.
                viewModel.navigator.sendEmail(email, fullSubject, body)
            }

            1 -> {
                // The cast requires a Unit event, so any other payload throws before the view
                // model is read.
                o as Unit
                val viewModel = target as JoinViewModel
                val nicknameValue = viewModel.nickname.getValue()
                var phoneNumber = ""
                // A null nickname becomes "" and a non-null one goes through toString; an unset
                // phone number stays "", so verifySmsCode always receives two non-null strings.
                var nickname = if (nicknameValue == null) null else nicknameValue.toString()
                if (nickname == null) nickname = ""
                val phoneNumberValue = viewModel.phoneNumber.getValue()
                if (phoneNumberValue != null) phoneNumber = phoneNumberValue
                viewModel.verifySmsCode(nickname, phoneNumber)
            }

            2 -> {
                // The nullable state passes through toOptional before it is stored under the
                // "layoutState" key; case 18 stores the same key on a sellers card in the same
                // way.
                val layoutState = o as Parcelable?
                (target as StoryCarouselParams).payload.put("layoutState", toOptional(layoutState))
            }

            5 -> {
                val user = o as User
                val viewModel = target as RenteNixViewModel
                // Navigation runs before the analytics event, which carries the user id, the view
                // model's sourceId as extra id and the source code as value.
                viewModel.navigator.openUserPage(user.userId, UserPageTabType.HOME)
                val code = viewModel.source.getCode()
                val userId = user.userId
                val sourceId = viewModel.sourceId
                viewModel.sendEvent("top", "user", AnalyticsEvent(userId = userId, extraId = sourceId, eventValue = code))
            }

            6 -> {
                o as Unit
                val viewModel = target as MyShoppingViewModel
                // The click is tracked under "profile.header" and "my.coupon" before the coupon
                // list opens.
                viewModel.trackClick("profile.header", "my.coupon", null)
                viewModel.navigator.openMyCoupons()
            }

            7 -> {
                o as Unit
                val viewModel = target as SearchProductViewModel
                val loadSearchProduct = viewModel.loadSearchProduct
                // A search with the current query and PagingType.MORE is subscribed at once, and
                // its disposable is added to the view model's disposables.
                val param = ProductSearchUseCase2.SearchParam(viewModel.query, PagingType.MORE)
                val result = loadSearchProduct.execute(param)
                val disposable = result.subscribe()
                DisposableUtils.addTo(disposable, viewModel.disposables)
            }

            10 -> {
                // The cast to a non-null String throws on a null argument.
                MessageParser.b(target as MessageParser, o as String)
            }

            // A Unit event posts false to the selection signal of the auction state target.
            12 -> {
                o as Unit
                (target as AuctionResultViewModel.AuctionState).selectionSignal.postValue(false)
            }

            15 -> {
                o as Unit
                (target as InitialQuizViewModel).onClick()
            }

            16 -> {
                // The email editor is prefilled with the email from the received personal info,
                // not from the view model state.
                val personalInfo = o as PersonalInfo
                (target as PersonalInfoViewModel).navigator.editEmail(personalInfo.email)
            }

            17 -> {
                o as Unit
                val viewModel = target as OptionalPersonalInfoViewModel
                // requireValue reads the current state; the copy clears birth and gender and flips
                // privacyDetailAgreed, so two clicks restore the flag but leave birth and gender
                // null.
                val state = requireValue(viewModel.stateSubject)
                val newState = state.copy(birth = null, gender = null, privacyDetailAgreed = state.privacyDetailAgreed.not())
                viewModel.stateSubject.onNext(newState)
            }

            18 -> {
                val layoutState = o as Parcelable?
                (target as HorizontalSellersCard).payload.put("layoutState", toOptional(layoutState))
            }

            else -> {
                o as Unit
                // Invokes the item's product click callback with the card and that card's review.
                val item = target as ReviewCardItem
                val onProductClick = item.onProductClick
                val card = item.card; val reviewDetail = card.review
                onProductClick.invoke(card, reviewDetail)
            }
        }
    }

    /**
     * 功能: 清空 [target] 的任务队列.
     */
    override fun execute(): Any? {
        (target as TaskRunner).queue.clear()
        // Returns null after clearing, so callers get no result value.
        return null
    }

    /**
     * 功能: 把 [target] 的当前状态通知给监听者.
     */
    override fun invoke(o: Any?) {
        val listener = o as EventNotifier.Listener
        val notifier = target as EventNotifier
        // The argument must be an EventNotifier.Listener, and it receives the notifier's source
        // and the flags snapshot.
        listener.onEvents(notifier.source, notifier.flags.snapshot())
    }

}
