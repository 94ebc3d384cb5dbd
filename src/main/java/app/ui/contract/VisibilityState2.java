package app.ui.contract;

import androidx.lifecycle.O_2;

/**
 * Visibility flags, each observed separately; isVisible is one more flag among them.
 */
public interface VisibilityState2 {
    O_2 getVisibilityA();
    O_2 getVisibilityB();
    O_2 getVisibilityC();
    O_2 getVisibilityD();
    O_2 getVisibilityE();
    O_2 getVisibilityF();
    O_2 getVisibilityG();
    O_2 getVisibilityH();
    O_2 getVisibilityI();
    O_2 isVisible();
    O_2 getVisibilityJ();
    O_2 getVisibilityK();
    O_2 getVisibilityL();
    O_2 getVisibilityM();
}
