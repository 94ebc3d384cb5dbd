/*
 * Adapts a two-argument Kotlin function to java.util.function.BiConsumer, forwarding both
 * arguments unchanged and discarding the function's return value.
 */
package app.feed3;

import java.util.function.BiConsumer;
import kotlin.jvm.functions.Function2;

public final class BiConsumerAdapter implements BiConsumer {
   public final Function2 action;

   public BiConsumerAdapter(CompletionCallback action) {
      super();
      this.action = action;
   }

   @Override
   public final void accept(Object first, Object second) {
      this.action.invoke(first, second);
   }
}
