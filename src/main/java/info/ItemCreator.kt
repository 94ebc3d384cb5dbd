package info

import android.app.Application
import androidx.lifecycle.LiveData
import app.data.CountApi
import app.di.AppComponent
import app.di.BaseApplication
import app.model7.CustomerServiceInfo
import app.model7.NameValue
import io.reactivex.rxjava3.schedulers.Schedulers
import model.namevalue.NameValueItem
import show.grip.R
import util.toLiveData

/**
 * The rows of the all-live information dialog: the customer service's contact details (`common/contactus`), one
 * name/value row per detail the answer holds. They are fetched and stored through the customer service repository,
 * then shown from the store (the stored ones while the fetch fails).
 */
class ItemCreator(private val application: Application) {

    private val customerService: CountApi
        get() = ((application as BaseApplication).generatedComponent() as AppComponent).geoProvider2.get()

    fun create(): LiveData<List<NameValueItem>> {
        val repository = customerService
        return repository.countCache()
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .andThen(repository.fetchCount())
            .map { rows(it as CustomerServiceInfo) }
            .toLiveData()
    }

    private fun rows(info: CustomerServiceInfo): List<NameValueItem> = listOf(
        R.string.all_live_info_telephone to info.telephone,
        R.string.all_live_info_email to info.email,
        R.string.customer_service_hours to info.workingTime,
        R.string.all_live_info_day_off to info.dayOff,
    ).filter { !it.second.isNullOrBlank() }
        .map { (name, value) -> NameValueItem(NameValue(application.getString(name), value!!)) }
}
