/*
 * Re-issues a SearchComponentsKt.SearchScreen call with captured arguments. invoke casts its first
 * argument to Composer and casts the second to Number, discarding its value. It then passes the
 * modifier, list state, text state, host, content lambda and navigation callback in that order.
 */
package app.compose2;

import flags.BitMaskUtil;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import scroll.ChatHost;

import androidx.compose.ui.f_2;

import app.product.list.ProductListState;

import kotlin.Unit;

import textfield.TextFieldState;

import composition.Composer;

public final class ComposeFormContent implements Function2 {

  public final f_2 modifier;
  public final ProductListState state;
  public final TextFieldState textState;
  public final ChatHost host;
  public final Function2 content;
  public final Function1 onNavigate;
  public final int changed;

  public ComposeFormContent(f_2 modifier, ProductListState state, TextFieldState textState, ChatHost host, Function2 content, Function1 onNavigate, int changed) {
    this.modifier = modifier;
    this.state = state;
    this.textState = textState;
    this.host = host;
    this.content = content;
    this.onNavigate = onNavigate;
    this.changed = changed;
  }

  @Override public Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // The stored flags get bit 0 set and then go through BitMaskUtil.updateChangedFlags, so a
    // stored 16 is passed as 17.
    int updateChangedFlags = BitMaskUtil.updateChangedFlags(this.changed | 1);
    f_2 modifier = this.modifier;
    ProductListState state = this.state;
    TextFieldState textFieldState = this.textState;
    ChatHost host = this.host;
    // The Composer and the derived flags come last, after the six stored arguments.
    SearchComponentsKt.SearchScreen(modifier, state, textFieldState, host, this.content,
            this.onNavigate, composer, updateChangedFlags);
    return Unit.INSTANCE;
  }
}
