/*
 * Gives typed, non-null access to every view that the activity_account_v2 layout requires,
 * including a NavBar, a ScrollView, several LinearLayout groups, labels and buttons, plus the
 * included throbber and toolbar held as their own bindings. Both inflate overloads create the tree
 * from the layout resource and pass its root to bind. bind checks each ID in a fixed sequence, and
 * the first absent ID ends the checks with a NullPointerException that names it. Only when all
 * lookups succeed are the views passed to the private constructor. Adding a required view to the
 * layout means adding a field, a constructor parameter, a lookup and an argument in matching
 * positions.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;

public final class ActivityAccountV2Binding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountDeletionTimeLeftTextView;

  @NonNull
  public final LinearLayout accountDeletionView;

  @NonNull
  public final LinearLayout accountIsSetupContainer;

  @NonNull
  public final TextView accountIsSetupLabel;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final Button cancelDeleteButton;

  @NonNull
  public final Button changeEmailButton;

  @NonNull
  public final Button changePasswordButton;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final Button migrateOldProfileButton;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final LinearLayout notLoggedInContainer;

  @NonNull
  public final TextView notLoggedInInfoLabel;

  @NonNull
  public final TextView oldProfileInfo;

  @NonNull
  public final Button resendVerifyEmailButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button setup2FAButton;

  @NonNull
  public final Button showCreateAccountButton;

  @NonNull
  public final Button showLoginButton;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * The parameter order must match the argument order in bind; many parameters share a type, so a
   * swap between, say, two Buttons would compile and silently bind the wrong widget.
   */
  private ActivityAccountV2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView accountDeletionTimeLeftTextView,
      @NonNull LinearLayout accountDeletionView, @NonNull LinearLayout accountIsSetupContainer,
      @NonNull TextView accountIsSetupLabel, @NonNull LinearLayout buttonsContainer,
      @NonNull Button cancelDeleteButton, @NonNull Button changeEmailButton,
      @NonNull Button changePasswordButton, @NonNull LinearLayout mainContainer,
      @NonNull Button migrateOldProfileButton, @NonNull NavBar navBar,
      @NonNull LinearLayout notLoggedInContainer, @NonNull TextView notLoggedInInfoLabel,
      @NonNull TextView oldProfileInfo, @NonNull Button resendVerifyEmailButton,
      @NonNull ScrollView scrollView, @NonNull Button setup2FAButton,
      @NonNull Button showCreateAccountButton, @NonNull Button showLoginButton,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    // The fields are final, so after construction each one keeps referring to the same view object
    // for the binding's lifetime.
    this.rootView = rootView;
    this.accountDeletionTimeLeftTextView = accountDeletionTimeLeftTextView;
    this.accountDeletionView = accountDeletionView;
    this.accountIsSetupContainer = accountIsSetupContainer;
    this.accountIsSetupLabel = accountIsSetupLabel;
    this.buttonsContainer = buttonsContainer;
    this.cancelDeleteButton = cancelDeleteButton;
    this.changeEmailButton = changeEmailButton;
    this.changePasswordButton = changePasswordButton;
    this.mainContainer = mainContainer;
    this.migrateOldProfileButton = migrateOldProfileButton;
    this.navBar = navBar;
    this.notLoggedInContainer = notLoggedInContainer;
    this.notLoggedInInfoLabel = notLoggedInInfoLabel;
    this.oldProfileInfo = oldProfileInfo;
    this.resendVerifyEmailButton = resendVerifyEmailButton;
    this.scrollView = scrollView;
    this.setup2FAButton = setup2FAButton;
    this.showCreateAccountButton = showCreateAccountButton;
    this.showLoginButton = showLoginButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout object that bind received, which is the inflated layout root
    // and never the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ActivityAccountV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects, while the parent still shapes its layout params; attaching happens only through
    // addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountV2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing view.
    int id;
    // The lookups follow the field order, so when several views are missing the one listed
    // earliest is reported; if accountIsSetupLabel and showLoginButton are both absent, only
    // accountIsSetupLabel appears in the message.
    missingId: {
      id = R.id.accountDeletionTimeLeftTextView;
      // findViewById searches the root and all its descendants, and the cast runs before the null
      // check, so a view with this ID but of another class fails with ClassCastException.
      TextView accountDeletionTimeLeftTextView = (TextView) rootView.findViewById(id);
      if (accountDeletionTimeLeftTextView == null) {
        break missingId;
      }

      id = R.id.accountDeletionView;
      LinearLayout accountDeletionView = (LinearLayout) rootView.findViewById(id);
      if (accountDeletionView == null) {
        break missingId;
      }

      id = R.id.accountIsSetupContainer;
      LinearLayout accountIsSetupContainer = (LinearLayout) rootView.findViewById(id);
      if (accountIsSetupContainer == null) {
        break missingId;
      }

      id = R.id.accountIsSetupLabel;
      TextView accountIsSetupLabel = (TextView) rootView.findViewById(id);
      if (accountIsSetupLabel == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = (LinearLayout) rootView.findViewById(id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cancelDeleteButton;
      Button cancelDeleteButton = (Button) rootView.findViewById(id);
      if (cancelDeleteButton == null) {
        break missingId;
      }

      id = R.id.changeEmailButton;
      Button changeEmailButton = (Button) rootView.findViewById(id);
      if (changeEmailButton == null) {
        break missingId;
      }

      id = R.id.changePasswordButton;
      Button changePasswordButton = (Button) rootView.findViewById(id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = (LinearLayout) rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.migrateOldProfileButton;
      Button migrateOldProfileButton = (Button) rootView.findViewById(id);
      if (migrateOldProfileButton == null) {
        break missingId;
      }

      id = R.id.navBar;
      // The element with this ID must be a NavBar or a subclass of it, or the cast fails before
      // the null check.
      NavBar navBar = (NavBar) rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.notLoggedInContainer;
      LinearLayout notLoggedInContainer = (LinearLayout) rootView.findViewById(id);
      if (notLoggedInContainer == null) {
        break missingId;
      }

      id = R.id.notLoggedInInfoLabel;
      TextView notLoggedInInfoLabel = (TextView) rootView.findViewById(id);
      if (notLoggedInInfoLabel == null) {
        break missingId;
      }

      id = R.id.oldProfileInfo;
      TextView oldProfileInfo = (TextView) rootView.findViewById(id);
      if (oldProfileInfo == null) {
        break missingId;
      }

      id = R.id.resendVerifyEmailButton;
      Button resendVerifyEmailButton = (Button) rootView.findViewById(id);
      if (resendVerifyEmailButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setup2FAButton;
      Button setup2FAButton = (Button) rootView.findViewById(id);
      if (setup2FAButton == null) {
        break missingId;
      }

      id = R.id.showCreateAccountButton;
      Button showCreateAccountButton = (Button) rootView.findViewById(id);
      if (showCreateAccountButton == null) {
        break missingId;
      }

      id = R.id.showLoginButton;
      Button showLoginButton = (Button) rootView.findViewById(id);
      if (showLoginButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      // The included layout is found as a plain View, and the field keeps the ThrobberBinding
      // built from it, giving typed access to that sub-layout's children.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      // The resource ID is toolbar_layout while the field is toolbarLayout; renaming the ID in the
      // layout requires changing this lookup.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root cast requires bind to receive a RelativeLayout; any other root fails here, after
      // every one of the lookups above has succeeded.
      return new ActivityAccountV2Binding((RelativeLayout) rootView, accountDeletionTimeLeftTextView,
          accountDeletionView, accountIsSetupContainer, accountIsSetupLabel, buttonsContainer,
          cancelDeleteButton, changeEmailButton, changePasswordButton, mainContainer,
          migrateOldProfileButton, navBar, notLoggedInContainer, notLoggedInInfoLabel,
          oldProfileInfo, resendVerifyEmailButton, scrollView, setup2FAButton,
          showCreateAccountButton, showLoginButton, binding_throbber, binding_toolbarLayout);
    }
    // Reached only by a break, with id holding the ID that returned null; if the first five views
    // are present but cancelDeleteButton is not, id is R.id.cancelDeleteButton, and
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
