/*
 * Re-runs ProductCardsKt.drawProductImage with a captured modifier, product, index and click
 * callback. It uses the Composer supplied to invoke and flags derived from the stored changed
 * value.
 */
package app.compose2;

import flags.BitMaskUtil;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.f_2;

import app.domain.ProductDomain;

import kotlin.Unit;

import composition.Composer;

public final class ComposeIndexContent implements Function2 {

  public final f_2 modifier;
  public final ProductDomain product;
  public final int index;
  public final Function2 onClick;
  public final int changed;

  public ComposeIndexContent(f_2 modifier, ProductDomain product, int index, Function2 onClick, int changed) {
    this.modifier = modifier;
    this.product = product;
    this.index = index;
    this.onClick = onClick;
    this.changed = changed;
  }

  @Override public Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // With bit 0 set, a stored 10 is passed on as 11.
    int updateChangedFlags = BitMaskUtil.updateChangedFlags(this.changed | 1);
    f_2 modifier = this.modifier;
    ProductDomain product = this.product;
    int index = this.index;
    ProductCardsKt.drawProductImage(modifier, product, index, this.onClick, composer,
            updateChangedFlags);
    return Unit.INSTANCE;
  }
}
