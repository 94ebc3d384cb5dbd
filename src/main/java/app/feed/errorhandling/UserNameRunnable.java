/*
 * Defers handing over a user name: run passes the name captured at construction to the view
 * model's userNameHandler.
 */
package app.feed.errorhandling;

import reactive.Runnable;

import show.grip.presentation.recommenduserlist.RecommendUserListViewModel;

public final class UserNameRunnable implements Runnable {

  public final RecommendUserListViewModel presenter;

  public final String userName;

  public UserNameRunnable(RecommendUserListViewModel presenter, String userName) {
    this.presenter = presenter;
    this.userName = userName;
  }

  @Override public final void run() {
    presenter.userNameHandler.handle(userName);
  }
}
