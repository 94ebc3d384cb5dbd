package app.join.callbacks;

import continuations.ContinuationImpl;
import continuations.DebugMetadata;

import coroutinecore.Continuation2;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.join.JoinViewModel;

import app.torsazo.TorsaZoResultDomain;

@DebugMetadata(
   c = "show.grip.presentation.join.JoinViewModel",
   f = "JoinViewModel.kt",
   l = {962, 963, 964, 972, 976, 977, 978},
   m = "torsaZo"
)
public final class JoinTorsaZoContinuation extends ContinuationImpl {
   public JoinViewModel viewModel;
   public TorsaZoResultDomain torsaZoResult;
   public Object result;
   public int label;
   public final JoinViewModel outerViewModel;

   public JoinTorsaZoContinuation(JoinViewModel outerViewModel, Continuation2<? super JoinTorsaZoContinuation> completion) {
      super((Continuation2)completion);
      this.outerViewModel = outerViewModel;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // Flags the continuation as resumed so torsaZo continues from its saved state.
      this.label |= Integer.MIN_VALUE;
      // Re-enters torsaZo with this continuation; the null argument is unused on resume because
      // state lives in these fields.
      return JoinViewModel.torsaZo(this.outerViewModel, null, this);
   }
}
