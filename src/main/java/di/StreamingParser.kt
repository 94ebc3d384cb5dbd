package di

import android.net.Uri
import app.navigation5.NavigationEvent
import io.reactivex.rxjava3.core.Single

/** `griplive://streaming`: the streaming screen is where the live side starts, so nothing more opens. */
class StreamingParser {
    fun parse(uri: Uri): Single<NavigationEvent> = Single.just(NavigationEvent.Empty)
}
