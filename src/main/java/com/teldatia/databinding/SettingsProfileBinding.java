/*
 * Gives typed access to the views of the settings_profile layout, all found once under a single
 * RelativeLayout root. Both inflate overloads build the view tree from R.layout.settings_profile
 * and pass it to bind. bind resolves nineteen ids in a fixed order and stops at the first id that
 * is absent; only when every lookup succeeds does it call the private constructor. Two of the
 * entries, throbber and toolbarLayout, are stored as nested bindings built from the views found at
 * those ids, not as views. No field is reassigned after construction, so each reference stays tied
 * to the same view for as long as the binding lives.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.navbar.NavBar;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * The public fields are final and non-null only because bind rejects every null lookup before it
 * calls the constructor. No other path creates an instance.
 */
public final class SettingsProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows ViewBinding's View return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialEditText age;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout content;

  /**
   * The group and its three radio buttons are found by independent ids. bind does not check that
   * the buttons are children of this group.
   */
  @NonNull
  public final SegmentedGroup genderMaleFemale;

  @NonNull
  public final RadioButton genderMaleFemaleFemale;

  @NonNull
  public final RadioButton genderMaleFemaleMale;

  @NonNull
  public final RadioButton genderMaleFemaleNonBinary;

  @NonNull
  public final MaterialEditText location;

  @NonNull
  public final Button marketingConsentButton;

  @NonNull
  public final LinearLayout marketingConsentContainer;

  @NonNull
  public final TextView marketingConsentValue;

  @NonNull
  public final MaterialEditText name;

  @NonNull
  public final NavBar navBar;

  @NonNull
  public final Button requestAllDataButton;

  @NonNull
  public final Button resyncButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The view at R.id.throbber is not kept here directly; this field holds the result
   * ThrobberBinding.bind produced from it.
   */
  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Private, so every argument has already passed bind's null check. The constructor only stores
   * references and performs no lookups.
   */
  private SettingsProfileBinding(@NonNull RelativeLayout rootView, @NonNull MaterialEditText age,
      @NonNull AutoCompleteTextView autotext, @NonNull ImageView avatar,
      @NonNull LinearLayout content, @NonNull SegmentedGroup genderMaleFemale,
      @NonNull RadioButton genderMaleFemaleFemale, @NonNull RadioButton genderMaleFemaleMale,
      @NonNull RadioButton genderMaleFemaleNonBinary, @NonNull MaterialEditText location,
      @NonNull Button marketingConsentButton, @NonNull LinearLayout marketingConsentContainer,
      @NonNull TextView marketingConsentValue, @NonNull MaterialEditText name,
      @NonNull NavBar navBar, @NonNull Button requestAllDataButton,
      @NonNull Button resyncButton, @NonNull ScrollView scrollView,
      @NonNull ThrobberBinding throbber, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.age = age;
    this.autotext = autotext;
    this.avatar = avatar;
    this.content = content;
    this.genderMaleFemale = genderMaleFemale;
    this.genderMaleFemaleFemale = genderMaleFemaleFemale;
    this.genderMaleFemaleMale = genderMaleFemaleMale;
    this.genderMaleFemaleNonBinary = genderMaleFemaleNonBinary;
    this.location = location;
    this.marketingConsentButton = marketingConsentButton;
    this.marketingConsentContainer = marketingConsentContainer;
    this.marketingConsentValue = marketingConsentValue;
    this.name = name;
    this.navBar = navBar;
    this.requestAllDataButton = requestAllDataButton;
    this.resyncButton = resyncButton;
    this.scrollView = scrollView;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not resolved
    // against any container. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static SettingsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the
    // parent's type. It also makes inflate return the layout root itself rather than parent, which
    // keeps the RelativeLayout cast in bind valid.
    View root = inflater.inflate(R.layout.settings_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if an id is missing the exception is thrown while the
    // inflated view is already attached to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated by any means. rootView must be a RelativeLayout, because the final
   * cast throws ClassCastException even after every id was found.
   */
  @NonNull
  public static SettingsProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the message names the earliest
      // one. A view of the wrong class at an id fails at its cast with ClassCastException, not
      // with the exception below.
      id = R.id.age;
      MaterialEditText age = (MaterialEditText) rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.autotext;
      AutoCompleteTextView autotext = (AutoCompleteTextView) rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = (ImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = (LinearLayout) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.genderMaleFemale;
      SegmentedGroup genderMaleFemale = (SegmentedGroup) rootView.findViewById(id);
      if (genderMaleFemale == null) {
        break missingId;
      }

      id = R.id.genderMaleFemale_Female;
      RadioButton genderMaleFemaleFemale = (RadioButton) rootView.findViewById(id);
      if (genderMaleFemaleFemale == null) {
        break missingId;
      }

      id = R.id.genderMaleFemale_Male;
      RadioButton genderMaleFemaleMale = (RadioButton) rootView.findViewById(id);
      if (genderMaleFemaleMale == null) {
        break missingId;
      }

      id = R.id.genderMaleFemale_NonBinary;
      RadioButton genderMaleFemaleNonBinary = (RadioButton) rootView.findViewById(id);
      if (genderMaleFemaleNonBinary == null) {
        break missingId;
      }

      id = R.id.location;
      MaterialEditText location = (MaterialEditText) rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.marketingConsentButton;
      Button marketingConsentButton = (Button) rootView.findViewById(id);
      if (marketingConsentButton == null) {
        break missingId;
      }

      id = R.id.marketingConsentContainer;
      LinearLayout marketingConsentContainer = (LinearLayout) rootView.findViewById(id);
      if (marketingConsentContainer == null) {
        break missingId;
      }

      id = R.id.marketingConsentValue;
      TextView marketingConsentValue = (TextView) rootView.findViewById(id);
      if (marketingConsentValue == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialEditText name = (MaterialEditText) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.navBar;
      NavBar navBar = (NavBar) rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.requestAllDataButton;
      Button requestAllDataButton = (Button) rootView.findViewById(id);
      if (requestAllDataButton == null) {
        break missingId;
      }

      id = R.id.resyncButton;
      Button resyncButton = (Button) rootView.findViewById(id);
      if (resyncButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Fetched as a plain View because only its nested binding is kept. The null check comes
      // before ThrobberBinding.bind, so an absent throbber is reported by its id here.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      // The resource id is toolbar_layout while the field is toolbarLayout; it follows the same
      // pattern as throbber, producing a ToolbarBinding.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only after all nineteen lookups succeed. The RelativeLayout cast is the last check
      // that can fail.
      return new SettingsProfileBinding((RelativeLayout) rootView, age, autotext, avatar, content,
          genderMaleFemale, genderMaleFemaleFemale, genderMaleFemaleMale, genderMaleFemaleNonBinary,
          location, marketingConsentButton, marketingConsentContainer, marketingConsentValue, name,
          navBar, requestAllDataButton, resyncButton, scrollView, binding_throbber,
          binding_toolbarLayout);
    }
    // id still holds the value set just before the failing lookup. For example, if avatar is
    // absent, id is R.id.avatar and the message ends with that resource's full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
