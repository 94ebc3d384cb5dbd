/*
 * Groups static helpers that share no state: argument and null checks that throw on failure, a
 * batch upload of bitmaps into OpenGL ES 2.0 textures, a reflective retuning of a ViewPager2's
 * touch thresholds, and a filter that rethrows only fatal throwables. The texture upload makes
 * GLES20 calls, so it has to run on a thread with a current GL context.
 */
package app.graphics

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import formatting.MessageFormatter
import app.sign.usecase.GlTextureAllocator
import java.lang.reflect.Field
import texture.TextureSource

object TextureUtils :TextureSource{

    @JvmStatic
    fun checkArgument(expression: Boolean, errorMessageTemplate: String?, vararg errorMessageArgs: Any?, ) {

        if (!expression) {
            throw IllegalArgumentException(String.format(errorMessageTemplate!!,*errorMessageArgs))
        }
    }
    @JvmStatic
    fun checkNotNullArg(fieldName: Any?, message: String?) {
        if (fieldName == null) {
            throw NullPointerException(message)
        }
    }
    /**
     * Uploads the bitmaps as OpenGL ES 2.0 textures.
     *
     * @param bitmaps The bitmaps to upload.  The bitmaps are recycled as they are processed.  Null
     *                elements are ignored.
     * @return The texture IDs assigned to the bitmaps.
     */
    @JvmStatic
    fun uploadBitmapsToTextures(bitmaps: Array<Bitmap?>): IntArray {
        // The result has one slot per input, including slots whose bitmap was null.
        val bitmapSize = bitmaps.size
        val buffer = IntArray(bitmapSize)
        GlTextureAllocator.generate(bitmaps.size,buffer)
        bitmaps.forEachIndexed { i, bitmap ->
            if (bitmap != null) {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, buffer[i])
                GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
                // The bitmap is recycled only after texImage2D has copied its pixels into the
                // bound texture.
                bitmap.recycle()
                // Clearing the slot in the caller's array keeps a recycled bitmap from being
                // uploaded or drawn again.
                bitmaps[i] = null
            }
        }
        return buffer
}


    /**
     * Doubles the touch slop of the pager's inner RecyclerView and multiplies its fling
     * velocities by ten.
     */
    @JvmStatic
    fun tuneViewPagerTouch(viewPager: ViewPager2){
        // The pager's inner RecyclerView is read from its private field named s; if that field is
        // missing, getDeclaredField throws NoSuchFieldException.
        val field = ViewPager2::class.java.getDeclaredField("s")
        field.isAccessible = true
        val recyclerView = field.get(viewPager) as RecyclerView
        val touchSlopField: Field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        // With a touch slop of 8, the pager now needs 16 pixels of movement before a drag starts.
        touchSlopField.set(recyclerView, touchSlop * 2)
        val minFlingField= RecyclerView::class.java.getDeclaredField("mMinFlingVelocity")
        minFlingField.isAccessible=true
        val minFling = minFlingField.get(recyclerView) as Int
        // With a minimum fling velocity of 50, flings slower than 500 are now treated as plain
        // drags.
        minFlingField.set(recyclerView, minFling * 10)
        var maxFlingField= RecyclerView::class.java.getDeclaredField("mMaxFlingVelocity")
        maxFlingField.isAccessible=true
        val maxFling = maxFlingField.get(recyclerView) as Int
        // The cap rises tenfold as well, so faster flings keep their speed instead of being
        // clamped.
        maxFlingField.set(recyclerView, maxFling * 10)

    }
    @JvmStatic
    fun Throwable.rethrowIfFatal() {
        // Only these three kinds are rethrown; any other throwable returns normally, so the caller
        // can handle it.
        when (this) {
            is VirtualMachineError, is ThreadDeath, is LinkageError -> throw this
        }
    }

    @JvmStatic
    public fun checkOrThrow(s: String?, arg: Any?, condition: Boolean)
    {
        if (!condition) {
            // The message is built by MessageFormatter from s and arg, and only when the condition
            // fails.
            throw VerificationException(MessageFormatter.format(s, arg))
        }
    }



}
