/*
 * Click listener that shares one class across several unrelated buttons. The integer kind picks
 * the action, and the target is cast to whatever that action needs. The cases are a sign-in
 * confirm dialog, a survey preference report, a media popup helper, a category click handler, and
 * a plain one-argument function.
 */
package app.presentation.factory;

import android.view.View;

import io.channel.plugin.android.view.video.PopupMediaView;

import app.ui.survey.SurveyDialogPresenter;

import dialog.CommonConfirmDialogs;

import answer.input.nav.DispatchLambda;

import kotlin.jvm.functions.Function1;
import functions.Provider;

import signin.SignInSelectPresenter;

import category.CategoryHomeComposite;

public final class MultiActionClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  public MultiActionClickListener(Object obj, int i10) {
    this.kind = i10;
    this.target = obj;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        {
          SignInSelectPresenter presenter = ((SignInSelectViewDeps) this.target).presenter;
          // Wraps the presenter in a DispatchLambda with mode 2, then shows the common confirm
          // dialog in the presenter's scope with that lambda as its action.
          DispatchLambda dispatchLambda = new DispatchLambda(presenter, 2);
          CommonConfirmDialogs.commonConfirmDialog(presenter.scope, null, dispatchLambda);
          return;
        }
      case 1:
        {
          SurveyDialogPresenter surveyDialogPresenter =
              (SurveyDialogPresenter) this.target;
          // Reads the live binding at click time: the low-price key is sent only when the
          // low-price option is selected, and otherwise the brand key is sent.
          surveyDialogPresenter.eventReceiver.onPreferenceSelected(
              surveyDialogPresenter
                          .bindingProvider.invoke()
                          .lowPriceOption.isSelected()
                      ? "marketing_push_popup.prefer_low_price"
                      : "marketing_push_popup.prefer_brand");
          return;
        }
      case 2:
        PopupMediaView.a((Provider) this.target, view);
        return;
      case 3:
        ((CategoryHomeComposite) this.target).handlerProvider.invoke().handleClick();
        return;
      // Any kind above 3 treats the target as a one-argument function and passes it the clicked
      // view.
      default:
        ((Function1) this.target).invoke(view);
        return;
    }
  }
}
