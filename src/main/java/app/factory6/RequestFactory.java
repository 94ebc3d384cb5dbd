/*
 * Implements FactoryApi by wrapping a config and options in a new FactoryResult handle on each
 * call.
 */
package app.factory6;

import support.Supplier2;

public final class RequestFactory implements FactoryApi {
    @Override public Supplier2.Handle<FactoryProduct> createDefault() {
        // The default handle pairs FactoryConfig.DEFAULT with null options.
        return new FactoryResult(FactoryConfig.DEFAULT, null);
    }

    @Override public Supplier2.Handle<FactoryProduct> create(FactoryConfig config, FactoryOptions options) {
        return new FactoryResult(config, options);
    }
}
