/*
 * Opens ContentsPlayViewModel with a product id and checks the first fragment list and
 * playRequest. The list must hold only the opened content, keyed by its content key's hash, and
 * playRequest must carry the product dialog arguments. A second model built on the same
 * SavedStateHandle must leave playRequest null, so the request is kept in saved state and not
 * repeated. Dependencies the opening path should not use are proxies or objects that throw, so any
 * call to them fails the test.
 */
package app.content.mapping

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.callbacks6.ProductListAndCartDialogFragmentArgs
import app.prefs2.GuidePrefs
import app.usecase.LoadMoreUseCase
import app.usecase.NeedShowContentsPlayerTouchGuide
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.user.data.local.source.model.MyUserEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import usecase.GetAuthUserId
import usecase.IsLoggedIn
import userdata.UserEntityWriter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentsPlayViewModelTest {

    /** An interface the screen is handed but does not call while opening. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val opened = ContentKeyWithCover("live-1", ContentType.VIDEO_LIVE, "cover")

    private fun open(saved: SavedStateHandle, productId: String?): ContentsPlayViewModel {
        val noUser = object : UserEntityWriter() {
            override fun getStateFlow(): Flow<MyUserEntity?> = TODO()
            override fun observeMyUserId(): Flow<String?> = TODO()
            override suspend fun deleteAll() = TODO()
            override suspend fun insert(entity: MyUserEntity) = TODO()
        }
        val noPages = object : LoadMoreUseCase<Unit, ContentKeyWithCover>() {
            // never() emits no list, so the fragments hold only what the model builds from the
            // opened content.
            override fun observe(param: Unit) = Flowable.never<List<ContentKeyWithCover>>()
            override fun fetch(param: Unit, isNew: Boolean): Completable = TODO()
        }
        val host = object : LifecycleOwner {
            override val lifecycle: Lifecycle = LifecycleRegistry(this)
        }
        return ContentsPlayViewModel(
            app, IsLoggedIn(GetAuthUserId(noUser)), unused(), NeedShowContentsPlayerTouchGuide(GuidePrefs(app)),
            GetAuthUserId(noUser), unused(), noPages, unused(), LifecycleHandle(host, MutableLiveData()), saved,
            opened, null, productId, null, false, false, PageLogReferrer.Swipe(null),
        )
    }

    @Test
    fun openingShowsTheContentFirstAndItsProductDialogOnlyOnce() {
        val saved = SavedStateHandle()
        val vm = open(saved, productId = "product-1")
        // observeForever keeps the LiveData active, so its value is produced without a lifecycle.
        vm.outputs.fragments.observeForever {}
        shadowOf(Looper.getMainLooper()).idle()

        // The item id is the hashCode of "live-1" widened to Long, and exactly one page exists.
        assertEquals(listOf("live-1".hashCode().toLong()), vm.outputs.fragments.value!!.map { it.itemId })
        // The dialog arguments carry the opened content as a play type, the given product id,
        // false, and a Live referrer with the content key.
        assertEquals(
            ProductListAndCartDialogFragmentArgs(PlayType.createContent(opened.contentKey), "product-1", false, Referrer.Live("live-1")),
            vm.playRequest.value,
        )

        // Recreated on the same saved state (process death), the screen does not open the dialog again.
        val restored = open(saved, productId = "product-1")
        shadowOf(Looper.getMainLooper()).idle()
        // A null value shows the restored model did not emit the dialog request a second time.
        assertNull(restored.playRequest.value)
    }
}
