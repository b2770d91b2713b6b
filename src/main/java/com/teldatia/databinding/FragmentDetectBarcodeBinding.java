/*
 * Binds the fragment_detect_barcode layout: a RelativeLayout root with a manual Button, a
 * SurfaceView and two sub-layouts. The throbber and toolbar_layout children are wrapped in their
 * own ThrobberBinding and ToolbarBinding, so callers reach their inner views through those nested
 * bindings. bind checks manual_button, surface_view, throbber and toolbar_layout in that order. It
 * builds each nested binding right after its view is found, and throws at the first ID that is
 * absent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentDetectBarcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button manualButton;

  @NonNull
  public final SurfaceView surfaceView;

  /**
   * Holds a nested binding, not a view; it was built from the view found under R.id.throbber.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentDetectBarcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button manualButton, @NonNull SurfaceView surfaceView,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.manualButton = manualButton;
    this.surfaceView = surfaceView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetectBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetectBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the explicit addView attaches it, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_detect_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetectBarcodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; a missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.manual_button;
      Button manualButton = rootView.findViewById(id);
      if (manualButton == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Declared only as View, because the nested binding works on it. The null check runs before
      // ThrobberBinding.bind, so that call never receives null.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Built only after toolbar_layout is found. If that view is missing, the ThrobberBinding
      // already built is discarded along with the other views.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root must be a RelativeLayout for this cast.
      return new FragmentDetectBarcodeBinding((RelativeLayout) rootView, manualButton, surfaceView,
          binding_throbber, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
