/*
 * Routes a view click to one of eight actions on an untyped source, chosen by kind. The actions
 * are closing a dialog, forwarding to a listener or fragment, requesting camera and audio
 * permissions, reloading a browser start page, or delegating to a static helper of a plugin view.
 * Kinds 7 and above all fall to the last branch. A source of the wrong type makes the cast throw
 * ClassCastException.
 */
package app.ui.click

import android.view.View
import app.adapter2.BrowserPresenterHolder
import app.browser.BrowserPresenter
import app.callbacks.ResultConsumer
import app.convert.addTo
import permission.PermissionChecker
import app.permission.types.CameraPermission
import app.permission.types.PermissionProvider
import app.permission.types.RecordAudioPermission
import app.rx.android.SchedulerProvider
import app.rx.functions.ErrorConsumers
import signin.initiator.InviteAlmeLiaDependencies
import app.ui.binding2.ContentBinding
import app.ui.contract.ExtendedScreenContract
import com.dordavel.channel.plugin.android.view.media_thumbnail.AttachmentMediaThumbnailView
import io.channel.plugin.android.view.form.ChDatePickerBottomSheet

// Click listener whose action on [source] is chosen by [kind].
class ActionClickListener(val source: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val it = source as LiveUpdateStreamingDeps
                val navigator = it.navigator
                navigator.dialogFragment.close()
            }
            1 -> {
                val it = source as ExtendedScreenContract
                val listener = it.listener
                listener.onActionClick()
            }
            2 -> {
                val it = source as ContentBinding
                val fragment = it.fragment
                fragment.onContentClick()
            }
            3 -> {
                val presenter = (source as BrowserPresenterHolder).presenter
                val permissions = PermissionProvider.create()
                    .with(CameraPermission)
                    .with(RecordAudioPermission)
                // Both permissions go in one request; the result is delivered on the main thread
                // to ResultConsumer with code 2, and errors go to the shared ON_ERROR_MISSING
                // consumer.
                val disposable = PermissionChecker.request(permissions)
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe(ResultConsumer(presenter, 2), ErrorConsumers.ON_ERROR_MISSING)
                // Registering the subscription in the presenter's disposables means it is disposed
                // together with them when that container is cleared.
                disposable.addTo(presenter.disposables)
            }
            4 -> {
                val presenter = source as BrowserPresenter
                // The binding is fetched through a function at click time, so the web view current
                // at that moment is reloaded.
                val binding = presenter.getBinding.invoke()
                val webView = binding.webView
                webView.loadUrl(BrowserPresenter.START_URL)
            }
            5 -> {
                val it = source as ChDatePickerBottomSheet
                ChDatePickerBottomSheet.f(it, v)
            }
            6 -> {
                val it = source as InviteAlmeLiaDependencies
                val listener = it.listener
                listener.onSelectClick()
            }
            else -> {
                val it = source as AttachmentMediaThumbnailView
                AttachmentMediaThumbnailView.e(it, v)
            }
        }
    }
}
