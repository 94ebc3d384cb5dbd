package app.broadcast;

import cB.I_2;

import org.jetbrains.annotations.NotNull;

import vz.f_2;

/**
 * [ApiBroadcastReceiver] is a coroutine exception handler that acts as a coroutine context element.
 * It receives a coroutine context and a [Throwable] exception as arguments and
 * logs the exception under the "ApiBroadcastReceiver" tag.
 */
public final class ApiBroadcastReceiver extends vz.a_2 implements I_2 {

      /**
       * Only logs the throwable under the class tag; it is neither rethrown nor acted on.
       */
      @Override
      public void G0(@NotNull f_2 context, @NotNull final Throwable exception) {
            kN.a_2.a_3 logger = kN.a_2.a;
            logger.k("ApiBroadcastReceiver");
            logger.c(exception);
      }

      /**
       * The key identifies this element within the coroutine context.
       */
      public ApiBroadcastReceiver(f_2.b_2 key) {
            super(key);
      }
}
