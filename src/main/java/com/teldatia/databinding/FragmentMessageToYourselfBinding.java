/*
 * Gives typed access to the views of the fragment_message_to_yourself layout, whose root is a
 * RelativeLayout. Both inflate overloads end in bind, and callers can also call bind directly on a
 * view tree they already have. bind looks up nine views by resource ID, and an instance is built
 * only when every lookup succeeds, so each public field is non-null. Apart from these final view
 * references, an instance keeps no state.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class FragmentMessageToYourselfBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as RelativeLayout rather
   * than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialEditText messageEditText;

  @NonNull
  public final LinearLayout messageEditTextWrapper;

  @NonNull
  public final TextView para1Text;

  @NonNull
  public final TextView para2Text;

  @NonNull
  public final LinearLayout templateContainer;

  @NonNull
  public final ImageView turtleImage;

  @NonNull
  public final RadioButton useATemplateButton;

  @NonNull
  public final SegmentedGroup writeOrTemplateGroup;

  @NonNull
  public final RadioButton writeYourOwnButton;

  /**
   * Private, so instances come only from bind, which passes a view only after its lookup
   * succeeded.
   */
  private FragmentMessageToYourselfBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText messageEditText, @NonNull LinearLayout messageEditTextWrapper,
      @NonNull TextView para1Text, @NonNull TextView para2Text,
      @NonNull LinearLayout templateContainer, @NonNull ImageView turtleImage,
      @NonNull RadioButton useATemplateButton, @NonNull SegmentedGroup writeOrTemplateGroup,
      @NonNull RadioButton writeYourOwnButton) {
    this.rootView = rootView;
    this.messageEditText = messageEditText;
    this.messageEditTextWrapper = messageEditTextWrapper;
    this.para1Text = para1Text;
    this.para2Text = para2Text;
    this.templateContainer = templateContainer;
    this.turtleImage = turtleImage;
    this.useATemplateButton = useATemplateButton;
    this.writeOrTemplateGroup = writeOrTemplateGroup;
    this.writeYourOwnButton = writeYourOwnButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageToYourselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, because LayoutInflater.inflate returns
   * the parent rather than the new root when it attaches, and bind must get the root. Passing
   * parent still lets the inflater build layout parameters from it. When attachToParent is true,
   * parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentMessageToYourselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_to_yourself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageToYourselfBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return, while id still
    // holds the ID that failed. Lookups run in this fixed order, so if both para1_text and
    // turtle_image are absent, only para1_text is reported.
    missingId: {
      id = R.id.message_edit_text;
      MaterialEditText messageEditText = rootView.findViewById(id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.message_edit_text_wrapper;
      LinearLayout messageEditTextWrapper = rootView.findViewById(id);
      if (messageEditTextWrapper == null) {
        break missingId;
      }

      id = R.id.para1_text;
      TextView para1Text = rootView.findViewById(id);
      if (para1Text == null) {
        break missingId;
      }

      id = R.id.para2_text;
      TextView para2Text = rootView.findViewById(id);
      if (para2Text == null) {
        break missingId;
      }

      id = R.id.template_container;
      LinearLayout templateContainer = rootView.findViewById(id);
      if (templateContainer == null) {
        break missingId;
      }

      id = R.id.turtle_image;
      ImageView turtleImage = rootView.findViewById(id);
      if (turtleImage == null) {
        break missingId;
      }

      id = R.id.use_a_template_button;
      RadioButton useATemplateButton = rootView.findViewById(id);
      if (useATemplateButton == null) {
        break missingId;
      }

      id = R.id.write_or_template_group;
      SegmentedGroup writeOrTemplateGroup = rootView.findViewById(id);
      if (writeOrTemplateGroup == null) {
        break missingId;
      }

      id = R.id.write_your_own_button;
      RadioButton writeYourOwnButton = rootView.findViewById(id);
      if (writeYourOwnButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout, and it runs
      // only after all nine lookups have succeeded.
      return new FragmentMessageToYourselfBinding((RelativeLayout) rootView, messageEditText,
          messageEditTextWrapper, para1Text, para2Text, templateContainer, turtleImage,
          useATemplateButton, writeOrTemplateGroup, writeYourOwnButton);
    }
    // Turns the integer ID into its full resource name, so the message names the view instead of
    // showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
