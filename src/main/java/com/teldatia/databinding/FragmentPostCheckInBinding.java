/*
 * Binds the fragment_post_check_in layout to typed fields: buttons, two RadioButtons inside a
 * SegmentedGroup, a WebView, a ScrollView, a VideoView, a TextView and a nested ToolbarBinding for
 * an included toolbar. inflate creates the tree and passes it to bind. bind looks up each required
 * child in order, wraps the toolbar view in its own binding, and then calls the private
 * constructor. Every field is final and set once, so a binding always reflects the tree it was
 * built from.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentPostCheckInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final Button playFromSeedButton;

  @NonNull
  public final TextView recoveryText;

  @NonNull
  public final Button replayButton;

  @NonNull
  public final RadioButton rewardButton;

  @NonNull
  public final WebView rewardSection;

  /**
   * Unlike the other fields, this holds a binding object rather than a View; the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RadioButton treeButton;

  @NonNull
  public final ScrollView treeSection;

  @NonNull
  public final VideoView videoView;

  /**
   * SegmentedGroup comes from the info.hoang8f segmented library; findViewById returns it like any
   * other view, so a node with this id of another type makes the assignment throw
   * ClassCastException.
   */
  @NonNull
  public final SegmentedGroup viewSelector;

  private FragmentPostCheckInBinding(@NonNull LinearLayout rootView, @NonNull Button doneButton,
      @NonNull Button playFromSeedButton, @NonNull TextView recoveryText,
      @NonNull Button replayButton, @NonNull RadioButton rewardButton,
      @NonNull WebView rewardSection, @NonNull ToolbarBinding toolbarLayout,
      @NonNull RadioButton treeButton, @NonNull ScrollView treeSection,
      @NonNull VideoView videoView, @NonNull SegmentedGroup viewSelector) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.playFromSeedButton = playFromSeedButton;
    this.recoveryText = recoveryText;
    this.replayButton = replayButton;
    this.rewardButton = rewardButton;
    this.rewardSection = rewardSection;
    this.toolbarLayout = toolbarLayout;
    this.treeButton = treeButton;
    this.treeSection = treeSection;
    this.videoView = videoView;
    this.viewSelector = viewSelector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root can take layout parameters from parent without
    // being attached. When attachToParent is true, addView attaches it, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_post_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostCheckInBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks eleven ids in declaration order. If several are absent, the exception names only the
    // first; for example, with both reward_section and video_view absent, the message names
    // reward_section.
    missingId: {
      id = R.id.done_button;
      Button doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.play_from_seed_button;
      Button playFromSeedButton = rootView.findViewById(id);
      if (playFromSeedButton == null) {
        break missingId;
      }

      id = R.id.recovery_text;
      TextView recoveryText = rootView.findViewById(id);
      if (recoveryText == null) {
        break missingId;
      }

      id = R.id.replay_button;
      Button replayButton = rootView.findViewById(id);
      if (replayButton == null) {
        break missingId;
      }

      id = R.id.reward_button;
      RadioButton rewardButton = rootView.findViewById(id);
      if (rewardButton == null) {
        break missingId;
      }

      id = R.id.reward_section;
      WebView rewardSection = rootView.findViewById(id);
      if (rewardSection == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Fetched as a plain View because it is the root of an included layout; its null check keeps
      // the missing-id message accurate before the view is handed on.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // ToolbarBinding.bind receives a view already known to be non-null. Any lookups it makes
      // inside the toolbar are its own, so a failure there is reported by that call rather than by
      // the label below.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.tree_button;
      RadioButton treeButton = rootView.findViewById(id);
      if (treeButton == null) {
        break missingId;
      }

      id = R.id.tree_section;
      ScrollView treeSection = rootView.findViewById(id);
      if (treeSection == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_selector;
      SegmentedGroup viewSelector = rootView.findViewById(id);
      if (viewSelector == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout. The constructor receives the
      // toolbar binding, not the raw toolbar view.
      return new FragmentPostCheckInBinding((LinearLayout) rootView, doneButton, playFromSeedButton,
          recoveryText, replayButton, rewardButton, rewardSection, binding_toolbarLayout,
          treeButton, treeSection, videoView, viewSelector);
    }
    // Resolves the int id stored at the break into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
