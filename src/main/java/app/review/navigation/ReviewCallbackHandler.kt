/*
 * A second multi-role callback in the same pattern: target is cast per method to the owner that
 * role expects, and accept chooses its action by id. Besides forwarding to helpers for plugin
 * types, it handles like clicks on review rows and cards. It also starts a user action from a live
 * view model, turns a loading subscription on or off, and schedules session work for a camera
 * future. The generic T lets accept receive different payloads: a User for id 1 and a Boolean for
 * id 2, while the other ids ignore the payload.
 */
package app.review.navigation

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.callbacks3.TaggedCallback
import review.card.ReviewCardItem
import app.feed.items.ItemModel
import live.viewmodel2.LiveViewModel
import app.rentenix.viewmodel.RenteNixViewModel
import app.user.UserAction
import app.util.DisposableUtils
import camera.CameraSessionHost
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.manager.VideoSignal
import com.dordavel.channel.plugin.android.model.repo.PackageRepo
import com.dordavel.channel.plugin.android.model.rest.User as ChannelUser
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.option.Language
import com.dordavel.channel.plugin.android.selector.ChannelSelector
import com.dordavel.channel.plugin.android.util.message.MessageParser
import com.dordavel.channel.plugin.android.view.toggle.ChToggleView
import com.annimon.stream.function.Function
import com.dordavel.com.google.android.exoplayer2.offline.d_2
import rx.functions.Action1
import rx.functions.Action2
import rx.functions.Func1
import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.view.video.AbsVideoView
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.addTo
import show.grip.domain.model.User

/**
 * Shared callback whose behaviour for [accept] is selected by [id]; [target] holds the captured owner.
 */
class ReviewCallbackHandler<T>(private val target: Any, private val id: Int) :
    Consumer<T>,
    Func1<PackageRepo, Any?>,
    Function<ChannelUser, Any?>,
    ChToggleView.OnCheckedValueChangedListener,
    ApiCaller.SuccessFunction<VideoSignal>,
    Action2<Channel, Language>,
    CallbackToFutureAdapter.Resolver<Void?> {

    override fun call(o: PackageRepo): Any? = Api.a(target as BootConfig, o)

    override fun call(o: VideoSignal) {
        AbsVideoView.b(target as AbsVideoView, o)
    }

    override fun call(channel: Channel, language: Language) {
        // The target is cast to a raw Action1, so its element type is not checked here.
        ChannelSelector.c(target as Action1<*>, channel, language)
    }

    /**
     * The payload is cast only inside the branch that needs it, so a mismatched T throws
     * ClassCastException only there. Ids 3 to 7 and any other unlisted id reach the ReviewCardItem
     * branch.
     */
    override fun accept(o: T) {
        when (id) {
            0 -> {
                val viewModel = target as ReviewHistoryItemViewModel
                viewModel._onLikeButtonClick(viewModel.review)
            }
            1 -> {
                val user = o as User
                val userActionViewModel = (target as LiveViewModel).userActionViewModel
                val userId = user.userId
                val userName = user.userName
                userActionViewModel.runAction(UserAction(userActionViewModel, userId, userName))
            }
            2 -> {
                val isEnabled = o as Boolean
                val viewModel = target as RenteNixViewModel
                // True starts a load whose subscription is added to disposables, so it is released
                // when that container is cleared; false disposes the view model's disposable
                // field.
                if (isEnabled) {
                    viewModel.source.load()
                        .subscribe(TaggedCallback(viewModel, 3))
                        .addTo(viewModel.disposables)
                } else {
                    DisposableUtils.dispose(viewModel.disposable)
                }
            }
            8 -> {
                val itemModel = target as ItemModel
                itemModel.onClick(itemModel.item)
            }
            else -> {
                val reviewCard = target as ReviewCardItem
                val item = reviewCard.item
                reviewCard.onLikeClick(item, item.review)
            }
        }
    }

    /**
     * Here the target is itself a String.
     */
    override fun apply(o: ChannelUser): Any? = MessageParser.g(target as String, o)

    /**
     * The work runs on the camera's executor and this method returns immediately. The future
     * completes only when that task uses the completer, and the returned string is the future's
     * debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void?>): Any? {
        val camera = target as CameraSessionHost
        camera.executor.execute(d_2(1, camera, completer))
        return "updateSessionConfigAsync"
    }

    override fun onCheckValueChanged(view: ChToggleView, isChecked: Boolean, fromUser: Boolean) {
        SettingsScreenView.g(target as SettingsScreenView, view, isChecked, fromUser)
    }
}
