/*
 * Tests EditRenteNixViewModel under Robolectric by building it with hand-written use cases and
 * callbacks that only record what reaches them. Saved params land in saved, primary text toasts
 * land in toasts, and the navigator's close sets closed. The content loader answers any id with a
 * single RenteNix titled "Old title" whose saleable products are p1 and p2. Each test sets a title
 * and calls updateRenteNix. It then drains the main looper so Rx work posted there has run before
 * the assertions read the recorded state.
 */
package show.grip.presentation.editnonlive

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.events.CallbackSink
import app.feed.argument.ArgumentStore
import app.model7.RenteNix
import app.usecase.CompletableUseCase
import app.usecase.ModifyRenteNixParam
import app.usecase.ObservableUseCase
import co.dalleno.common.type.UserType
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import show.grip.R
import show.grip.domain.model.ContentType
import show.grip.domain.model.User
import toast.TopSecondaryToastController

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditRenteNixViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Filled inside Completable.fromAction, which runs only when the ViewModel subscribes to the
     * save Completable, so an empty list means no save was started at all.
     */
    private val saved = mutableListOf<ModifyRenteNixParam>()
    private val toasts = mutableListOf<String>()
    private var closed = false

    /**
     * The content id is both the constructor argument and the id the loader echoes back, and
     * contentType passes straight through to content, so each test picks the content type the
     * ViewModel sees.
     */
    private fun viewModel(contentId: String, contentType: ContentType) = EditRenteNixViewModel(
        app,
        { it.toString() },
        ArgumentStore(),
        object : CompletableUseCase<ModifyRenteNixParam> {
            override fun execute(param: ModifyRenteNixParam): Completable = Completable.fromAction { saved += param }
        },
        object : ObservableUseCase<String, RenteNix> {
            // Emits once and completes, echoing the requested id into the returned content, so the
            // id the ViewModel loads is the id it later saves.
            override fun execute(param: String): Flowable<RenteNix> = Flowable.just(content(param, contentType))
        },
        object : CompletableUseCase<String> {
            override fun execute(param: String): Completable = Completable.complete()
        },
        object : CallbackSink {
            override fun showTopSecondaryToast(messageRes: Int) {}
            // Only this overload is recorded; every other toast is dropped, so the blank-title
            // test checks just this channel.
            override fun showTopPrimaryToast(message: String) { toasts += message }
            override fun showMiddleToast(message: String) {}
            override fun showTopSecondaryToast(builderBlock: Function1<in TopSecondaryToastController, Unit>) {}
            override fun showTopSecondaryToast(message: String) {}
            override fun showTopPrimaryToast(messageRes: Int) {}
        },
        object : EditRenteNixViewModel.Navigator {
            override fun close() { closed = true }
        },
        ProfileSharedViewModel(),
        contentId,
    )

    @Test
    fun editVodSaveSendsTheNewTitleWithTheVodsProductsAndCloses() {
        val viewModel = viewModel("vod1", ContentType.VIDEO_LIVE_VOD)
        viewModel.setTitle("New title")

        viewModel.updateRenteNix()
        // Runs every task queued on the main looper, including Rx work observed there, before the
        // assertions read the recorded state.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, saved.size)
        assertEquals(listOf("vod1", "New title"), listOf(saved[0].contentId, saved[0].title))
        // The products are not edited by the test: p1 and p2 come from the loaded content's
        // saleableProductIds, and isModifyProductList stays false.
        assertEquals(listOf("p1", "p2"), saved[0].saleableProductIds)
        assertEquals(false, saved[0].isModifyProductList)
        assertTrue(closed)
    }

    @Test
    fun dortaTiaSaveWithABlankTitleIsRefusedWithTheTitleCheck() {
        val viewModel = viewModel("clip1", ContentType.VIDEO_CLIP)
        viewModel.setTitle("")

        viewModel.updateRenteNix()
        shadowOf(Looper.getMainLooper()).idle()

        // A blank title must stop the update before the save use case is subscribed, so saved
        // stays empty and closed stays false.
        assertEquals(emptyList<ModifyRenteNixParam>(), saved)
        assertEquals(listOf(app.getString(R.string.live_title_edit_check)), toasts)
        assertEquals(false, closed)
    }

    /**
     * productCount is 2 to match the two saleableProductIds, while products itself is empty; only
     * saleableProductIds reaches the saved param.
     */
    private fun content(contentId: String, contentType: ContentType) = RenteNix(
        contentId = contentId, contentType = contentType, notice = null, noticeInformationList = null, playbackUrl = null,
        title = "Old title", coverUrl = "cover", owner = User("u1", null, "name", null, false, UserType.values().first(), false, false, false, false, null),
        likeCount = 0, viewCount = 0, createdAt = 0, published = true, punished = false, deleted = false, followCoupon = false,
        productCount = 2, punishedReason = null, highlightPlaybackUrls = emptyList(), products = emptyList(), activatedProduct = null,
        tagList = emptyList(), categorySeqList = emptyList(), tipIconUrlList = emptyList(), tipIcons = emptyList(),
        sellerTipIconUrlList = emptyList(), highlights = emptyList(), categoryNameList = emptyList(), location = null,
        hasTimelineInfo = false, highlightViewSpotIsVisible = false, sellerPreview = null, saleableProductIds = listOf("p1", "p2"),
    )
}
