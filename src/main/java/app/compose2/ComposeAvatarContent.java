/*
 * Replays a CategoryListKt.CategoryList call from captured arguments. invoke casts its first
 * argument to Composer, then forwards the stored modifier, list state, selected sequence, host and
 * click callback in that order.
 */
package app.compose2;

import flags.BitMaskUtil;

import kotlin.jvm.functions.Function2;

import scroll.ChatHost;

import androidx.compose.ui.f_2;

import app.ui.contract.ListState;

import kotlin.Unit;

import composition.Composer;

public final class ComposeAvatarContent implements Function2 {

  public final f_2 modifier;
  public final ListState state;
  public final Long selectedSeq;
  public final ChatHost host;
  public final Function2 onItemClick;
  public final int changed;

  public ComposeAvatarContent(f_2 modifier, ListState state, Long selectedSeq, ChatHost host, Function2 onItemClick, int changed) {
    this.modifier = modifier;
    this.state = state;
    this.selectedSeq = selectedSeq;
    this.host = host;
    this.onItemClick = onItemClick;
    this.changed = changed;
  }

  @Override public Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // Setting bit 0 turns a stored 2 into 3 before BitMaskUtil.updateChangedFlags receives it.
    int updateChangedFlags = BitMaskUtil.updateChangedFlags(this.changed | 1);
    f_2 modifier = this.modifier;
    ListState state = this.state;
    Long l = this.selectedSeq;
    ChatHost host = this.host;
    CategoryListKt.CategoryList(modifier, state, l, host, this.onItemClick, composer,
            updateChangedFlags);
    return Unit.INSTANCE;
  }
}
