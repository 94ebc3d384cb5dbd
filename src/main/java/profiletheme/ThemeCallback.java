/*
 * Adapter holding a target and an argument that answers four callback interfaces. accept branches
 * on classId, while cancellationId and call always use fixed target types.
 */
package profiletheme;

import android.text.SpannableStringBuilder;

import com.dordavel.channel.plugin.android.model.rest.Block;
import com.dordavel.channel.plugin.android.store.binder.Binder6;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.annimon.stream.function.Consumer;
import rx.functions.Action1;
import rx.functions.Action6;

import kotlin.jvm.functions.Function1;
import futures.CallbackFuture;

import java.util.concurrent.atomic.AtomicReference;

import show.grip.domain.model.ThemeEntry;

import app.adapter.ToStringHelper;

public final class ThemeCallback implements rxfunctions.Consumer2, Action1, Consumer, CallbackFuture.Resolver {
   // Selects which of the merged callbacks this instance runs.
   public final int classId;
   public final Object target;
   public final Object argument;

   public ThemeCallback(int classId, Object target, Object argument) {
      this.classId = classId;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public void accept(Object value) {
      switch (this.classId) {
      // Ignores the accepted value and calls the target function with the stored ThemeEntry.
      case 0:
         ((Function1) this.target).invoke((ThemeEntry) this.argument);
         return;
      // Any other id passes the Block target, the builder argument and the accepted string to
      // TextMessageView.c.
      default:
         SpannableStringBuilder builder = (SpannableStringBuilder) this.argument;
         TextMessageView.c((Block) this.target, builder, (String) value);
      }
   }

   /**
    * Stores the completer in the target AtomicReference, then builds the id from the argument
    * string and the -cancellation suffix.
    */
   @Override
   public String cancellationId(CallbackFuture.Completer completer) {
      ((AtomicReference) this.target).set(completer);
      StringBuilder builder = new StringBuilder();
      return ToStringHelper.concat(builder, (String) this.argument, "-cancellation");
   }

   @Override
   public void call(Object value) {
      Binder6.c((Binder6) this.target, (Action6) this.argument, value);
   }
}
