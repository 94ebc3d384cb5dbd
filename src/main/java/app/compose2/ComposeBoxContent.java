/*
 * Holds captured arguments for ProductCardsKt.drawProductCard. invoke passes the product,
 * position, click and long-click callbacks and modifier in that order, followed by the Composer it
 * receives and the stored flags after bit 0 is set and BitMaskUtil.updateChangedFlags is applied.
 */
package app.compose2;

import flags.BitMaskUtil;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.f_2;

import app.domain.ProductDomain;

import kotlin.Unit;

import composition.Composer;

public final class ComposeBoxContent implements Function2 {

  public final ProductDomain product;
  public final int position;
  public final Function2 onClick;
  public final Function2 onLongClick;
  public final f_2 modifier;
  public final int changed;

  public ComposeBoxContent(ProductDomain product, int position, Function2 onClick, Function2 onLongClick, f_2 modifier, int changed) {
    this.product = product;
    this.position = position;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
    this.modifier = modifier;
    this.changed = changed;
  }

  @Override public Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // For example, a stored changed of 0 becomes 1 before the conversion.
    int updateChangedFlags = BitMaskUtil.updateChangedFlags(this.changed | 1);
    ProductDomain product = this.product;
    int position = this.position;
    ProductCardsKt.drawProductCard(product, position, this.onClick, this.onLongClick,
            this.modifier, composer, updateChangedFlags);
    return Unit.INSTANCE;
  }
}
