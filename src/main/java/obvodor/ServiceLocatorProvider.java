/*
 * Supplies the ServiceLocator through one shared stateless INSTANCE. Each invoke reads
 * ServiceLocator.instance again.
 */
package obvodor;

import kotlin.jvm.functions.Function0;
import locator.ServiceLocator;

public final class ServiceLocatorProvider implements Function0 {
	public static final ServiceLocatorProvider INSTANCE = new ServiceLocatorProvider();

	@Override
	public final Object invoke() {
		// touches BaseInjector before the locator is read
		BaseInjector injector = BaseInjector.INSTANCE;
		return (ServiceLocator) ServiceLocator.instance.getValue();
	}
}
