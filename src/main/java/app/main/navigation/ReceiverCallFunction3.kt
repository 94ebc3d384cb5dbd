/*
 * Adapts a three-Int callback into a Kotlin function by forwarding each call's arguments unchanged
 * to the receiver's onValuesChanged.
 */
package app.main.navigation

class ReceiverCallFunction3(private val receiver: SetDisplayedFeed) : Function3<Int, Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int, p3: Int) {
        receiver.onValuesChanged(p1, p2, p3)
    }
}
