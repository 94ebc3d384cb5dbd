/*
 * Runs CustomTokenSignIn against the FirebaseAuth of a named FirebaseApp under Robolectric. It
 * checks that the returned Completable reports the sign-in's outcome: "uid1" completes, and an
 * empty token errors with IllegalArgumentException.
 */
package auth5

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CustomTokenSignInTest {

    @Test
    fun theCallerAwaitsTheSignInAndLearnsItsFailure() {
        val options = FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build()
        // A named app keeps clear of the default FirebaseApp; initializing the same name twice in
        // one process throws.
        val app = FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext(), options, "customToken")
        val signIn = CustomTokenSignIn(FirebaseAuth.getInstance(app))

        signIn.signInWithToken("uid1").test().awaitDone(5, TimeUnit.SECONDS).assertComplete()
        signIn.signInWithToken("").test().awaitDone(5, TimeUnit.SECONDS).assertError(IllegalArgumentException::class.java)
    }
}
