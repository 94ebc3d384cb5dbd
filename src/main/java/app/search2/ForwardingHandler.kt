/*
 * One class implements several callback interfaces, and each method casts target to the type it
 * needs. The emitter method bridges a Firestore snapshot listener to an emitter on its own
 * single-thread executor. The other methods forward to a settings selector, a chat presenter, a
 * task chain or view model reloads, and only accept reads kind.
 */
package app.search2

import Jy.j_2
import K.h_2
import Py.g_2
import Qy.b_2
import Qy.d_2
import Vy.f_2
import app.firestore.RegistrationWrapper
import app.firestore.SnapshotListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.network.RetrofitException
import com.dordavel.channel.plugin.android.open.option.Language
import rx.functions.Action1
import rx.functions.Action3
import io.channel.plugin.android.feature.chat.ChatPresenter
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.selector.SettingsScreenSelector
import show.grip.presentation.gameresult.drawone.DrawOneResultViewModel
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.producttagnav.ProductTagNavViewModel
import uv.e_2
import java.util.concurrent.Executors

// Shared callback whose behaviour depends on the target it was created with and on kind
class ForwardingHandler(private val target: Any,
    private val kind: Int) :
  j_2<Any?>,
  Action3<Any, Any, Any>,
  ApiCaller.ErrorFunction,
  SuccessContinuation<Void?, Any?>,
  g_2<Unit> {
  /**
   * Each call creates its own single-thread executor, on which the snapshot listener's callbacks
   * run.
   */
  override fun a(emitter: f_2.a_2<Any?>) {
    val executor = Executors.newSingleThreadExecutor()
    val listener = SnapshotListener(emitter)
    val registration = (target as com.google.firebase.firestore.a_2).addSnapshotListener(executor, listener)
    val subscription = RegistrationWrapper(com.google.firebase.firestore.ListenerRegistration {
      // The listener is unregistered before the executor stops, so no further snapshots are handed
      // to a shut-down executor.
      registration.remove()
      executor.shutdown()
    })
    val disposable = b_2(subscription)
    // Removing the snapshot listener and shutting down the executor are tied to the emitter's
    // disposal
    d_2.i(emitter.b, disposable)
  }

  override fun call(param: Any, param2: Any, param3: Any) {
    SettingsScreenSelector.b((target as Action1<Any>), param as Channel, param2 as User, param3 as Language)
  }

  override fun call(param: RetrofitException) {
    ChatPresenter.k(target as ChatPresenter, param)
  }

  /**
   * Starts one job from the target's c and one from its d, and waits until both finish, whether
   * they succeed or fail. It then continues on the executor task.b with h_2.
   */
  override fun then(param: Void?): Task<Any?> {
    val task = (target as e_2)
    val job = task.c.b()
    val job2 = task.d.b()
    return Tasks.whenAllComplete(job, job2).continueWithTask(
      task.b,
      h_2(task, job, job2)
    )
  }

  override fun accept(param: Unit) {
    // Kinds 2 to 4 and any other unlisted value fall through to else, which emits false on the
    // ProductTagNavViewState loading subject.
    when (kind) {
      0 -> (target as SearchItem).let { it.onClicked(it.searchQuery) }
      1 -> (target as MyShoppingViewModel).listSource.refresh()
      5 -> (target as DrawOneResultViewModel).reload()
      else -> (target as ProductTagNavViewModel.ProductTagNavViewState).loadingSubject.onNext(false)
    }
  }
}
