/*
 * Wraps the lock screen layout so callers reach its fourteen child views through typed final
 * fields instead of repeated lookups. Both inflate overloads lead into bind, which looks up every
 * required view under the root and checks each for null. Only after all checks pass does bind
 * build an instance through the private constructor, so no instance exists with a missing view.
 * The toolbar area is held as the ToolbarBinding that ToolbarBinding.bind returns for the view
 * found there, not as a raw view. Every reference is set once in the constructor and never
 * reassigned.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.util.DelayShowLinearLayout;

public final class LockScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView biometricsButton;

  @NonNull
  public final ImageView char1;

  @NonNull
  public final ImageView char2;

  @NonNull
  public final ImageView char3;

  @NonNull
  public final ImageView char4;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView incorrectMessage;

  /**
   * Same object as rootView. bind assigns the root itself here instead of looking up a child, so
   * any change made through one shows on the other.
   */
  @NonNull
  public final RelativeLayout outerContainer;

  @NonNull
  public final LinearLayout passcodeContainer;

  @NonNull
  public final TextView passcodeLabel;

  @NonNull
  public final Button showKeyboardBackupButton;

  /**
   * Typed as DelayShowLinearLayout, so the view at this ID must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DelayShowLinearLayout throbber;

  /**
   * A nested binding rather than a view; the toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private LockScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull TextView biometricsButton, @NonNull ImageView char1, @NonNull ImageView char2,
      @NonNull ImageView char3, @NonNull ImageView char4, @NonNull EditText editText,
      @NonNull TextView incorrectMessage, @NonNull RelativeLayout outerContainer,
      @NonNull LinearLayout passcodeContainer, @NonNull TextView passcodeLabel,
      @NonNull Button showKeyboardBackupButton, @NonNull DelayShowLinearLayout throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.biometricsButton = biometricsButton;
    this.char1 = char1;
    this.char2 = char2;
    this.char3 = char3;
    this.char4 = char4;
    this.editText = editText;
    this.incorrectMessage = incorrectMessage;
    this.outerContainer = outerContainer;
    this.passcodeContainer = passcodeContainer;
    this.passcodeLabel = passcodeLabel;
    this.showKeyboardBackupButton = showKeyboardBackupButton;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's parent-dependent layout attributes are not resolved and
   * the root is left detached.
   */
  @NonNull
  public static LockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it, while attachToRoot
    // stays false; this keeps the returned view the layout root rather than the parent. Attaching
    // is a separate addView, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these IDs. findViewById checks the root itself and then
   * its descendants, and the root must be a RelativeLayout because it is cast.
   */
  @NonNull
  public static LockScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step writes id before its lookup, so a break leaves id holding the ID that failed.
      // For example, a missing char_3 leaves R.id.char_3 in id, char_4 and the later IDs are never
      // searched, and the message names char_3.
      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.biometrics_button;
      TextView biometricsButton = rootView.findViewById(id);
      if (biometricsButton == null) {
        break missingId;
      }

      id = R.id.char_1;
      ImageView char1 = rootView.findViewById(id);
      if (char1 == null) {
        break missingId;
      }

      id = R.id.char_2;
      ImageView char2 = rootView.findViewById(id);
      if (char2 == null) {
        break missingId;
      }

      id = R.id.char_3;
      ImageView char3 = rootView.findViewById(id);
      if (char3 == null) {
        break missingId;
      }

      id = R.id.char_4;
      ImageView char4 = rootView.findViewById(id);
      if (char4 == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.incorrect_message;
      TextView incorrectMessage = rootView.findViewById(id);
      if (incorrectMessage == null) {
        break missingId;
      }

      // No lookup here; the root itself serves as the outer container. This cast runs only after
      // the first eight lookups succeed, so a root that is not a RelativeLayout throws
      // ClassCastException only once those views are found.
      RelativeLayout outerContainer = (RelativeLayout) rootView;

      id = R.id.passcode_container;
      LinearLayout passcodeContainer = rootView.findViewById(id);
      if (passcodeContainer == null) {
        break missingId;
      }

      id = R.id.passcodeLabel;
      TextView passcodeLabel = rootView.findViewById(id);
      if (passcodeLabel == null) {
        break missingId;
      }

      id = R.id.showKeyboardBackupButton;
      Button showKeyboardBackupButton = rootView.findViewById(id);
      if (showKeyboardBackupButton == null) {
        break missingId;
      }

      id = R.id.throbber;
      DelayShowLinearLayout throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Read as a plain View because the included layout's root is passed whole to
      // ToolbarBinding.bind, which builds the nested binding from it.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new LockScreenBinding((RelativeLayout) rootView, backgroundImage, biometricsButton,
          char1, char2, char3, char4, editText, incorrectMessage, outerContainer, passcodeContainer,
          passcodeLabel, showKeyboardBackupButton, throbber, binding_toolbarLayout);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so the message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
