/*
 * Callback taking a list and an int that ignores both.
 */
package app.profile.actions

class NoOpListCallback : Function2<List<*>, Int, Unit> {
    override fun invoke(t1: List<*>, t2: Int) {}
}
