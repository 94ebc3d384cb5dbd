/*
 * Declares one method, inject, which takes a MyShoppingFragment.
 */
package app.callback4;

import show.grip.presentation.main.mypage.myshopping.MyShoppingFragment;

public interface MyShoppingInjector {

   void inject(MyShoppingFragment fragment);
}
