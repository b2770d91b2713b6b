/*
 * Binds the fragment_choose_intentions layout, whose ScrollView root contains two Buttons, a
 * MaterialEditText, an ImageView and an included toolbar wrapped in a ToolbarBinding. inflate
 * creates the root and calls bind. bind checks the five children in field order and constructs the
 * binding only when all exist; otherwise it throws, naming the first missing id.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentChooseIntentionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final MaterialEditText intentionsEdit;

  @NonNull
  public final Button selectIntentionButton;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ImageView topImage;

  /**
   * Private, so every instance comes from bind with all five views already checked.
   */
  private FragmentChooseIntentionsBinding(@NonNull ScrollView rootView,
      @NonNull Button doneButton, @NonNull MaterialEditText intentionsEdit,
      @NonNull Button selectIntentionButton, @NonNull ToolbarBinding toolbarLayout,
      @NonNull ImageView topImage) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.intentionsEdit = intentionsEdit;
    this.selectIntentionButton = selectIntentionButton;
    this.toolbarLayout = toolbarLayout;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseIntentionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseIntentionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated ScrollView; parent only shapes
    // its layout params. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_intentions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseIntentionsBinding bind(@NonNull View rootView) {
    // Set before each lookup so the id is still known after the block is left by a break.
    int id;
    missingId: {
      id = R.id.done_button;
      Button doneButton = (Button) rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.intentions_edit;
      MaterialEditText intentionsEdit = (MaterialEditText) rootView.findViewById(id);
      if (intentionsEdit == null) {
        break missingId;
      }

      id = R.id.select_intention_button;
      Button selectIntentionButton = (Button) rootView.findViewById(id);
      if (selectIntentionButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The nested binding is built only once the include's view is known to exist.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // This id is spelled topImage, unlike the snake_case ids above, and must match the layout
      // exactly.
      id = R.id.topImage;
      ImageView topImage = (ImageView) rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView; otherwise it throws
      // ClassCastException.
      return new FragmentChooseIntentionsBinding((ScrollView) rootView, doneButton, intentionsEdit,
          selectIntentionButton, binding_toolbarLayout, topImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
