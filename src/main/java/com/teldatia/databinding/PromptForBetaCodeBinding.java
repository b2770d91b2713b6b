/*
 * Binds the prompt_for_beta_code layout, a LinearLayout holding an edit field for the code and two
 * text views, to typed final fields. Both inflate methods funnel into bind. bind finds codeEdit,
 * join_link and message in that order and returns the binding, or throws naming the first ID that
 * is absent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class PromptForBetaCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText codeEdit;

  /**
   * Found under the resource ID join_link, not joinLink.
   */
  @NonNull
  public final TextView joinLink;

  @NonNull
  public final TextView message;

  private PromptForBetaCodeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText codeEdit, @NonNull TextView joinLink, @NonNull TextView message) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.joinLink = joinLink;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptForBetaCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptForBetaCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so it happens only through addView below; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.prompt_for_beta_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptForBetaCodeBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id keeps the last ID tried, which the code after the block turns into
    // the error text.
    missingId: {
      id = R.id.codeEdit;
      MaterialEditText codeEdit = rootView.findViewById(id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.join_link;
      TextView joinLink = rootView.findViewById(id);
      if (joinLink == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // Throws ClassCastException unless the given root is a LinearLayout.
      return new PromptForBetaCodeBinding((LinearLayout) rootView, codeEdit, joinLink, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
