/*
 * Gives typed access to the views of the edeq_q_30 layout, a LinearLayout root holding one
 * MaterialEditText with id inchesEdit. Both inflate overloads funnel into bind, which looks that
 * view up and throws a NullPointerException naming the id when it is absent, so a returned binding
 * always has both references set.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class EdeqQ30Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText inchesEdit;

  private EdeqQ30Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText inchesEdit) {
    this.rootView = rootView;
    this.inchesEdit = inchesEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdeqQ30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdeqQ30Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while attaching
    // is done by the addView call below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.edeq_q_30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdeqQ30Binding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.inchesEdit;
      MaterialEditText inchesEdit = rootView.findViewById(id);
      if (inchesEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new EdeqQ30Binding((LinearLayout) rootView, inchesEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
