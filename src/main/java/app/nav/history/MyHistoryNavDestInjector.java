/*
 * Declares one method that receives a history nav destination fragment for injection.
 */
package app.nav.history;

import show.grip.presentation.myhistory.MyHistoryNavDestFragment;

public interface MyHistoryNavDestInjector {
    void inject(MyHistoryNavDestFragment myHistoryNavDestFragment);
}
