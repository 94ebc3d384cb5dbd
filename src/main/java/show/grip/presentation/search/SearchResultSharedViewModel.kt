/*
 * Shares one string relay between search view models; subscribers see only values accepted after
 * they subscribe.
 */
package show.grip.presentation.search

import android.app.Application
import com.jakewharton.rxrelay2.PublishRelay
import app.viewmodel2.BaseViewModel

class SearchResultSharedViewModel(application: Application) : BaseViewModel(application) {
    val queryRelay: PublishRelay<String> = PublishRelay.create()
}
