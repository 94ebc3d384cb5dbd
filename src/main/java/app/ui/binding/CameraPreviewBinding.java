/*
 * Abstract data-binding holder for the camera layout: it keeps the layout's PreviewView as a final
 * field, and inflate builds the concrete binding for R.layout.camera_view through DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import show.grip.R;

public abstract class CameraPreviewBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final PreviewView previewView;

  static {
    NONE = 0;
  }

  public CameraPreviewBinding(Object _bindingComponent, View _root, PreviewView previewView) {
    // The third argument 0 is the local field count, so this layout registers no LiveData or
    // observable slots.
    super(_bindingComponent, _root, 0);
    this.previewView = previewView;
  }

  @NonNull
  public static CameraPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.camera_view, root, attachToRoot);
  }

}
