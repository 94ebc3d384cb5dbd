/*
 * Stores, after null checks, the providers for the URL provider and the token data store in the
 * fields session and profile; neither provider is resolved at construction. A null urlProvider
 * fails with index 1 and a null tokenDataStore with index 2.
 */
package app.feed3;

import app.debug.UrlProvider;
import javax.inject.Provider;
import token.datastore.TokenDataStore;

public final class RepositoryFactory2 {
   public final Provider<UrlProvider> session;
   public final Provider<TokenDataStore> profile;

   public RepositoryFactory2(Provider<UrlProvider> urlProvider, Provider<TokenDataStore> tokenDataStore) {
      super();
      requireArgument(1, urlProvider);
      this.session = urlProvider;
      requireArgument(2, tokenDataStore);
      this.profile = tokenDataStore;
   }

   public static void requireArgument(int index, Object argument) {
      if (argument == null) {
         StringBuilder message = new StringBuilder();
         message.append("@AutoFactory method argument is null but is not marked @Nullable. Argument index: ");
         message.append(index);
         throw new NullPointerException(message.toString());
      }
   }
}
