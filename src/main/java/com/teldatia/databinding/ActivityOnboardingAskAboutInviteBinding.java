/*
 * Binds the activity_onboarding_ask_about_invite layout: a LinearLayout root with three required
 * buttons. inflate creates the tree, optionally adds it to a parent, and passes it to bind, which
 * finds each button by id in order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityOnboardingAskAboutInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button hasInviteButton;

  @NonNull
  public final Button hasLinkCodeButton;

  @NonNull
  public final Button notSureButton;

  private ActivityOnboardingAskAboutInviteBinding(@NonNull LinearLayout rootView,
      @NonNull Button hasInviteButton, @NonNull Button hasLinkCodeButton,
      @NonNull Button notSureButton) {
    this.rootView = rootView;
    this.hasInviteButton = hasInviteButton;
    this.hasLinkCodeButton = hasLinkCodeButton;
    this.notSureButton = notSureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingAskAboutInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingAskAboutInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding_ask_about_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingAskAboutInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that after a break it names the button that was missing;
    // later buttons are not looked up.
    missingId: {
      id = R.id.hasInviteButton;
      Button hasInviteButton = rootView.findViewById(id);
      if (hasInviteButton == null) {
        break missingId;
      }

      id = R.id.hasLinkCodeButton;
      Button hasLinkCodeButton = rootView.findViewById(id);
      if (hasLinkCodeButton == null) {
        break missingId;
      }

      id = R.id.notSureButton;
      Button notSureButton = rootView.findViewById(id);
      if (notSureButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the three Button arguments share
      // a type, so their order must match the constructor's parameters.
      return new ActivityOnboardingAskAboutInviteBinding((LinearLayout) rootView, hasInviteButton,
          hasLinkCodeButton, notSureButton);
    }
    // For example, if notSureButton was not found, the message ends with a resource name of the
    // form package:id/notSureButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
