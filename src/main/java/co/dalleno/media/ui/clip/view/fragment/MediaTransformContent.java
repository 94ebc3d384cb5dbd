/*
 * Composable lambda that draws the clip transform screen. It takes the view model and the
 * transform dependencies from the fragment's lazy holders and passes showTransformScreen a
 * MediaTransformActions bundle of five callbacks built from them. Nothing is remembered, so the
 * bundle is built anew on each run that is not skipped.
 */
package co.dalleno.media.ui.clip.view.fragment;

import media.transform.MediaTransformCombiner;

import media.transform.MediaTransformDependencies;

import media.transform.ViewModelActionReference;

import kotlin.jvm.functions.Function2;

import app.clip.ClipScreenKt;

import app.dispatch2.DispatchFunction;

import app.dispatch2.SwitchProvider;

import app.dispatch6.FunctionDispatcher;

import app.supplier.MediaTransformActions;

import co.dalleno.media.ui.clip.viewmodel.MediaTransformViewModel;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class MediaTransformContent implements Function2<Composer, Integer, Unit> {
  public final MediaTransformFragment fragment;

  public MediaTransformContent(MediaTransformFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public Unit invoke(Composer composer, Integer i) {
    // Skips only when the low two change bits are 2 and the composer allows it; i = 2 can skip,
    // while i = 0 gives 0 & 3 = 0 and always runs.
    if ((i & 3) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
    MediaTransformViewModel uiViewModel =
        (MediaTransformViewModel) fragment.viewModelLazy.getValue();
    MediaTransformDependencies actions$delegate =
        (MediaTransformDependencies) fragment.transformHelperLazy.getValue();
    // Throws NullPointerException here if the lazy yields null, before any callback captures the
    // value.
    actions$delegate.getClass();
    // Three callbacks capture the dependencies object and two capture its viewModel; the export
    // callback names onExportClicked on MediaTransformViewModel together with that method's JVM
    // descriptor.
    ClipScreenKt.showTransformScreen(uiViewModel, new MediaTransformActions(
            new SwitchProvider(
                actions$delegate,
                2),
            new ViewModelActionReference(
                actions$delegate.viewModel,
                0),
            new FunctionDispatcher(
                actions$delegate,
                1),
            new MediaTransformCombiner(17,
                actions$delegate.viewModel,
                MediaTransformViewModel.class,
                "onExportClicked",
                "onExportClicked(ZZLkotlin/ranges/LongRange;Lco/dalleno/media/transform/MediaTransformAudioMimeType;Lco/dalleno/media/transform/MediaTransformVideoMimeType;Ljava/lang/Float;Ljava/lang/Integer;ZLjava/lang/Float;Lco/dalleno/media/transform/VideoEffect$Scale;FLco/dalleno/media/transform/VideoEffect$ColorFilter;Lco/dalleno/media/transform/VideoEffect$RGBAdjustments;Lco/dalleno/media/transform/VideoEffect$HSLAdjustments;Ljava/lang/Float;Lco/dalleno/media/transform/VideoEffect$CustomTextOverlay;Lco/dalleno/media/transform/VideoEffect$CustomBitmapOverlay;)V",
                0),
            new DispatchFunction(
                actions$delegate,
                5)), composer, 0);
    return Unit.INSTANCE;
  }
}
