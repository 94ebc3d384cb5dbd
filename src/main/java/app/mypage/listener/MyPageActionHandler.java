/*
 * Declares a single callback that receives the my-page fragment to act on.
 */
package app.mypage.listener;

import show.grip.presentation.main.mypage.MyPageFragment;

public interface MyPageActionHandler {
    void onAction(MyPageFragment myPageFragment);
}
