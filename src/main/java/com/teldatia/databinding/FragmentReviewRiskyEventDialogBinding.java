/*
 * Binds the fragment_review_risky_event_dialog layout, rooted at a RelativeLayout, to typed fields
 * for its sections, selectors, texts, button, scroll view and edit field. inflate creates the tree
 * and passes its root to bind, which looks up sixteen views by ID in a fixed order. bind stops at
 * the first missing view with an exception that names it. The views with IDs throbber and
 * toolbar_layout are passed to ThrobberBinding.bind and ToolbarBinding.bind, and the returned
 * binding objects are stored in place of the raw views, so their children are reached through
 * those objects.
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
import com.teldatia.util.Segmented1To10Scale;
import com.teldatia.util.SegmentedYesNo;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentReviewRiskyEventDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout copeSection;

  @NonNull
  public final Segmented1To10Scale copeSelector;

  @NonNull
  public final LinearLayout didEventSection;

  @NonNull
  public final SegmentedYesNo didEventSelector;

  @NonNull
  public final TextView didEventText;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final TextView howCopeText;

  @NonNull
  public final TextView howRiskyText;

  @NonNull
  public final LinearLayout riskySection;

  @NonNull
  public final Segmented1To10Scale riskySelector;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialEditText thoughtsEdit;

  @NonNull
  public final LinearLayout thoughtsSection;

  /**
   * Holds the binding object built from the view with ID throbber, not that view itself.
   */
  @NonNull
  public final ThrobberBinding throbber;

  /**
   * Holds the binding object built from the view with ID toolbar_layout, not that view itself.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Called only from bind, after every view has been found and both nested bindings built, so no
   * field is set from a failed lookup.
   */
  private FragmentReviewRiskyEventDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout copeSection, @NonNull Segmented1To10Scale copeSelector,
      @NonNull LinearLayout didEventSection, @NonNull SegmentedYesNo didEventSelector,
      @NonNull TextView didEventText, @NonNull Button doneButton, @NonNull TextView eventName,
      @NonNull TextView howCopeText, @NonNull TextView howRiskyText,
      @NonNull LinearLayout riskySection, @NonNull Segmented1To10Scale riskySelector,
      @NonNull ScrollView scrollView, @NonNull MaterialEditText thoughtsEdit,
      @NonNull LinearLayout thoughtsSection, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.copeSection = copeSection;
    this.copeSelector = copeSelector;
    this.didEventSection = didEventSection;
    this.didEventSelector = didEventSelector;
    this.didEventText = didEventText;
    this.doneButton = doneButton;
    this.eventName = eventName;
    this.howCopeText = howCopeText;
    this.howRiskyText = howRiskyText;
    this.riskySection = riskySection;
    this.riskySelector = riskySelector;
    this.scrollView = scrollView;
    this.thoughtsEdit = thoughtsEdit;
    this.thoughtsSection = thoughtsSection;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewRiskyEventDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewRiskyEventDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView below rather than by the inflater, so that the layout root,
    // not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_review_risky_event_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewRiskyEventDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    // IDs are checked in the order the fields are declared, and the first absent one is reported:
    // with both did_event_text and event_name missing, the message names did_event_text.
    missingId: {
      id = R.id.cope_section;
      LinearLayout copeSection = rootView.findViewById(id);
      if (copeSection == null) {
        break missingId;
      }

      id = R.id.cope_selector;
      Segmented1To10Scale copeSelector = rootView.findViewById(id);
      if (copeSelector == null) {
        break missingId;
      }

      id = R.id.did_event_section;
      LinearLayout didEventSection = rootView.findViewById(id);
      if (didEventSection == null) {
        break missingId;
      }

      id = R.id.did_event_selector;
      SegmentedYesNo didEventSelector = rootView.findViewById(id);
      if (didEventSelector == null) {
        break missingId;
      }

      id = R.id.did_event_text;
      TextView didEventText = rootView.findViewById(id);
      if (didEventText == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = rootView.findViewById(id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.how_cope_text;
      TextView howCopeText = rootView.findViewById(id);
      if (howCopeText == null) {
        break missingId;
      }

      id = R.id.how_risky_text;
      TextView howRiskyText = rootView.findViewById(id);
      if (howRiskyText == null) {
        break missingId;
      }

      id = R.id.risky_section;
      LinearLayout riskySection = rootView.findViewById(id);
      if (riskySection == null) {
        break missingId;
      }

      id = R.id.risky_selector;
      Segmented1To10Scale riskySelector = rootView.findViewById(id);
      if (riskySelector == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.thoughts_edit;
      MaterialEditText thoughtsEdit = rootView.findViewById(id);
      if (thoughtsEdit == null) {
        break missingId;
      }

      id = R.id.thoughts_section;
      LinearLayout thoughtsSection = rootView.findViewById(id);
      if (thoughtsSection == null) {
        break missingId;
      }

      id = R.id.throbber;
      // Fetched as a plain View because only its presence is checked here; its typing is left to
      // ThrobberBinding.bind.
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      // Runs only after the null check, so ThrobberBinding.bind is never passed null.
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      // Same pattern for the toolbar; this lookup is reached only after the throbber was found and
      // passed to its bind method.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentReviewRiskyEventDialogBinding((RelativeLayout) rootView, copeSection,
          copeSelector, didEventSection, didEventSelector, didEventText, doneButton, eventName,
          howCopeText, howRiskyText, riskySection, riskySelector, scrollView, thoughtsEdit,
          thoughtsSection, binding_throbber, binding_toolbarLayout);
    }
    // id still holds the ID that was being checked when break ran, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
