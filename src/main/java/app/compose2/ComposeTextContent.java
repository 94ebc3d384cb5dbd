/*
 * Serves two composables from one class. The String constructor sets kind 0, and invoke then calls
 * ProductCardsKt.drawPriceLabel with the original and discountRate strings. The profile
 * constructor sets kind 1, which the default branch handles by calling
 * ProfileEditComponents.ProfileEditContainer with the state and actions. Both branches share the
 * modifier and changed fields.
 */
package app.compose2;

import flags.BitMaskUtil;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.f_2;

import app.profile.compose.ProfileEditComponents;

import app.profile.edit.ProfileEditActions;
import app.profile.edit.ProfileEditState;

import kotlin.Unit;

import composition.Composer;

public final class ComposeTextContent implements Function2 {

  public final int kind;

  public final Object first;
  public final Object second;
  public final f_2 modifier;
  public final int changed;

  /**
   * This constructor takes the flags first, while the other takes them last.
   */
  public ComposeTextContent(int changed, f_2 modifier, String original, String discountRate) {
    this.kind = 0;
    this.modifier = modifier;
    this.first = original;
    this.second  =discountRate;
    this.changed = changed;
  }

  public ComposeTextContent(ProfileEditState state, ProfileEditActions actions, f_2 modifier, int changed) {
    this.kind = 1;
    this.first = state;
    this.second = actions;
    this.modifier = modifier;
    this.changed = changed;
  }

  @Override
  public Object invoke(Object o, Object o2) {

    switch(kind) {
      case 0:
        final Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // Both branches derive the flags the same way: bit 0 is set, so a stored 0 becomes 1, and
        // then BitMaskUtil.updateChangedFlags is applied.
        int updateChangedFlags = BitMaskUtil.updateChangedFlags(this.changed | 1);
        f_2 modifier = this.modifier;
        String original =  (String) this.first;
        String discountRate = (String) this.second;
        // drawPriceLabel expects the flags first and the Composer last.
        ProductCardsKt.drawPriceLabel(updateChangedFlags, modifier, original, discountRate,
                composer);
        return Unit.INSTANCE;
      default:

        final Composer composer2 = (Composer) o;
        ((Number) o2).intValue();
        int updateChangedFlags2 = BitMaskUtil.updateChangedFlags(this.changed | 1);
        f_2 modifier2 = this.modifier;
        ProfileEditComponents.ProfileEditContainer((ProfileEditState) this.first, (ProfileEditActions) this.second, modifier2, composer2, updateChangedFlags2);
        return Unit.INSTANCE;
    }}}
