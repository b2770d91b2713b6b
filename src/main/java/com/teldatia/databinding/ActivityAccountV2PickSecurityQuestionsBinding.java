/*
 * Inflates or wraps the layout activity_account_v2_pick_security_questions and exposes five of its
 * views, including a ListView, plus nested bindings for the throbber and toolbar_layout sections.
 * The inflate overloads delegate to bind, which checks seven IDs in order and throws a
 * NullPointerException naming the first missing one. The private constructor runs only after every
 * lookup has succeeded, and the RelativeLayout root comes back from getRoot.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityAccountV2PickSecurityQuestionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView infoText;

  /**
   * Only the ListView is bound here; no adapter is set, so filling it is up to the caller.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final LinearLayout onboardingHeading;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * bind passes arguments by position in this order, so reordering parameters of the same type,
   * such as mainContainer and onboardingHeading, would swap them without a compile error.
   */
  private ActivityAccountV2PickSecurityQuestionsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button doneButton, @NonNull TextView infoText, @NonNull ListView listView,
      @NonNull LinearLayout mainContainer, @NonNull LinearLayout onboardingHeading,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.infoText = infoText;
    this.listView = listView;
    this.mainContainer = mainContainer;
    this.onboardingHeading = onboardingHeading;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountV2PickSecurityQuestionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root is left unattached and its layout attributes are not turned into
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountV2PickSecurityQuestionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_account_v2_pick_security_questions, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountV2PickSecurityQuestionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so the error can name the ID last looked up.
    int id;
    // Control passes below this block only by a break, since the block ends in a return.
    missingId: {
      id = R.id.doneButton;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.listView;
      // The assignment casts the found view to ListView, so another view class under listView
      // throws ClassCastException.
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.onboardingHeading;
      LinearLayout onboardingHeading = rootView.findViewById(id);
      if (onboardingHeading == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Called only with the non-null view checked just above.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The RelativeLayout cast can still throw ClassCastException after all seven lookups have
      // passed.
      return new ActivityAccountV2PickSecurityQuestionsBinding((RelativeLayout) rootView,
          doneButton, infoText, listView, mainContainer, onboardingHeading, binding_throbber,
          binding_toolbarLayout);
    }
    // If doneButton and infoText are found but listView is not, id is R.id.listView and the
    // message ends in package:id/listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
