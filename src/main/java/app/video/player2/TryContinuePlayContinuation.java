/*
 * Continuation for tryContinuePlay in VideoPlayerV2Kt. invokeSuspend stores the resumption value,
 * flags label, and calls tryContinuePlay again with this object and null for its other two
 * arguments.
 */
package app.video.player2;

import org.jetbrains.annotations.NotNull;

@xz.f_2(c = "co.dalleno.video.player.ui.player.VideoPlayerV2Kt", f = "VideoPlayerV2.kt", l = 143, m = "tryContinuePlay")
public final class TryContinuePlayContinuation extends xz.d_2 {
   public Object result;
   public int label;

   // Never usable: always throws.
   public TryContinuePlayContinuation() {
      super(null);
      throw null;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // The sign bit marks this call as a resumption.
      label |= 0x80000000;
      return VideoPlayerV2Kt.tryContinuePlay(null, null, this);
   }

   /**
    * The usable constructor, which links this frame to the caller's continuation.
    */
   public TryContinuePlayContinuation(vz.d_2 continuation) {
      super(continuation);
   }
}
