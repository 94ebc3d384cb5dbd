/*
 * Adapts several listener and Task interfaces onto one target object, casting target per path and,
 * where a method branches, choosing the path from kind. Method a records each incoming frame in
 * the owner's m list and in its n array keyed by texture id; DispatchingCallback.releaseInput
 * later removes entries from n. The remaining callbacks cancel a scheduled future, feed a Task's
 * outcome to an emitter, or wrap a finished query into a QueryResult.
 */
package app.cart.putin

import android.util.SparseArray
import androidx.media3.effect.DefaultVideoFrameProcessor
import androidx.media3.effect.k_2
import androidx.media3.effect.m_2
import app.common2.EventUtils
import checks.Verify
import colorspace.DoubleTransform
import colorspace.TransferCoefficients
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.e_2
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.selector.UserSelector
import rx.functions.Action1
import events.Signal
import failure.EmitterFailureListener
import functions.NoArgFunction
import graphics.RenderChecks
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenPresenter
import java.util.concurrent.ScheduledFuture
import java.util.function.Supplier
import listener.TaskSuccessListener
import playback.FrameDescriptor
import playback.TextureDescriptor
import querydata.QueryResult
import reactive.ValueConsumer
import relay.EmitterRelay
import single.EmitterSource
import singlecreate.CreatedSingle
import viewdata.SnapshotView

/**
 * Shared callback whose behaviour depends on [kind]; [target] is the object it acts on.
 */
public class ForwardingCallback(
  @JvmField public val target: Any,
  @JvmField public val kind: Int,
) : ValueConsumer<Any?>, Continuation<Any?, Any?>, DoubleTransform, k_2.a_2, OnCompleteListener<Any?>,
    Action1<Any?>, EmitterSource {
  override fun a(
    source: k_2,
    texture: TextureDescriptor,
    presentationTimeUs: Long,
  ) {
    val owner = target as m_2
    // These checks run before any state changes, so a failed check leaves m and n untouched.
    Verify.checkStateNotNull(owner.p)
    Verify.checkState(!owner.t)
    RenderChecks.verify()
    owner.m.add(m_2.d_2(texture, presentationTimeUs))
    val inputs: SparseArray<m_2.e_2> = owner.n
    val input = m_2.e_2(source, presentationTimeUs)
    // An id that is already present is overwritten, so only the newest entry for that texture can
    // be released.
    inputs.put(texture.textureId, input)
    // owner.r is false only until the first frame, which passes its width and height to
    // processor.i and sets the flag. Every later frame calls owner.a() instead.
    if (!owner.r) {
      val processor: DefaultVideoFrameProcessor = owner.p
      processor.i(3, owner.i, FrameDescriptor(owner.c, texture.width, texture.height, 1.0f, 0L))
      owner.r = true
    } else {
      owner.a()
    }
  }

  override fun accept(value: Any?) {
    val kind = this.kind
    // The cast runs before the branch, so a value that isn't a Signal throws for every kind; null
    // passes.
    value as Signal?
    when (kind) {
      0 -> {
        val viewModel = target as PutInCartViewModel
        EventUtils.emit(viewModel.purchaseEvents)
        EventUtils.emit(viewModel.cartEvents)
      }
      else -> {
        (target as NoArgFunction).invoke()
      }
    }
  }

  override fun subscribe(emitter: CreatedSingle.Emitter) {
    val task = (target as Supplier<*>).get() as Task<*>
    val relay = EmitterRelay(emitter, 28)
    // The Task is fetched from the Supplier inside subscribe. Success reaches the emitter through
    // the relay, and failure reaches it through EmitterFailureListener.
    task.addOnSuccessListener(TaskSuccessListener(28, relay)).addOnFailureListener(EmitterFailureListener(emitter, 5))
  }

  override fun call(p1: Any?) {
    when (kind) {
      5 -> ChatActivity.E(target as ChatActivity, p1 as Int?)
      6 -> ChatsScreenPresenter.h(target as ChatsScreenPresenter, p1 as User?)
      else -> UserSelector.b(target as Action1<*>, p1 as User?)
    }
  }

  /**
   * This is the same curve as DispatchingCallback.apply with constants added: powerOffset goes on
   * the power branch and linearOffset on the linear branch. For example, with slope 0.5 and
   * linearOffset 0.1, x=0.4 gives 0.3.
   */
  override fun apply(x: Double): Double {
    val params = target as TransferCoefficients
    val scale = params.scale
    val result: Double
    if (x >= params.threshold) {
      result = Math.pow(scale * x + params.offset, params.gamma) + params.powerOffset
    } else {
      val linear = params.slope * x
      result = params.linearOffset + linear
    }
    return result
  }

  /**
   * cancel(false) prevents the future from starting but does not interrupt it if it is already
   * running.
   */
  override fun onComplete(task: Task<Any?>) {
    (target as ScheduledFuture<*>).cancel(false)
  }

  override fun then(task: Task<Any?>): Any? {
    val query = target as e_2
    val firestore: FirebaseFirestore = query.b
    return QueryResult(e_2(query.a, firestore), task.result as SnapshotView?, firestore)
  }
}
