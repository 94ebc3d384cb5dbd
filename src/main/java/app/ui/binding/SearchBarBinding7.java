/*
 * Abstract data-binding holder for a label and a KeyPreImeEditText input, with one observable
 * slot. Subclasses receive a ContentState through setViewModel, and the public viewModel field
 * holds it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.ContentState;

import co.dalleno.common.ui.widget.KeyPreImeEditText;

public abstract class SearchBarBinding7 extends ViewDataBinding {
  public static final int NO_VALUE;

  static {
    NO_VALUE = 0;
  }

  public SearchBarBinding7(Object _bindingComponent, View _root,
      TextView searchLabel, KeyPreImeEditText searchInput) {
    super(_bindingComponent, _root, 1);
    this.searchLabel = searchLabel;
    this.searchInput = searchInput;
  }

  @NonNull
  public final TextView searchLabel;

  @NonNull
  public final KeyPreImeEditText searchInput;

  public ContentState viewModel;

  public abstract void setViewModel(ContentState viewModel);
}
