/*
 * Holds a tip's title and description and exposes them as live data through a visibility source,
 * as its primary and secondary text.
 */
package datepicker.listener

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ui.contract.VisibilitySource
import app.viewmodel2.BaseViewModel

public class TipViewModel(
        application: Application,
        public val title: CharSequence,
        public val description: CharSequence
) :
    BaseViewModel(application) {

    public val textLiveData: TipLiveData = TipLiveData()

    public inner class TipLiveData : VisibilitySource {
        // Starts with the constructor values; setting it later does not change the outer title
        // property.
        val title = MutableLiveData(this@TipViewModel.title)
        val description = MutableLiveData(this@TipViewModel.description)

        override fun getPrimaryText() = title

        override fun getSecondaryText() = description
    }
}
