/*
 * Holds hint text, its size (15 sp by default) and a color resource id; DEFAULT uses every
 * default.
 */
package textfield.style

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

data class Hint(
   val text: String = "",
   val textSize: TextUnit = 15.sp,
   val textColorRes: Int = 2131100435,
) {
   companion object {
      val DEFAULT = Hint()
   }
}
