/*
 * Holds typed references to the body text and to the create-account and sign-in buttons of the
 * activity_onboarding_need_account layout. Both inflate overloads build the view tree and hand its
 * root to bind, which is also the entry point for a root inflated elsewhere. The returned object
 * keeps the root for getRoot and the three children for direct use.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityOnboardingNeedAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final Button signInButton;

  private ActivityOnboardingNeedAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView body, @NonNull Button createAccountButton, @NonNull Button signInButton) {
    this.rootView = rootView;
    this.body = body;
    this.createAccountButton = createAccountButton;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingNeedAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingNeedAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added afterwards. This keeps the parent's
    // layout params on the root while the flag below decides attachment.
    View root = inflater.inflate(R.layout.activity_onboarding_need_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingNeedAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // The lookups run in a fixed order of body, create-account button, then sign-in button, so
    // when several views are missing only the first of them is reported.
    missingId: {
      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.createAccountButton;
      Button createAccountButton = rootView.findViewById(id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      return new ActivityOnboardingNeedAccountBinding((LinearLayout) rootView, body,
          createAccountButton, signInButton);
    }
    // Turns the numeric id still held in id into its resource name, of the form package:id/entry,
    // so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
