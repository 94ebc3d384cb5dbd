/*
 * Holds a Provider after a null check that throws a NullPointerException naming argument index 1.
 * The two static checks build the same message for any index passed in.
 */
package app.cart.putin;

import app.di.AppComponent;

import javax.inject.Provider;
import app.util.ToStringHelper;

public final class AutoFactoryHelper {
   public final Provider provider;

   /**
    * Variant 2 goes through checkNotNullArgument. Every other value checks inline with index 1
    * written into the message. Both paths throw the same exception type with the same text, and
    * both store the provider only when it is not null.
    */
   public AutoFactoryHelper(Provider provider, int variant) {
      switch (variant) {
         case 2:
            checkNotNullArgument(1, provider);
            this.provider = provider;
            return;
         default:
            if (provider == null) {
               throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1");
            }
            this.provider = provider;
            return;
      }
   }

   public AutoFactoryHelper(Provider provider) {
      checkNotNull(1, provider);
      this.provider = provider;
   }

   public static void checkNotNull(int index, Object argument) {
      if (argument == null) {
         throw new NullPointerException(ToStringHelper.concat(index,
               "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
      }
   }

   /**
    * Behaves the same as checkNotNull for every input, including a null argument at any index.
    */
   public static void checkNotNullArgument(int index, Object argument) {
      if (argument == null) {
         throw new NullPointerException(ToStringHelper.concat(index,
               "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
      }
   }
}
