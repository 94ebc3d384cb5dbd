/*
 * Bundles five unrelated callbacks in one class, and each method casts the constructor values
 * target and argument to a different type, so an instance only works when called through the
 * interface its values were built for; any other call throws ClassCastException. The editor-action
 * path saves a trimmed comment and fires the dialog's close event. The subscribe path emits a
 * campaign page state, and the three remaining methods pass target, argument and their own input
 * on to other objects.
 */
package app.dispatch3

import android.view.inputmethod.EditorInfo
import app.livedata.trigger
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.feature.campaign.infrastructure.repository.CampaignRepositoryImpl
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.c_2
import com.dordavel.channel.plugin.android.store.binder.Binder6
import rx.functions.Action1
import rx.functions.Action6
import config.ConfigFallback
import listeners.StateListener
import notify.Listeners
import reactive.ResultOnSubscribe
import reactive.functions.ThrowsFunction
import reactive.single.SingleSource
import show.grip.presentation.inputtext.inputComment.CommentInputDialogViewModel

@Suppress("UNCHECKED_CAST")
class CommentActionHandler(val target: Any, val argument: Any): ThrowsFunction<Any, Any>, Listeners.Event<Any?>, ResultOnSubscribe<Any?>, Action1<Any?>, Continuation<Any?, Any?> {
    override fun apply(actionId: Any): Any {
        // Any other action, or text that is null or blank after trimming, returns false so the
        // editor keeps its default handling; true reports the send as consumed.
        if ((actionId as Int) == EditorInfo.IME_ACTION_SEND) {
            val stateHolder = target as CommentInputDialogViewModel.StateHolder
            val text = stateHolder.input.text?.trim()
            if (!text.isNullOrEmpty()) {
                stateHolder.updateComment( text.trim().toString() )
                (argument as CommentInputDialogViewModel).closeEvent.trigger()
                return true
            }
        }
        return false
    }

    override fun subscribe(emitter: SingleSource.ResultEmitter<Any?>) {
        (target as CampaignRepositoryImpl).let {
                (argument as String).let { campaignId ->
                (it.b.fetchCampaignPageState(campaignId) ?: CampaignPageState(campaignId)).let {
                    emitter.onSuccess(it)
                }
            }
        }
    }

    override fun call(p: Any?) { Binder6.d(target as Binder6, argument as Action6<*, *, *, *, *, *>, p) }

    override fun invoke(p: Any?) { (p as StateListener).onEvent(target as StateListener.Snapshot, argument as ConfigFallback) }

    override fun then(task: Task<Any?>): Any? { return (target as c_2).b(task, 0L, argument as HashMap<String, String>) }

}
