/*
 * Has the same shape as StringValueAction: invoke fetches the product id, calls action with it and
 * the boxed index, and returns Unit.
 */
package app.compose2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import app.domain.ProductDomain;

import kotlin.Unit;

public final class StringValueAction2 implements Function0 {

  public final Function2 action;
  public final ProductDomain product;
  public final int index;

  public StringValueAction2(Function2 action, ProductDomain product, int index) {
    this.action = action;
    this.product = product;
    this.index = index;
  }

  @Override public Object invoke() {
    Function2 action = this.action;
    String productId = this.product.getProductId();
    // For index 3, action receives the product id and Integer 3.
    Integer valueOf = Integer.valueOf(this.index);
    action.invoke(productId, valueOf);
    return Unit.INSTANCE;
  }
}
