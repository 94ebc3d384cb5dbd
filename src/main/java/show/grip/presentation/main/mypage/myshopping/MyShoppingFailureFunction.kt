/*
 * Callable adapter that sends each Throwable to MyShoppingViewModel.handleError along with the
 * receiver it was built with.
 */
package show.grip.presentation.main.mypage.myshopping

class MyShoppingFailureFunction(private val receiver: MyShoppingViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        MyShoppingViewModel.handleError(receiver, p1)
    }
}
