/*
 * Inflates edit_non_live_view through data binding, binds it to an EditRenteNixViewModel built
 * from inline use-case objects and drives it through the views. The load use case emits a RenteNix
 * titled "Old title" for the id it is given. The save use case appends each ModifyRenteNixParam to
 * saved, which both tests read to see what the send button submitted. One test checks the title
 * round trip, and the other checks that the attach button raises one cover-pick event and that the
 * selected URI is saved as the cover file. Lifecycle owners start RESUMED so that LiveData
 * bindings and observers deliver at once.
 */
package show.grip.presentation.editnonlive

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.test.core.app.ApplicationProvider
import app.events.CallbackSink
import app.feed.argument.ArgumentStore
import app.model7.RenteNix
import app.ui.binding.EditInputBinding
import app.usecase.CompletableUseCase
import app.usecase.ModifyRenteNixParam
import app.usecase.ObservableUseCase
import co.dalleno.common.type.UserType
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import databinding.AbstractEditNonLiveBinding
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
class EditNonLiveViewBindingTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit 4 creates a new instance for each test, so every test starts with an empty list.
     */
    private val saved = mutableListOf<ModifyRenteNixParam>()

    @Test
    fun editNonLiveViewBindsEditInputBindingAndItsSaveButtonSendsTheTypedTitle() {
        // The themed context supplies the theme attributes the layout uses. The view is inflated
        // with no parent and is not attached.
        val binding = DataBindingUtil.inflate<AbstractEditNonLiveBinding>(
            LayoutInflater.from(ContextThemeWrapper(app, R.style.Theme_Grip)), R.layout.edit_non_live_view, null, false
        )
        // Checks that the generated binding for this layout is also an EditInputBinding.
        assertTrue(binding is EditInputBinding)

        // A minimal owner that is already RESUMED, so LiveData bound in the layout is observed
        // right away.
        binding.lifecycleOwner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        binding.viewModel = viewModel()
        // The loaded title arrives only after posted main-thread work runs, so bindings run once,
        // then the looper is idled, then bindings run again.
        binding.executePendingBindings()
        shadowOf(Looper.getMainLooper()).idle()
        binding.executePendingBindings()
        // "Old title" comes from content(), which the load use case emits.
        assertEquals("Old title", binding.inputField.text.toString())

        binding.inputField.setText("Typed title")
        binding.sendButton.performClick()
        // Idling lets the save Completable run before saved is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one save is expected, carrying the typed text rather than the loaded title.
        assertEquals(listOf("Typed title"), saved.map { it.title })
    }

    @Test
    fun coverClickAsksForACoverAndThePickedOneIsSavedAsTheCoverFile() {
        val binding = DataBindingUtil.inflate<AbstractEditNonLiveBinding>(
            LayoutInflater.from(ContextThemeWrapper(app, R.style.Theme_Grip)), R.layout.edit_non_live_view, null, false
        )
        // The owner is kept in a variable because the cover-pick observer needs it as well.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val viewModel = viewModel()
        var asked = 0
        // The observer is registered before the click so that the event is counted.
        viewModel.pickCoverImageEvent.observe(owner) { asked++ }
        binding.lifecycleOwner = owner
        binding.viewModel = viewModel
        binding.executePendingBindings()

        // The click only raises the pick event. The picked URI is then passed straight to
        // onNewCoverImageSelected, as a picker result would be.
        binding.attachButton.performClick()
        viewModel.onNewCoverImageSelected(Uri.parse("file:///tmp/cover.jpg"))
        binding.sendButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, asked)
        // coverFileUri holds the string form of the selected URI.
        assertEquals(listOf("file:///tmp/cover.jpg"), saved.map { it.coverFileUri })
    }

    /**
     * Every call builds a new model with its own ArgumentStore, and every such model appends to
     * the test's saved list.
     */
    private fun viewModel() = EditRenteNixViewModel(
        app,
        { it.toString() },
        ArgumentStore(),
        object : CompletableUseCase<ModifyRenteNixParam> {
            // The append is deferred, so a param is recorded only when the model subscribes to the
            // returned Completable.
            override fun execute(param: ModifyRenteNixParam): Completable = Completable.fromAction { saved += param }
        },
        object : ObservableUseCase<String, RenteNix> {
            // Emits one RenteNix for the requested id and then completes.
            override fun execute(param: String): Flowable<RenteNix> = Flowable.just(content(param))
        },
        object : CompletableUseCase<String> {
            // This use case always completes without doing anything.
            override fun execute(param: String): Completable = Completable.complete()
        },
        object : CallbackSink {
            override fun showTopSecondaryToast(messageRes: Int) {}
            override fun showTopPrimaryToast(message: String) {}
            override fun showMiddleToast(message: String) {}
            override fun showTopSecondaryToast(builderBlock: Function1<in TopSecondaryToastController, Unit>) {}
            override fun showTopSecondaryToast(message: String) {}
            override fun showTopPrimaryToast(messageRes: Int) {}
        },
        object : EditRenteNixViewModel.Navigator {
            // Closing is not checked by these tests.
            override fun close() {}
        },
        ProfileSharedViewModel(),
        "vod1",
    )

    /**
     * Only contentId and title matter here. The other fields are empty, zero, false or null, and
     * the owner takes the first UserType value.
     */
    private fun content(contentId: String) = RenteNix(
        contentId = contentId, contentType = ContentType.VIDEO_LIVE_VOD, notice = null, noticeInformationList = null, playbackUrl = null,
        title = "Old title", coverUrl = "", owner = User("u1", null, "name", null, false, UserType.values().first(), false, false, false, false, null),
        likeCount = 0, viewCount = 0, createdAt = 0, published = true, punished = false, deleted = false, followCoupon = false,
        productCount = 0, punishedReason = null, highlightPlaybackUrls = emptyList(), products = emptyList(), activatedProduct = null,
        tagList = emptyList(), categorySeqList = emptyList(), tipIcons = emptyList(), tipIconUrlList = emptyList(),
        sellerTipIconUrlList = emptyList(), highlights = emptyList(), categoryNameList = emptyList(), location = null,
        hasTimelineInfo = false, highlightViewSpotIsVisible = false, sellerPreview = null, saleableProductIds = emptyList(),
    )
}
