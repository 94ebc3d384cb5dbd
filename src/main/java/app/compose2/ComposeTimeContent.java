/*
 * Holds a modifier, a sale status, an amount and flags, and on invoke calls
 * ProductCardsKt.drawSaleStatus with them, the same call that ComposeSpacerContent makes.
 */
package app.compose2;

import flags.BitMaskUtil;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.f_2;

import app.model7.SaleStatus;

import kotlin.Unit;

import composition.Composer;

public final class ComposeTimeContent implements Function2 {

  public final f_2 modifier;
  public final SaleStatus status;
  public final long amount;
  public final int changed;

  public ComposeTimeContent(f_2 modifier, SaleStatus status, long amount, int changed) {
    this.modifier = modifier;
    this.status = status;
    this.amount = amount;
    this.changed = changed;
  }

  @Override public Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // With bit 0 forced on, a stored 32 is passed to BitMaskUtil.updateChangedFlags as 33.
    int updateChangedFlags = BitMaskUtil.updateChangedFlags(this.changed | 1);
    f_2 modifier = this.modifier;
    SaleStatus status = this.status;
    ProductCardsKt.drawSaleStatus(modifier, status, this.amount, composer,
            updateChangedFlags);
    return Unit.INSTANCE;
  }
}
