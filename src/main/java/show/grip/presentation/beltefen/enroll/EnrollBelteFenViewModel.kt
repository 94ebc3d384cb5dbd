package show.grip.presentation.beltefen.enroll

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.analytics2.GripLogger
import app.usecase.CreateBelteFenUseCase
import app.usecase.ModifyBelteFen
import app.usecase.ProductRepositoryOwner
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import recommend.RecommendItem
import show.grip.presentation.beltefen.BelteFenViewModel

/**
 * Enroll step of the flash-product flow: the product name recommendations and the error label.
 * The shared flow state lives in [belteFenViewModel]; navigation goes to [listener].
 */
class EnrollBelteFenViewModel(
    application: Application,
    private val createBelteFenUseCase: CreateBelteFenUseCase,
    private val registerBelteFenUseCase: ModifyBelteFen,
    val productRepositoryOwner: ProductRepositoryOwner,
    val errorFormatter: ThrowableMessageMapper,
    private val gripLogger: GripLogger,
    val listener: NavigationListener,
    private val belteFenViewModel: BelteFenViewModel,
    private val brabeLia: CommonBrabeLiaViewModel,
) : BaseViewModel(application) {

    interface NavigationListener {
        fun clearPendingNavigation()
    }

    internal interface EnrollViewModelFactory {
        fun create(
            enrollBelteFenNavigatorViewModel: EnrollBelteFenNavigatorViewModel,
            belteFenViewModel: BelteFenViewModel,
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
        ): EnrollBelteFenViewModel
    }

    /**
     * Shows an error label to the user.
     */
    inner class CallbackSink {
        fun setLabel(label: String) {
            brabeLia.showMiddleToast(label)
        }
    }

    class ResultHandlers(val viewModel: EnrollBelteFenViewModel)

    val callbackSink = CallbackSink()

    val recommendTags = MutableLiveData<List<RecommendItem>>()

    /**
     * Text of the AI recommendation, or null when there is none.
     */
    val aiTagLiveData = MutableLiveData<String?>()

    fun resources(): Resources = getApplication<Application>().resources
}
