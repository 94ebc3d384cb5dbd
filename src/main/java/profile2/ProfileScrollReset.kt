/*
 * Passes argsHolder.e a block for index itemCount + 6, e.g. 8 for itemCount 2, and offset -(56 dp
 * in pixels + postProfileValue).
 */
package profile2

import R.f0_2

class ProfileScrollReset(
    @JvmField val argsHolder: a0.W_2,
    @JvmField val itemCount: Int, @JvmField val postProfileValue: Int)
{
    suspend fun reset() {
        val index = itemCount + 6
        val offset = -(app.common2.DimensionUtils.dpToPx(56) + postProfileValue)

        argsHolder.e(f0_2.Default, a0.X_2(argsHolder, index, offset, null))
    }
}
