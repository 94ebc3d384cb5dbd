/*
 * Checks the enroll form's save path, using interface proxies for the product repository, the
 * upload repository and the logger. The shared BelteFenViewModel is built for product "product-7"
 * of live "live-1", and its image subject receives the main image before the form is filled. Name,
 * price and quantity go in through ActionDispatcher keys and save is dispatched. The test then
 * compares the arguments createProductOrder received and checks that its error reached the
 * formatter once, unchanged.
 */
package show.grip.presentation.beltefen.enroll

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.analytics2.GripLogger
import app.data.ProductRepository
import app.lifecycle3.ActionDispatcher
import app.usecase.CreateBelteFenUseCase
import app.usecase.ModifyBelteFen
import app.usecase.ProductQuery
import app.usecase.ProductRepositoryHolder2
import app.usecase.ProductRepositoryOwner
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.Completable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import show.grip.presentation.beltefen.BelteFenSharedViewModel
import show.grip.presentation.beltefen.BelteFenViewModel
import show.grip.presentation.beltefen.control.BelteFenControlFragment
import show.grip.presentation.beltefen.model.BelteFenImage
import show.grip.presentation.shared.NavOwnDialogControlViewModel
import upload.repository.impl.UploadRepository
import usecase.GetRecommendProductKeyword
import usecase.RequestRecommendProductInfo
import usecase.RequestRecommendProductKeyword

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnrollBelteFenViewModelTest {

    /**
     * Builds a java.lang.reflect.Proxy for interface T that routes every call to answer with the
     * method name and arguments. A call without arguments gets an empty array instead of null.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun savingAnEditedProductSendsTheFormAndHandsTheFailureToTheErrorFormatter() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val failure = IllegalStateException("stock closed")
        var order: List<Any?>? = null
        // Only createProductOrder is answered. It records its arguments in call order and returns
        // a Completable that fails with failure, so saving meets an error. Every other call
        // returns null.
        val repository = proxy<ProductRepository> { name, args ->
            if (name == "createProductOrder") {
                order = args.toList()
                Completable.error(failure)
            } else {
                null
            }
        }
        val formatted = mutableListOf<Throwable>()
        // Records each throwable it is handed and returns the fixed text "failed", so the calls
        // can be counted.
        val formatter = ThrowableMessageMapper { formatted += it; "failed" }
        val shared = BelteFenViewModel(
            app, ProductQuery(repository), RequestRecommendProductKeyword(repository), GetRecommendProductKeyword(repository),
            RequestRecommendProductInfo(repository), ProductRepositoryHolder2(repository), BelteFenSharedViewModel(app),
            NavOwnDialogControlViewModel(app), "live-1", "product-7", null, true, false, false, BelteFenControlFragment.Step.INPUT,
        )
        val upload = proxy<UploadRepository> { _, _ -> null }
        val viewModel = EnrollBelteFenViewModel(
            app, CreateBelteFenUseCase(repository, upload), ModifyBelteFen(repository, upload), ProductRepositoryOwner(repository),
            formatter, proxy<GripLogger> { _, _ -> null }, EnrollBelteFenNavigatorViewModel(app), shared, CommonBrabeLiaViewModel(),
        )
        // The image must be in the shared subject before save, since its URL is the third recorded
        // argument.
        shared.imageSubject.accept(BelteFenImage(remoteUrl = "https://img/main.png"))

        viewModel.onProductNameChanged("Red scarf")
        // The typed strings are converted: "12000" from itemKey shows up as 12000L and "3" from
        // rowKey as 3 in the recorded call.
        ActionDispatcher.dispatch(viewModel.uiState.itemKey, "12000")
        ActionDispatcher.dispatch(viewModel.uiState.rowKey, "3")
        ActionDispatcher.dispatch(viewModel.uiState.saveAction)

        // Expected order is live id, product id, main image URL, name, 3, 12000L, then an empty
        // list.
        assertEquals(listOf("live-1", "product-7", "https://img/main.png", "Red scarf", 3, 12000L, emptyList<String>()), order)
        assertEquals(1, formatted.size)
        // assertSame proves the throwable reached the formatter without being wrapped or replaced.
        assertSame(failure, formatted[0])
    }
}
