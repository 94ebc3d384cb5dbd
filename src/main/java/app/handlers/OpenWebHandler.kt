/*
 * Dispatches on type to one of six callbacks, casting viewModelRef and extraRef per branch. They
 * show or hide an overlay, save a Long in a DAO under a string key, and publish search suggestions
 * per query. They also post an image-load task to a UI thread, open a web dialog, and show a
 * user-action dialog. Every branch returns Unit.
 */
package app.handlers

import android.graphics.Bitmap
import android.util.Size
import androidx.fragment.app.FragmentManager
import app.common2.EventHelper
import app.dialog3.WebFlowNode
import app.feed3.LiveRepositoryImpl
import app.feed3.SearchRepositoryImpl
import app.image2.ImageLoadHost
import app.image2.ImageLoadTask2
import app.main.navigation.UserActionViewModel
import app.settings.nav.ShowActionFunction
import app.ui.common.DialogHelper
import web.dialog.args.WebNodeDialogFragmentArgs
import show.grip.domain.model.OpenWebCallbackData
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.web.dialog.DialogScaleType
import show.grip.presentation.web.fullscreen.WebFlowViewModel

// One callback class shared by several call sites; [type] selects the behaviour.
class OpenWebHandler(
    @JvmField val type: Int,
    @JvmField val viewModelRef: Any?,
    @JvmField val extraRef: Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (type) {
        0 -> {
            // True shows the overlay directly; false only emits hideOverlayEvent on the view model
            // in extraRef.
            if (value as Boolean) {
                (viewModelRef as GalnoToViewModel.Overlay).show()
            } else {
                EventHelper.emit((extraRef as GalnoToViewModel).hideOverlayEvent)
            }
            Unit
        }
        1 -> {
            (value as Long).let {
                (viewModelRef as LiveRepositoryImpl).liveDao.save(it, extraRef as String)
            }
            Unit
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val suggests = value as List<String>
            val cache = (viewModelRef as SearchRepositoryImpl).suggestionCache
            val query = extraRef as String
            val subjects = cache.subjects
            // Subjects are created per query on first use with lz.a_2() and stored in the cache.
            // Later suggestions for the same query therefore go to the same subject; e.g. a second
            // call for "cat" reuses the subject made by the first.
            var subject = subjects[query]
            if (subject == null) {
                subject = lz.a_2()
                subjects[query] = subject
            }
            subject.onNext(suggests)
            Unit
        }
        3 -> {
            val pair = value as Pair<*, *>
            val first = pair.first as Bitmap?
            val second = pair.second as Bitmap?
            val host = viewModelRef as ImageLoadHost
            host.uiThread.post(
                ImageLoadTask2(
                    host,
                    extraRef as Size,
                    first!!,
                    second
                )
            )
            Unit
        }
        4 -> {
            // The node id comes from extraRef; the url, scale type, top padding and close-button
            // flag all come from the callback data.
            val params = value as OpenWebCallbackData.Param
            (viewModelRef as WebFlowViewModel).openWebDialogEvent.postValue(
                WebNodeDialogFragmentArgs(
                    (extraRef as WebFlowNode.Args).nodeId,
                    params.url,
                    DialogScaleType.from(params),
                    params.useTopPadding,
                    params.shouldShowCloseButton
                )
            )
            Unit
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val pair = value as Pair<String, String>
            // The pair's first and second strings pass to ShowActionFunction, together with the
            // view model from extraRef and code 1.
            DialogHelper.show(
                viewModelRef as FragmentManager,
                null,
                ShowActionFunction(extraRef as UserActionViewModel, pair.first, pair.second, 1)
            )
            Unit
        }
    }
}
