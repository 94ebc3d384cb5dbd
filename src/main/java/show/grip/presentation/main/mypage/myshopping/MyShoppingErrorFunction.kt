/*
 * Function object that passes each Throwable it receives to MyShoppingViewModel.handleError,
 * together with its stored receiver.
 */
package show.grip.presentation.main.mypage.myshopping

class MyShoppingErrorFunction(private val receiver: MyShoppingViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        MyShoppingViewModel.handleError(receiver, p1)
    }
}
