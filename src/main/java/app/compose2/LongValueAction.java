/*
 * Turns a two-argument callback into a no-argument one: invoke calls action with the category's
 * sequence number and the boxed index.
 */
package app.compose2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import app.domain.CategoryDomain;

import kotlin.Unit;

public final class LongValueAction implements Function0 {

  public final Function2 action;
  public final CategoryDomain category;
  public final int index;

  public LongValueAction(Function2 action, CategoryDomain category, int index) {
    this.action = action;
    this.category = category;
    this.index = index;
  }

  @Override public Object invoke() {
    Function2 action = this.action;
    // The sequence is fetched from category on every invoke rather than stored at construction.
    Long categorySeq = this.category.getCategorySeq();
    Integer valueOf = Integer.valueOf(this.index);
    action.invoke(categorySeq, valueOf);
    return Unit.INSTANCE;
  }
}
