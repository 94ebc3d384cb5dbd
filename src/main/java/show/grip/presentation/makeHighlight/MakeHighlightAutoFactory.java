/*
 * Builds MakeHighlightViewModel instances from thirteen injected providers plus six values passed
 * on each call. The constructor null-checks and stores the providers once; each create call
 * null-checks its own arguments, then calls get on every provider and hands everything to the view
 * model constructor in a fixed order. Nulls in both places are reported through checkNotNull,
 * whose index counts from 1 within the method that received the argument.
 */
package show.grip.presentation.makeHighlight;

import app.util.ToStringHelper;

import android.app.Application;

import app.usecase.GetVodUseCase;
import app.usecase.VodLookup;
import app.usecase.GuideStatusUseCase;
import usecase.CreateHighlightInfo;
import app.usecase.UserNameUseCase;
import app.usecase.VodJsonUseCase;
import app.usecase.VodByJsonUseCase;
import app.usecase.VodFetchUseCase;
import app.usecase.VodUseCase2;
import app.usecase.VideoSettings;
import app.usecase.VideoSettingsUseCase;

import error.message.ThrowableMessageMapper;

import javax.inject.Provider;

import androidx.lifecycle.LifecycleHandle;
import app.events.CallbackSink;
import app.model7.RenteNix;
import app.usecase.CompletableUseCase;
import app.usecase.ObservableUseCase;
import show.grip.domain.model.ContentKeyWithCover;
import app.di.AppComponent;

public final class MakeHighlightAutoFactory {

  /**
   * Fields hold providers rather than values, so every create call asks each provider again;
   * whether that yields a new object depends on how the binding is scoped.
   */
  public final Provider<Application> applicationProvider;
  public final Provider<GetVodUseCase> dependency2;
  public final Provider<VodLookup> dependency3;
  public final Provider<GuideStatusUseCase> dependency4;
  public final Provider<CreateHighlightInfo> dependency5;
  public final Provider<UserNameUseCase> dependency6;
  public final Provider<VodJsonUseCase> dependency7;
  public final Provider<VodByJsonUseCase> dependency8;
  public final Provider<VodFetchUseCase> dependency9;
  public final Provider<VodUseCase2> dependency10;
  public final Provider<VideoSettings> dependency11;
  public final Provider<VideoSettingsUseCase> dependency12;
  public final Provider<ThrowableMessageMapper> dependency13;

  /**
   * Parameters are untyped Provider and are assigned to typed fields, so callers must pass them in
   * field order; the element types are not checked here.
   */
  public MakeHighlightAutoFactory(
      Provider applicationProvider,
      Provider dependency2,
      Provider dependency3,
      Provider dependency4,
      Provider dependency5,
      Provider dependency6,
      Provider dependency7,
      Provider dependency8,
      Provider dependency9,
      Provider dependency10,
      Provider dependency11,
      Provider dependency12,
      Provider dependency13) {
    // Index 1 is the application provider and 2 to 13 match dependency2 to dependency13, so a null
    // dependency7 throws with index 7.
    checkNotNull(1, applicationProvider);
    this.applicationProvider = applicationProvider;
    checkNotNull(2, dependency2);
    this.dependency2 = dependency2;
    checkNotNull(3, dependency3);
    this.dependency3 = dependency3;
    checkNotNull(4, dependency4);
    this.dependency4 = dependency4;
    checkNotNull(5, dependency5);
    this.dependency5 = dependency5;
    checkNotNull(6, dependency6);
    this.dependency6 = dependency6;
    checkNotNull(7, dependency7);
    this.dependency7 = dependency7;
    checkNotNull(8, dependency8);
    this.dependency8 = dependency8;
    checkNotNull(9, dependency9);
    this.dependency9 = dependency9;
    checkNotNull(10, dependency10);
    this.dependency10 = dependency10;
    checkNotNull(11, dependency11);
    this.dependency11 = dependency11;
    checkNotNull(12, dependency12);
    this.dependency12 = dependency12;
    checkNotNull(13, dependency13);
    this.dependency13 = dependency13;
  }

  /**
   * The view model of one make-highlight screen: the content's load/get use cases, the navigator, the
   * toast sink, the view's lifecycle and the content come from the fragment; the rest from the providers.
   */
  public MakeHighlightViewModel create(
      CompletableUseCase<String> loadRenteNix,
      ObservableUseCase<String, RenteNix> getRenteNix,
      MakeHighlightViewModel.Navigator navigator,
      CallbackSink commonBrabeLia,
      LifecycleHandle lifecycleHandle,
      ContentKeyWithCover content) {
    // All six checks run before any provider is asked, so a null navigator throws with index 3 and
    // nothing has been resolved yet.
    checkNotNull(1, loadRenteNix);
    checkNotNull(2, getRenteNix);
    checkNotNull(3, navigator);
    checkNotNull(4, commonBrabeLia);
    checkNotNull(5, lifecycleHandle);
    checkNotNull(6, content);
    // Argument order is interleaved: application, the two content use cases, dependency2 to
    // dependency13, then navigator, callback sink, lifecycle handle and content; any reorder must
    // follow MakeHighlightViewModel's parameter list.
    return new MakeHighlightViewModel(
        applicationProvider.get(),
        loadRenteNix,
        getRenteNix,
        dependency2.get(),
        dependency3.get(),
        dependency4.get(),
        dependency5.get(),
        dependency6.get(),
        dependency7.get(),
        dependency8.get(),
        dependency9.get(),
        dependency10.get(),
        dependency11.get(),
        dependency12.get(),
        dependency13.get(),
        navigator,
        commonBrabeLia,
        lifecycleHandle,
        content);
  }

  /**
   * Non-null references return with no effect; a null throws NullPointerException whose message
   * ToStringHelper.concat builds from the index and the fixed text.
   */
  public static void checkNotNull(int argumentIndex, Object reference) {
    if (reference == null) {
      throw new NullPointerException(ToStringHelper.concat(argumentIndex,
          "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
    }
  }
}
