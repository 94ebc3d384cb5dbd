package activityresult

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.atomic.AtomicInteger

/**
 * Starts an activity for its result from a view's or a fragment's [context] (inside a
 * ComponentActivity) and hands the result over as a Single; a context outside an activity ends in
 * an error.
 */
class ActivityResultRequest(private val context: Context) {

    fun start(intent: Intent): Single<ActivityResult> = Single.create { emitter ->
        val registry = findActivity(context).activityResultRegistry
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = registry.register(
            "activityresult.ActivityResultRequest#" + nextKey.getAndIncrement(),
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            emitter.onSuccess(result)
        }
        emitter.setCancellable { launcher.unregister() }
        launcher.launch(intent)
    }

    private fun findActivity(context: Context): ComponentActivity {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is ComponentActivity) return current
            current = current.baseContext
        }
        throw IllegalStateException("no activity for $context")
    }

    private companion object {
        val nextKey = AtomicInteger()
    }
}
