/*
 * Callback with three no-argument methods for view creation, resume and destroy.
 */
package app.lifecycle2;

public interface LifecycleListener {
    void onCreateView();
    void onResume();
    void onDestroy();
}
