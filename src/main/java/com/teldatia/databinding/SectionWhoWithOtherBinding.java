/*
 * Binds the section_who_with_other layout to typed references so callers reach its RadioGroup
 * without looking it up themselves. The layout's root must be a LinearLayout. Either inflate
 * overload builds the view tree and passes its root to bind. bind finds the group by id and
 * returns a binding, or throws with the name of the missing id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class SectionWhoWithOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup whoWithOtherOpts;

  private SectionWhoWithOtherBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup whoWithOtherOpts) {
    this.rootView = rootView;
    this.whoWithOtherOpts = whoWithOtherOpts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionWhoWithOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionWhoWithOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, though a non-null parent still
    // supplies its layout parameters. Attaching happens by hand below, so when attachToParent is
    // true the parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.section_who_with_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionWhoWithOtherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RadioGroup whoWithOtherOpts = rootView.findViewById(R.id.whoWithOtherOpts);
      if (whoWithOtherOpts == null) {
        id = R.id.whoWithOtherOpts;
        break missingId;
      }
      return new SectionWhoWithOtherBinding((LinearLayout) rootView, whoWithOtherOpts);
    }
    // Reached only through the break above. getResourceName turns the int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
