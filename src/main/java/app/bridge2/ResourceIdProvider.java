/*
 * Returns a value picked by the index fixed at construction, one value per call to invoke.
 */
package app.bridge2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

// 인덱스에 따라 고정된 값을 반환하는 공용 함수 객체
public final class ResourceIdProvider implements Function0<Object> {
  public final int index;

  public ResourceIdProvider(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke() {
    // Indexes 0 to 7 each have a case, and any other index, including negatives, falls to the
    // default value. Cases 4 and 5 build a new object on every call, while the integer cases
    // return boxed Integer values.
    switch (this.index) {
      case 0: return Unit.INSTANCE;
      case 1: return sz.H_2.a;
      case 2: return 2132017246;
      case 3: return 2132019303;
      case 4: return new app.placeholder.EmptyMarker();
      case 5: return new app.threadlocal.Duration2(show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel.DEFAULT_DURATION);
      case 6: return 2132019539;
      case 7: return 2132019132;
      default: return 2132018453;
    }
  }
}
