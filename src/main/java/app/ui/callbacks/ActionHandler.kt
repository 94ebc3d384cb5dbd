/*
 * Acts as one callback object for several unrelated screens. It chooses the behavior by kind and
 * casts the argument and the two stored values to the types that branch expects, so a wrong
 * pairing fails with ClassCastException at the first cast. Kinds 0, 4 and 5 return a stream or
 * repository call built from their inputs. The rest work by side effect through relays, loggers,
 * LiveData or a dialog builder and return Unit. Kind 0 hands each animation step to
 * RandomEventAnimationFactory.
 */
package app.ui.callbacks

import analytics.AnalyticsEvent
import analytics.LogEvent
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationManagerCompat
import app.usecase.SubscribeUseCase
import auth.AuthResult
import co.dalleno.sign.ui.signin.view.fragment.InviteAlmeLiaFragment
import dialog.ConfirmDialogBuilder
import app.compose.DispatchingAction
import notification.MapperAdapter
import notification.NotificationLoader
import paging.CursorResultMapper
import app.resources.ResourceSupplier
import app.bridge2.ResourceIdProvider
import app.live.ui.ActionRouter
import app.feature.adapters.SwitchConsumerAdapter
import shopping.ShoppingInfo
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.main.mypage.MyPageViewModel
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.shared.view.RandomEventAppearView
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import sortdialog.ButtonHandler
import app.util.BooleanUtils
import kotlin.random.Random

class ActionHandler(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // 최소~최대 횟수 사이에서 무작위 횟수만큼 애니메이션을 순차 실행
            0 -> {
                val drawable = p1 as Drawable
                val holder = primary as RandomEventAppearView
                val centerX = holder.itemSize
                val screenWidth = secondary as RandomEventAppearView.Bounds
                val animCount = screenWidth.minCount
                // Taking the larger bound and adding one makes the exclusive upper end of nextInt
                // include maxCount. For example, min 2 and max 5 give maxCap 6 and a count from 2
                // to 5, while min 3 and max 1 give maxCap 4 and always 3.
                val maxCap = (if (screenWidth.maxCount < animCount) animCount else screenWidth.maxCount) + 1
                // The random count goes with 0 to Jy.r_2.range, and concatMapCompletable
                // subscribes to each item's Completable only after the previous one completes.
                val offsets = Jy.r_2.range(0, Random.nextInt(animCount, maxCap))
                val create = RandomEventAnimationFactory(holder, centerX, centerX)
                return offsets
                    .concatMapCompletable(SwitchConsumerAdapter(13, create))
            }
            1 -> {
                val success = p1 as Boolean
                // A false result forwards nothing; only true passes the stored string to the
                // relay.
                if (success) {
                    val events = primary as GalnoToViewModel.Events
                    events.relay.accept(secondary as kotlin.String)
                }
            }
            // 탭 선택 → 로깅
            2 -> {
                val fromUser = p1 as Boolean
                val position = primary as Int?
                val model = secondary as MyPageViewModel.BindingModel
                // A null position or any index other than 0 and 1 logs nothing.
                if (position != null && position == 0) {
                    model.viewModel.gripLogger.logClick(
                        LogEvent(
                            currentScreen = "my.store",
                            previousScreen = "top",
                            pressedId = "tab",
                            model = AnalyticsEvent(
                                screenName = "profile.myStore"
                            )
                        )
                    )
                } else if (position != null && position == 1) {
                    model.viewModel.gripLogger.logClick(
                        LogEvent(
                            currentScreen = "my",
                            previousScreen = "top",
                            pressedId = "tab",
                            model = AnalyticsEvent(
                                screenName = "profile.myShopping"
                            )
                        )
                    )
                }
            }
            // 범위 안에 들어온 상품 중 아직 기록되지 않은 것만 노출 로깅
            3 -> {
                val info = p1 as ShoppingInfo
                val products = info.recommendedRelatedProducts
                val viewId = products?.viewId ?: ""
                // Indices run from 0, not from the range's first value, up to range.last. With
                // 0..2 and five products, indices 0 to 2 are checked and the loop breaks at 3.
                // Null recommendations give an empty list, so nothing is logged.
                for ((index, product) in (products?.products ?: emptyList()).withIndex()) {
                    if ((primary as IntRange).last < index) break
                    val productId = product.productId
                    val delegate = secondary as MyShoppingViewModel.FeedPagingDelegate
                    // A true entry marks a product still owed an impression; setting it to false
                    // before logging makes each product log once until the map holds true again.
                    if (BooleanUtils.isTrue(delegate.impressions[productId])) {
                        delegate.impressions.put(productId, false)
                        delegate.viewModel.gripLogger.logImpression(
                            LogEvent(
                                currentScreen = "my",
                                previousScreen = "viewId.$viewId",
                                pressedId = "product",
                                model = AnalyticsEvent(
                                    index = index,
                                    liveStatus = if (product.live) AnalyticsEvent.LiveStatus.ON_AIR else AnalyticsEvent.LiveStatus.OFF_AIR,
                                    productId = productId
                                )
                            )
                        )
                    }
                }
            }
            4 -> {
                val cast = p1 as Long
                val permissionChecker = primary as NotificationLoader
                val key = secondary as kotlin.String
                // The Long argument and the key go both to the request and, together with the
                // loader, to CursorResultMapper. The request and the mapper are combined by
                // Zy.k_2, and that result is passed through Uy.l_2 and returned.
                val single = permissionChecker.notificationApi.getNotifications(key, cast)
                val mapper = MapperAdapter(1, CursorResultMapper(1, permissionChecker, cast, key))
                return Uy.l_2(Zy.k_2(single, mapper))
            }
            5 -> {
                val waiting = p1 as Boolean
                val useCase = primary as SubscribeUseCase
                val appId = secondary as SubscribeUseCase.SubscribeParams
                // A waiting state resubscribes by target only; otherwise both source and target
                // ids are sent to subscribe.
                return if (waiting) useCase.repository.resubscribe(appId.targetId) else useCase.repository.subscribe(appId.sourceId, appId.targetId)
            }
            // 알림 권한 허용 여부를 전달
            6 -> {
                p1 as Unit
                val viewModel = primary as WebFlowViewModel
                val isAllow =
                    NotificationManagerCompat.from(viewModel.getApplication()).areNotificationsEnabled()
                val outputs = secondary as WebFlowViewModel.WebFlowOutputs
                outputs.fullScreenEvents.postValue(isAllow)
            }
            else -> {
                // Every kind other than 0 to 6 lands here, and each builder callback is given the
                // same fragment and sign-in result.
                val builder = p1 as ConfirmDialogBuilder
                val fragment = primary as InviteAlmeLiaFragment
                val success = secondary as AuthResult.Success
                builder.positiveButton(ButtonHandler(5, fragment, success))
                builder.title(ResourceSupplier(7))
                builder.message(DispatchingAction(3, success, fragment))
                builder.negativeButton(ResourceIdProvider(8), false)
                builder.setOnCancel(ActionRouter(3, fragment, success))
            }
        }
        return Unit
    }
}
