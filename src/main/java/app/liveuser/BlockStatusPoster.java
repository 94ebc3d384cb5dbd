/*
 * Serves two unrelated callbacks through one pair of fields, whose types depend on which callback
 * is used. accept pairs a message with a BlockType and posts it to the profile view model's block
 * event. c builds a chained asynchronous step over a camera provider and attaches a listener that
 * receives the given completer.
 */
package app.liveuser;

import rz.r_2;

import show.grip.domain.model.BlockType;

import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileViewModel;

import z.w_2;

/**
 * 🧡 Posts the block result to the view model, or starts CameraX initialization.
 */
public final class BlockStatusPoster implements Py.g_2, I1.b_2.c_2 {
   /**
    * Holds either a LiveUserProfileViewModel or a camera provider, matching the callback that will
    * be called.
    */
   public final Object target;
   public final Object argument;

   public BlockStatusPoster(Object o, Object bt) {
      this.target = o;
      this.argument = bt;
   }

   @Override
   public void accept(Object obj) {
      String message = (String) obj;
      ((LiveUserProfileViewModel) this.target).blockEvent.postValue(new r_2<>(message, (BlockType) this.argument));
   }

   @Override
   public String c(I1.b_2.a_2 completer) {
      androidx.camera.lifecycle.c_2 provider = (androidx.camera.lifecycle.c_2) this.target;
      w_2 cameraX = (w_2) this.argument;
      // The chain is built while holding the lock on the provider's field a, so its field c is
      // read under that lock.
      synchronized (provider.a) {
         D.d_2 chain = D.d_2.a(provider.c);
         WH.h_2 transform = new WH.h_2(cameraX);
         C.b_2 executor = C.a_2.a();
         D.g_2.a(D.g_2.h(chain, transform, executor), new androidx.camera.lifecycle.b_2(completer, cameraX), C.a_2.a());
         return "ProcessCameraProvider-initializeCameraX";
      }
   }
}
