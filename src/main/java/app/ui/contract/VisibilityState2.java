package app.ui.contract;

import androidx.lifecycle.MutableLiveData;

/**
 * Visibility flags, each observed separately; isVisible is one more flag among them.
 */
public interface VisibilityState2 {
    MutableLiveData getVisibilityA();
    MutableLiveData getVisibilityB();
    MutableLiveData getVisibilityC();
    MutableLiveData getVisibilityD();
    MutableLiveData getVisibilityE();
    MutableLiveData getVisibilityF();
    MutableLiveData getVisibilityG();
    MutableLiveData getVisibilityH();
    MutableLiveData getVisibilityI();
    MutableLiveData isVisible();
    MutableLiveData getVisibilityJ();
    MutableLiveData getVisibilityK();
    MutableLiveData getVisibilityL();
    MutableLiveData getVisibilityM();
}
