/*
 * Adapts one delegate object to three callback interfaces, and each method casts the delegate to
 * the type it expects. A given instance therefore works only through the method that matches its
 * delegate's actual type; the others throw ClassCastException. The image callback schedules the
 * image's closeable on the delegate's executor. The accept callback logs an inquiry event and then
 * navigates, and execute forwards to the delegate.
 */
package app.callback4;

import A.d0_2;

import java.util.concurrent.RejectedExecutionException;

import kotlin.Unit;

import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel;

import z.U_2;
import z.z_2;

/**
 * 🧡 Pipeline Callback
 */
public final class PipelineCallback implements Py.g_2, fs.b_2.a_2, d0_2.a_2 {
   /**
    * Typed as Object, so a mismatched delegate fails only when the method is called.
    */
   public final Object delegate;

   public PipelineCallback(Object delegate) {
      this.delegate = delegate;
   }

   @Override
   public void a(d0_2 image) {
      try {
         z_2 pipeline = (z_2) this.delegate;
         // getClass throws NullPointerException on a null delegate before the image is read.
         pipeline.getClass();
         AutoCloseable closeable = image.h();
         try {
            pipeline.d.execute(new com.dordavel.com.google.android.exoplayer2.offline.c_2(3, pipeline, closeable));
         } catch (RejectedExecutionException e) {
            // After a rejection no task receives the closeable, so it is closed here rather than
            // left open.
            U_2.b("CaptureProcessorPipeline", "The executor for post-processing might have been shutting down or terminated!");
            closeable.close();
         }
      } catch (Throwable thrown) {
         // Passes checked exceptions, such as one from close, through unchanged without declaring
         // or wrapping them.
         throw rethrow(thrown);
      }
   }

   @Override
   public void accept(Object input) {
      // The Unit input carries no data and is only cast.
      Unit unit = (Unit) input;

      MyShoppingViewModel viewModel = (MyShoppingViewModel) this.delegate;

      // The event is logged before navigation, so it is recorded even if opening the inquiry
      // throws.
      MyShoppingViewModel.logEvent(viewModel, "profile.header", "my.inquiry", (String) null);

      viewModel.navigator.openInquiry();

   }

   @Override
   public Object execute() {
      return ((es.d_2) delegate).a();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
