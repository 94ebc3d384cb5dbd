/*
 * Builds the chat-and-game input view model straight from its use cases over interface proxies,
 * binds it to the inflated chat input layout, and checks that typed text reaches the view model's
 * submit subject trimmed, and only on the keyboard's send action. The binding gets the view
 * model's chat binder and runs its pending bindings before any text is typed, so the binder's
 * values and listeners are on the views first. The subject is subscribed before the editor
 * actions, so no emission is missed.
 */
package show.grip.presentation.inputtext.inputchatAndGame

import android.app.Application
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import app.data.GameRepository
import app.data.MainRepository
import app.ui.binding.SearchBarBinding5
import app.usecase.GameByTypeUseCase
import app.usecase.GameCommandUseCase
import app.usecase.GameListUseCase
import app.usecase.GetGuideSummary
import app.usecase.GuideStateUseCase
import io.reactivex.rxjava3.core.Flowable
import java.lang.reflect.Proxy
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatInputSendTest {

    /** Interfaces the view model only holds: streams never emit, other calls answer null. */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        if (method.returnType == Flowable::class.java) Flowable.never<Any>() else null
    } as T

    @Test
    fun chatRowSubmitsTheTrimmedTypedTextOnImeSendOnly() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A LifecycleRegistry starts in the INITIALIZED state and nothing here moves it on, so
        // this owner never reaches STARTED.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        val games = unused<GameRepository>()
        val main = unused<MainRepository>()
        // Arguments are positional: the three bare unused() calls take their interface types from
        // the constructor's parameters, and the string and four false flags close the list.
        val viewModel = GameAndChatInputViewModel(
            app, GameListUseCase(games), GameByTypeUseCase(games), GetGuideSummary(main), GuideStateUseCase(main),
            GameCommandUseCase(games), unused(), unused(), GameAndChatInputSharedViewModel(app), unused(),
            LifecycleHandle(owner, MutableLiveData(owner)), "content", false, false, false, false
        )
        val binding = SearchBarBinding5(null, LayoutInflater.from(app).inflate(R.layout.chat_input_view, null))
        binding.setViewModel(viewModel.chatInputBinder)
        binding.executePendingBindings()
        // test() subscribes a TestObserver now, so it records only values emitted after this line.
        val sent = viewModel.submitTextSubject.test()

        binding.inputField.setText("  hello ")
        // DONE is sent first and must not submit; only the following SEND produces a value, so a
        // single recorded "hello" shows both the action filter and the trimming of the surrounding
        // spaces.
        binding.inputField.onEditorAction(EditorInfo.IME_ACTION_DONE)
        binding.inputField.onEditorAction(EditorInfo.IME_ACTION_SEND)

        sent.assertValues("hello")
    }
}
