/*
 * Injects dependencies into a CustomerServiceNavDestFragment through its single method.
 */
package app.dispatch2;

import show.grip.presentation.customerservice.CustomerServiceNavDestFragment;

public interface CustomerServiceNavDestInjector {
    void inject(CustomerServiceNavDestFragment customerServiceNavDestFragment);
}
