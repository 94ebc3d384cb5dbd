/*
 * Gives game result screens a shared base that, once the view exists, watches the view model's
 * result time. On each emitted time it renders the whole view into an ARGB_8888 bitmap and pushes
 * the time-and-bitmap pair to the view model's bitmapSubject. Subclasses supply the view model.
 */
package show.grip.presentation.gameresult.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import co.dalleno.common.ui.fragment.NavDestFragment
import app.gameresult.GameResultViewModel
import java.util.Optional

abstract class GameResultBindingFragment<T : ViewDataBinding> : NavDestFragment<T>() {
    abstract val viewModel: GameResultViewModel

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view lifecycle, so it only fires while the view exists and
        // requireView below cannot fail.
        viewModel.resultTime.observe(viewLifecycleOwner) { publishScreenshot(it) }
    }

    // Draws the current view into a bitmap and passes it on together with the given time.
    fun publishScreenshot(time: Long) {
        with(requireView()) {
            // Bitmap.createBitmap rejects a zero width or height, so the view must already be laid
            // out when a time arrives.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            draw(canvas)

            viewModel.bitmapSubject.onNext(Pair(time, Optional.ofNullable(bitmap)))
        }
    }
}
