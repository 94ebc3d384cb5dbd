/*
 * One object implements several callback interfaces and casts target to whatever the invoked
 * method needs: tab titles, an accept consumer, an Action1 call, a Task continuation and a camera
 * precapture step. caseId only chooses branches inside accept and call; onConfigureTab, c and then
 * ignore it. An instance therefore works only for the interfaces whose target type it was built
 * with.
 */
package app.callbacks3

import A.m0_2
import A.q0_2
import android.hardware.camera2.CaptureRequest
import app.feed.state.FeedTabState
import app.rentenix.viewmodel.RenteNixViewModel
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dordavel.channel.plugin.android.activity.common.powered_by.ChannelPoweredByView
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView
import rx.functions.Action1
import io.channel.plugin.android.feature.chat.ChatPresenter
import io.channel.plugin.android.model.api.Channel
import java.util.Collections
import live.viewmodel2.LiveViewModel
import show.grip.domain.model.User
import show.grip.presentation.editprofle.EditProfileViewModel
import t.a0_2

class TaggedCallback(
    val target: Any?,
    val caseId: Int
) : Py.g_2<Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    Action1<Any?>,
    Continuation<Any?, Any?>,
    I1.b_2.c_2<Any?>
{
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // A position beyond tabTitles yields null, which is shown as an empty title.
        val tabTitle = (target as FeedTabState).tabTitles.getOrNull(position)
        tab.setText(tabTitle.orEmpty())
    }

    override fun accept(v: Any?) {
        // v is read only in the fallback branch. Every id other than 0 and 2, including 1, posts
        // the user's blocking flag.
        when(caseId) {
            0 -> (target as EditProfileViewModel).onSaveCompleted()
            2 -> (target as LiveViewModel).isLoadingSubject.onNext(false)
            else -> (target as RenteNixViewModel).isBlockedLiveData.postValue((v as User).blocking)
        }
    }

    override fun c(completer: I1.b_2.a_2<Any?>): Any? {
        val session = target as t.v_2.a_2
        val control = session.a.h
        // When this flag is false, no capture request is built and the completer receives the
        // inactive-camera message instead.
        if (!control.c) {
            completer.b(z.l_2("Camera is not active."))
        } else {
            val builder = A.I_2.a_2()
            builder.c = control.d
            builder.e = true
            val options = m0_2.E()
            val key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER
            // 1 equals CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START, which asks the camera
            // to start auto-exposure precapture metering.
            val trigger: Int = 1
            options.H(s.a_2.D(key), trigger)
            builder.c(s.a_2(q0_2.D(options)))
            builder.b(a0_2(completer))
            control.a.o(Collections.singletonList(builder.d()))
        }
        // This runs on both branches, so the flag is set even when the camera was inactive.
        session.b.b = true
        return "AePreCapture"
    }

    override fun call(v: Any?) {
        // Id 4 needs v to be a Long and id 5 a Channel; every other id passes v unchanged to
        // ChatPresenter.
        when(caseId) {
            4 -> AttachmentVideoPlayerView.i(target as AttachmentVideoPlayerView, v as Long)
            5 -> ChannelPoweredByView.a(target as ChannelPoweredByView, v as Channel)
            else -> ChatPresenter.l(target as ChatPresenter, v)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val successful = task.isSuccessful
        val source = target as TaskCompletionSource<Any?>
        // A success copies the result, and a failure copies its exception. A failed task with a
        // null exception leaves the source uncompleted. The try variants return false rather than
        // throw if the source is already complete.
        if (successful) {
            source.trySetResult(task.result)
        } else if (task.exception != null) {
            source.trySetException(task.exception!!)
        }
        return null
    }
}
