/*
 * Binds the fragment_how_are_you layout to typed fields for three buttons, a label, a
 * RecyclerView, a WhenCardView and the toolbar. inflate builds the view tree and hands the root to
 * bind, which looks up seven children in a fixed order. The toolbar view is wrapped through
 * ToolbarBinding.bind and stored as that nested binding. The first absent child aborts binding
 * with a NullPointerException carrying its resource name, so a returned binding has every field
 * set to a view that was found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.util.cardview.WhenCardView;

public final class FragmentHowAreYouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final Button editMoodsButton;

  @NonNull
  public final Button feelingsInDetailButton;

  @NonNull
  public final TextView howAreYouLabel;

  @NonNull
  public final RecyclerView moodRecyclerView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final WhenCardView whenSection;

  private FragmentHowAreYouBinding(@NonNull LinearLayout rootView, @NonNull Button continueButton,
      @NonNull Button editMoodsButton, @NonNull Button feelingsInDetailButton,
      @NonNull TextView howAreYouLabel, @NonNull RecyclerView moodRecyclerView,
      @NonNull ToolbarBinding toolbarLayout, @NonNull WhenCardView whenSection) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.editMoodsButton = editMoodsButton;
    this.feelingsInDetailButton = feelingsInDetailButton;
    this.howAreYouLabel = howAreYouLabel;
    this.moodRecyclerView = moodRecyclerView;
    this.toolbarLayout = toolbarLayout;
    this.whenSection = whenSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowAreYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowAreYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters while the root stays detached until the check below.
    // When attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_how_are_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowAreYouBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is then reported.
    int id;
    // Any lookup that returns null breaks out here, leaving id at the failed ID. The code after
    // the block turns that ID into a resource name for the exception.
    missingId: {
      id = R.id.continue_button;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.edit_moods_button;
      Button editMoodsButton = rootView.findViewById(id);
      if (editMoodsButton == null) {
        break missingId;
      }

      id = R.id.feelings_in_detail_button;
      Button feelingsInDetailButton = rootView.findViewById(id);
      if (feelingsInDetailButton == null) {
        break missingId;
      }

      id = R.id.howAreYouLabel;
      TextView howAreYouLabel = rootView.findViewById(id);
      if (howAreYouLabel == null) {
        break missingId;
      }

      id = R.id.mood_recycler_view;
      RecyclerView moodRecyclerView = rootView.findViewById(id);
      if (moodRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar is bound before when_section is checked. So this binding is created even if
      // that last lookup then fails.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.when_section;
      // Only presence and type are checked for the card view here; its contents are not inspected.
      WhenCardView whenSection = rootView.findViewById(id);
      if (whenSection == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after all lookups pass.
      return new FragmentHowAreYouBinding((LinearLayout) rootView, continueButton, editMoodsButton,
          feelingsInDetailButton, howAreYouLabel, moodRecyclerView, binding_toolbarLayout,
          whenSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
