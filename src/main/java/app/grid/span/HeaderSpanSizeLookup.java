/*
 * Position 0 spans two columns; every later position spans one.
 */
package app.grid.span;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
   @Override
   public final int getSpanSize(int position) {
      return position == 0 ? 2 : 1;
   }
}
