/*
 * Describes a border by width, shape and separate normal and error color resource ids.
 */
package textfield.style

import androidx.compose.ui.unit.Dp

import androidx.compose.ui.graphics.Shape

data class Border(
   val width: Dp,
   val colorRes: Int = 2131100434,
   val errorColorRes: Int = 2131101105,
   val shape: Shape,
)
