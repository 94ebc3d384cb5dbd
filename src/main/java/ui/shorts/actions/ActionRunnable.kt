/*
 * A zero-argument function object that runs one of five actions selected by kind, casting owner
 * and key to the types that branch expects. The branches forward shared short data to a
 * navigator's callback, rebuild a secondary EGL surface, open a confirm dialog for a story, call
 * update on a query callable before running a block, and remove a comment reply through a view
 * model.
 */
package ui.shorts.actions

import app.callbacks3.FunctionRefAdapter
import app.image.callbacks.ProfileDependencies
import app.model7.ReplyEntry
import app.shorts.calvira.CalviRaListItemShareData
import gamestart.dialog.handlers.MappingHandler
import gamestory.GameStorySingleActionHandler1
import show.grip.presentation.comment.CommentListFragment
import story.StoryItemModel
import app.data.dao.ProductExhibitionQueryCallable
import co.dalleno.rtmp.rtplibraryV2.view.OpenGlView
import android.opengl.EGLContext
import android.view.Surface
import observer.Disposable
import disposables.DisposableUtils
import completable.Completable
import dialog.commonConfirmDialog
import functions.ObserverDefaults

class ActionRunnable(val kind: Int, val owner: Any, val key: Any) : () -> Any? {

    override fun invoke(): Any? {
        // Casts are unchecked per branch, so a kind paired with the wrong owner or key fails with
        // ClassCastException; any kind above 3 or below 0 takes the last branch.
        when (kind) {
            0 -> {
                val navigator = owner as ShortsNavigator
                val item = key as CalviRaListItemShareData
                navigator.eventReceiver.onShortSelected(item)
                return Unit
            }
            1 -> {
                val view = owner as OpenGlView
                val eglManager = view.eglManager
                // Rebuilds the secondary surface on the shared context once the main one is ready
                if (eglManager.isReady.get())
                {
                    val secondary = view.secondaryEglManager
                    secondary.release()
                    val eglContext: EGLContext = eglManager.eglContext
                    secondary.setup(2, 2, key as Surface, eglContext)
                }
                // When the main manager is not ready, nothing is rebuilt; this branch returns null
                // where the others return Unit.
                return null
            }
            2 -> {
                val itemModel = key as StoryItemModel
                val id = itemModel.storyId
                val dependencies = owner as ProfileDependencies
                val allow = dependencies.allow
                commonConfirmDialog(allow.invoke(), null, GameStorySingleActionHandler1(id, 10, dependencies))
                return Unit
            }
            3 -> {
                val callable = key as ProductExhibitionQueryCallable
                // update runs before the block, so the block sees the callable already updated.
                callable.update(Int.MAX_VALUE)
                val block = owner as () -> Any?
                block.invoke()
                return Unit
            }
            else -> {
                val viewOwner = owner as CommentListFragment
                val reply = key as ReplyEntry

                val vm = viewOwner.getViewModel()
                val replies: Completable = vm.removeReply.execute(reply.id)
                val r = FunctionRefAdapter(vm)
                val defaultAction = ObserverDefaults.DEFAULT
                val disposableObserver = MappingHandler(10, r)
                val d = Disposable(disposableObserver, defaultAction)
                // After subscribing, the subscription is registered with vm.disposables, which
                // keeps a handle the view model can dispose.
                replies.subscribe(d)
                DisposableUtils.add(d, vm.disposables)
                return Unit
            }
        }
    }
}
