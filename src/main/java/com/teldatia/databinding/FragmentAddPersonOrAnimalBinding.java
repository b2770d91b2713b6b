/*
 * Gives typed access to every view the add-person-or-animal layout needs, so callers read fields
 * instead of repeating id lookups. Callers either use an inflate method, which inflates the layout
 * resource and hands the result to bind, or call bind directly on a view already inflated from
 * that layout. bind looks up each required id under the given root in a fixed order and wraps the
 * included toolbar in its own binding. It builds an instance through the private constructor only
 * after every lookup succeeded. A missing view ends binding with an exception naming the absent
 * id, so a partly bound object is never returned.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.util.SegmentedYesNo;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentAddPersonOrAnimalBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it was given to RelativeLayout,
   * so the layout's top element must be a RelativeLayout or construction fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final LinearLayout beaconAlertLayout;

  @NonNull
  public final SegmentedYesNo beaconAlertSelector;

  @NonNull
  public final Button contactsButton;

  @NonNull
  public final RadioButton declineButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final ImageView hiddenIcon;

  @NonNull
  public final SegmentedGroup influenceSelector;

  @NonNull
  public final MaterialEditText mobilePhoneNumber;

  @NonNull
  public final Button modifyRelationshipButton;

  @NonNull
  public final MaterialEditText name;

  @NonNull
  public final RadioButton neutralButton;

  @NonNull
  public final RadioButton noButton;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final TextView positiveInfluenceText;

  @NonNull
  public final RecyclerView relationshipList;

  @NonNull
  public final TextView relationshipText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageButton sudsInfoButton;

  /**
   * Unlike the other fields this holds a nested binding built from the view carrying the
   * toolbar_layout id, so the toolbar's children are reached through it rather than directly.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final SegmentedYesNo visibleSelector;

  @NonNull
  public final TextView visibleText;

  @NonNull
  public final RadioButton yesButton;

  /**
   * Private, so bind is the only way to get an instance; bind passes only references it has
   * already checked against null, and each is stored unchanged in a final field.
   */
  private FragmentAddPersonOrAnimalBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull LinearLayout beaconAlertLayout,
      @NonNull SegmentedYesNo beaconAlertSelector, @NonNull Button contactsButton,
      @NonNull RadioButton declineButton, @NonNull Button doneButton, @NonNull ImageView hiddenIcon,
      @NonNull SegmentedGroup influenceSelector, @NonNull MaterialEditText mobilePhoneNumber,
      @NonNull Button modifyRelationshipButton, @NonNull MaterialEditText name,
      @NonNull RadioButton neutralButton, @NonNull RadioButton noButton,
      @NonNull LinearLayout phoneLayout, @NonNull TextView positiveInfluenceText,
      @NonNull RecyclerView relationshipList, @NonNull TextView relationshipText,
      @NonNull ScrollView scrollView, @NonNull ImageButton sudsInfoButton,
      @NonNull ToolbarBinding toolbarLayout, @NonNull SegmentedYesNo visibleSelector,
      @NonNull TextView visibleText, @NonNull RadioButton yesButton) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.beaconAlertLayout = beaconAlertLayout;
    this.beaconAlertSelector = beaconAlertSelector;
    this.contactsButton = contactsButton;
    this.declineButton = declineButton;
    this.doneButton = doneButton;
    this.hiddenIcon = hiddenIcon;
    this.influenceSelector = influenceSelector;
    this.mobilePhoneNumber = mobilePhoneNumber;
    this.modifyRelationshipButton = modifyRelationshipButton;
    this.name = name;
    this.neutralButton = neutralButton;
    this.noButton = noButton;
    this.phoneLayout = phoneLayout;
    this.positiveInfluenceText = positiveInfluenceText;
    this.relationshipList = relationshipList;
    this.relationshipText = relationshipText;
    this.scrollView = scrollView;
    this.sudsInfoButton = sudsInfoButton;
    this.toolbarLayout = toolbarLayout;
    this.visibleSelector = visibleSelector;
    this.visibleText = visibleText;
    this.yesButton = yesButton;
  }

  /**
   * Returns the very view bind received, already narrowed to RelativeLayout by the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout_ attributes on the layout's top element produce no layout
   * params, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentAddPersonOrAnimalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added to it directly.
   */
  @NonNull
  public static FragmentAddPersonOrAnimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: parent still lets the inflater build matching
    // layout params, but with true the inflater would return parent itself and bind would search
    // the wrong root.
    View root = inflater.inflate(R.layout.fragment_add_person_or_animal, parent, false);
    if (attachToParent) {
      // The add happens before bind, so if a view is missing the exception is thrown with the root
      // already placed in parent's hierarchy.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants for each required id and throws rather than returning
   * null when any is absent.
   */
  @NonNull
  public static FragmentAddPersonOrAnimalBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in alphabetical field order and stop at the first absent view: if name and
    // yes_button are both missing, id still holds R.id.name when the block is left, and only that
    // id is reported.
    missingId: {
      id = R.id.autotext;
      // findViewById is generic in its return type, so the assignment casts implicitly; a view
      // with this id but an unrelated class fails with ClassCastException instead of reaching the
      // null check.
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.beacon_alert_layout;
      LinearLayout beaconAlertLayout = rootView.findViewById(id);
      if (beaconAlertLayout == null) {
        break missingId;
      }

      id = R.id.beacon_alert_selector;
      SegmentedYesNo beaconAlertSelector = rootView.findViewById(id);
      if (beaconAlertSelector == null) {
        break missingId;
      }

      id = R.id.contacts_button;
      Button contactsButton = rootView.findViewById(id);
      if (contactsButton == null) {
        break missingId;
      }

      id = R.id.decline_button;
      RadioButton declineButton = rootView.findViewById(id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.hidden_icon;
      ImageView hiddenIcon = rootView.findViewById(id);
      if (hiddenIcon == null) {
        break missingId;
      }

      id = R.id.influence_selector;
      SegmentedGroup influenceSelector = rootView.findViewById(id);
      if (influenceSelector == null) {
        break missingId;
      }

      id = R.id.mobile_phone_number;
      MaterialEditText mobilePhoneNumber = rootView.findViewById(id);
      if (mobilePhoneNumber == null) {
        break missingId;
      }

      id = R.id.modify_relationship_button;
      Button modifyRelationshipButton = rootView.findViewById(id);
      if (modifyRelationshipButton == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.neutral_button;
      RadioButton neutralButton = rootView.findViewById(id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.no_button;
      RadioButton noButton = rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.positive_influence_text;
      TextView positiveInfluenceText = rootView.findViewById(id);
      if (positiveInfluenceText == null) {
        break missingId;
      }

      id = R.id.relationship_list;
      RecyclerView relationshipList = rootView.findViewById(id);
      if (relationshipList == null) {
        break missingId;
      }

      id = R.id.relationship_text;
      TextView relationshipText = rootView.findViewById(id);
      if (relationshipText == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.suds_info_button;
      ImageButton sudsInfoButton = rootView.findViewById(id);
      if (sudsInfoButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Fetched as a plain View because only its presence is checked here; its own children are
      // resolved by the nested binding created next.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the toolbar is found, before the remaining lookups, so
      // anything it throws surfaces ahead of the checks for visible_selector, visible_text and
      // yes_button.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.visible_selector;
      SegmentedYesNo visibleSelector = rootView.findViewById(id);
      if (visibleSelector == null) {
        break missingId;
      }

      id = R.id.visible_text;
      TextView visibleText = rootView.findViewById(id);
      if (visibleText == null) {
        break missingId;
      }

      id = R.id.yes_button;
      RadioButton yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup passed, so a root of the wrong type is
      // detected last.
      return new FragmentAddPersonOrAnimalBinding((RelativeLayout) rootView, autotext,
          beaconAlertLayout, beaconAlertSelector, contactsButton, declineButton, doneButton,
          hiddenIcon, influenceSelector, mobilePhoneNumber, modifyRelationshipButton, name,
          neutralButton, noButton, phoneLayout, positiveInfluenceText, relationshipList,
          relationshipText, scrollView, sudsInfoButton, binding_toolbarLayout, visibleSelector,
          visibleText, yesButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message shows which view is absent, and the failure is raised as
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
