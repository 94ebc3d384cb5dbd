package show.grip.presentation.createlivecast

import com.jakewharton.rxrelay3.PublishRelay as c_2
import android.app.Application
import app.viewmodel2.BaseViewModel

class ProductSelectionSharedViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Shared by activity scope; ids selected here are read by ProductSelectionWebViewModel.
     */
    val selectedProducts: c_2<List<String>> = c_2.create()
}
