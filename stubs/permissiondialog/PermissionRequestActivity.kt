// Part of the runtime-permission dialog stand-in (see PermissionDialog): a window-less activity
// that asks Android for the given permissions and hands back whether all were granted.
package permissiondialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class PermissionRequestActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) requestPermissions(intent.getStringArrayExtra(EXTRA_PERMISSIONS)!!, 0)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An interrupted request comes back with no results: not granted.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        callbacks.remove(intent.getIntExtra(EXTRA_ID, -1))?.invoke(granted)
        finish()
    }

    companion object {
        private const val EXTRA_PERMISSIONS = "permissions"
        private const val EXTRA_ID = "id"
        private val callbacks = ConcurrentHashMap<Int, (Boolean) -> Unit>()
        private val ids = AtomicInteger()

        /** Starts the request; [callback] gets the answer. Returns the id [cancel] takes. */
        fun request(context: Context, permissions: Array<String>, callback: (Boolean) -> Unit): Int {
            val id = ids.incrementAndGet()
            callbacks[id] = callback
            context.startActivity(
                Intent(context, PermissionRequestActivity::class.java)
                    .putExtra(EXTRA_PERMISSIONS, permissions)
                    .putExtra(EXTRA_ID, id)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
            return id
        }

        fun cancel(id: Int) {
            callbacks.remove(id)
        }
    }
}
