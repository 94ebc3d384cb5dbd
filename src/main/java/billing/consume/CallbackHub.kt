/*
 * Routes a shared target and kind to whichever listener or Rx interface is invoked, and each
 * method casts target to its own type, so an instance must be used through the interface that
 * matches its target or the cast throws ClassCastException. The paths are a settings removal
 * completable, a live-data or refresh consumer, an event-error mapper, an in-app purchase query
 * single, two UI callbacks, a task failure forwarder and a crash-report continuation.
 */
package billing.consume

import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.billing.model.ProductParams
import app.completable.CompletableFactory
import app.core.CompletableStarter
import app.core.ResultEmitter
import app.core.SingleStarter
import app.crash.CrashlyticsLogger
import app.dispatch2.SwitchCallback
import app.live.ref.CallbackDispatchAdapter
import app.report.CrashReport
import app.rx.RxConsumer
import app.rx.RxFunction
import app.single.SingleFactory
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventResponse
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.dordavel.channel.plugin.android.network.ApiCaller
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.listener.OnIconButtonClickListener
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenPresenter
import java.io.File
import retrofit2.HttpException
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.settings.SettingsViewModel

class CallbackHub(
  val target: Any?,
  val kind: Int
) : SingleStarter, RxConsumer<Any?>, OnIconButtonClickListener, CompletableStarter, ApiCaller.CompleteFunction,
  OnFailureListener, RxFunction<Any, Any?>, Continuation<Any?, Any?> {
  /**
   * Runs the removal on the subscribing thread and completes afterwards; if remove throws,
   * onComplete is never reached.
   */
  override fun subscribe(emitter: CompletableFactory.FactoryEmitter) {
    val removePunishmentUseCase = (target as SettingsViewModel).punishment.removePunishmentUseCase
    removePunishmentUseCase.repository.remove()
    emitter.onComplete()
  }

  override fun accept(t: Any?) {
    // Kind 1 triggers a refresh and ignores t; every other kind posts t, and postValue may be
    // called off the main thread with observers receiving the value later on the main thread.
    when (kind) {
      1 -> {
        (target as MyShoppingViewModel).refreshHandler.onRefreshLatest()
        return
      }
    }
    @Suppress("UNCHECKED_CAST")
    (target as MutableLiveData<Any?>).postValue(t)
  }

  @Throws(Throwable::class)
  override fun apply(str: Any): Any? {
    // For example, an HttpException with code 404 yields DoNotRetry, while a 500 or a non-HTTP
    // error yields Failure carrying that error.
    val error: Throwable = str as Throwable
    val event: Event = target as Event
    // Client errors (4xx) are not retried
    if (error is HttpException) {
      val code: Int = error.code()
      if (400 <= code && code < 500) {
        return RemoteEventResponse.DoNotRetry(event)
      }
    }
    return RemoteEventResponse.Failure(error)
  }

  /**
   * Queries in-app products; results reach the emitter through the adapter and errors through the
   * switch callback, so this method never signals the emitter itself.
   */
  override fun subscribe(emitter: SingleFactory.FactoryEmitter) {
    val billingManager = (target as BillingRepository).billingManager
    val onResult = CallbackDispatchAdapter(emitter)
    val onError = SwitchCallback(emitter, 14)
    val billingServer = billingManager.server
    billingServer.queryPurchases(
      ProductParams.Builder().setProductType("inapp").build(),
      onResult,
      onError,
      0
    )
  }

  @Throws(Throwable::class)
  override fun call() {
    ChatsScreenPresenter.onReadFinished(target as ChatsScreenPresenter?)
  }

  override fun onButtonClick() {
    ChatActivity.close(target as ChatActivity?)
  }

  override fun onFailure(exception: Exception) {
    val emitter = target as ResultEmitter
    // Skips emitters that are already disposed, because nothing listens for the error any more.
    if (!emitter.isDisposed()) {
      emitter.onError(exception)
    }
  }

  /**
   * Success returns true even when the report file could not be deleted; only a failed task
   * returns false.
   */
  override fun then(task: Task<Any?>): Any? {
    if (task.isSuccessful) {
      val report: CrashReport = task.result as CrashReport
      val logger = CrashlyticsLogger.DEFAULT
      logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.reportId)
      val reportFile: File = report.reportFile
      if (reportFile.delete()) {
        logger.debug("Deleted report file: " + reportFile.path)
      } else {
        logger.warn("Crashlytics could not delete report file: " + reportFile.path, null)
      }
      return true
    } else {
      Log.w(
        "FirebaseCrashlytics",
        "Crashlytics report could not be enqueued to DataTransport",
        task.exception
      )
      return false
    }
  }
}
