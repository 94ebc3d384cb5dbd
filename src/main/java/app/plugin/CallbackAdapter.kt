/*
 * Lets one object act as several listener interfaces, each forwarding to a method on or taking
 * adaptee after a cast. Only accept reads type: 1 and 2 pick their own targets, and every other
 * value, 0 included, passes the value as Editable to the onNext of adaptee's b field. The other
 * methods ignore type, so each adaptee must be paired with the interface that will actually be
 * called, or the cast fails.
 */
package app.plugin

import android.os.Bundle
import android.text.Editable
import android.util.Pair
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.perf.config.RemoteConfigManager
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.dordavel.channel.plugin.android.view.handler.EditTextChangedListener
import com.dordavel.channel.plugin.android.view.text_field.ChSearchView
import rx.functions.Action1
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel

/**
 * Shared implementation of several small callbacks on [adaptee]; [type] selects the
 * behaviour of [accept].
 */
class CallbackAdapter(@JvmField val adaptee: Any?, @JvmField val type: Int) :
  Q_2.a_2, Py.g_2<Any?>, Action1<Any?>, EditTextChangedListener, OnSuccessListener<Any?>,
  Py.o_2<Any?, Any?>, OnFailureListener, ou.a_2 {

  override fun a(bundle: Bundle?) {
    (adaptee as mu.a_2).a.a(bundle)
  }

  override fun accept(value: Any?) {
    when (type) {
      1 -> {
        (adaptee as MyShoppingViewModel).controller.refresh()
      }
      2 -> {
        (adaptee as XD.a_2).a()
      }
      else -> {
        (adaptee as sL.p_2).b.onNext(value as Editable?)
      }
    }
  }

  override fun apply(error: Any?): Any? {
    // The error argument is ignored, so the result depends only on the adaptee list.
    return h6.f_2.b_2(adaptee as List<*>?)
  }

  override fun call(value: Any?) {
    ChatActivity.C(adaptee as ChatActivity?, value as Pair<*, *>?)
  }

  override fun onFailure(error: Exception) {
    val emitter = adaptee as Jy.c_2
    // Once the emitter is disposed, a later failure is dropped instead of delivered.
    if (!emitter.isDisposed) {
      emitter.onError(error)
    }
  }

  override fun onSuccess(value: Any?) {
    RemoteConfigManager.b(adaptee as RemoteConfigManager?, value as Boolean?)
  }

  override fun onWatchedTextChanged(text: String?) {
    ChSearchView.a(adaptee as ChSearchView?, text)
  }
}
