package invite

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class InviteDeps(applicationContext: Context) {
    val context: Context = applicationContext
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
}
