/*
 * Stores a modifier, a title and a subtitle, and when invoked with a Composer calls
 * ProductCardsKt.drawTitleAndSubtitle with them.
 */
package app.compose2;

import flags.BitMaskUtil;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.f_2;

import kotlin.Unit;

import composition.Composer;

public final class ComposeStringContent implements Function2 {

  public final f_2 modifier;
  public final String title;
  public final String subtitle;
  public final int changed;

  /**
   * The parameter order is changed, modifier, title, subtitle, with the flags first.
   */
  public ComposeStringContent(int changed, f_2 modifier, String title, String subtitle) {
    this.modifier = modifier;
    this.title = title;
    this.subtitle = subtitle;
    this.changed = changed;
  }

  @Override public Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    int updateChangedFlags = BitMaskUtil.updateChangedFlags(this.changed | 1);
    f_2 modifier = this.modifier;
    String title = this.title;
    String subtitle = this.subtitle;
    // drawTitleAndSubtitle takes the flags first and the Composer last. For a stored 4, the value
    // handed to BitMaskUtil.updateChangedFlags is 5.
    ProductCardsKt.drawTitleAndSubtitle(updateChangedFlags, modifier, title, subtitle,
            composer);
    return Unit.INSTANCE;
  }
}
