/*
 * Abstract data-binding base that keeps one ContentRunnableModel in a public field for its
 * subclasses and passes the binding component, root view and local field count straight to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model4.ContentRunnableModel;

public abstract class BaseModelBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public ContentRunnableModel mModel;

  public BaseModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
