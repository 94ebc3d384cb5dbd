/*
 * Holds container styling for a text field: a 1 dp border with rounded(8) shape, 16 dp horizontal
 * padding, 48 dp height, a container color resource id and a disabled-color model.
 */
package textfield.style

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import shapes.Dimensions

data class Appearance(
   val border: Border = Border(width = 1.dp, shape = Dimensions.rounded(8)),
   val padding: Modifier  = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
   val height: Modifier   = Modifier.height(48.dp),
   val containerColorRes: Int = 2131100430,
   val disabledColor: DiscoverItemModel = DiscoverItemModel()
){
   companion object {
      /**
       * All fields at their defaults; as a data class, variants come from copy().
       */
      val DEFAULT =
         Appearance()
   }
}
