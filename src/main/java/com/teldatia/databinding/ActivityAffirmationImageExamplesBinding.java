/*
 * Binds the activity_affirmation_image_examples layout to typed fields: inflate builds the view
 * tree and hands its root to bind, which looks up each required child by ID and returns a holder
 * of fixed references. Three children (post_log_layout, throbber, toolbar_layout) are wrapped in
 * their own binding classes rather than kept as bare views. A missing child stops bind with a
 * NullPointerException naming the first absent ID, so a caller gets either a complete binding or
 * none.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

/**
 * Instances come only from bind, since the constructor is private, and each field is set once
 * there and never reassigned.
 */
public final class ActivityAffirmationImageExamplesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button collectButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button nextButton;

  /**
   * Holds a PostLogBinding over the included view rather than the view itself, so the included
   * layout's children are reached through this nested binding.
   */
  @NonNull
  public final PostLogBinding postLogLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout sectionContainer;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityAffirmationImageExamplesBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull Button closeButton,
      @NonNull Button collectButton, @NonNull ImageView imageView, @NonNull Button nextButton,
      @NonNull PostLogBinding postLogLayout, @NonNull ScrollView scrollView,
      @NonNull LinearLayout sectionContainer, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.closeButton = closeButton;
    this.collectButton = collectButton;
    this.imageView = imageView;
    this.nextButton = nextButton;
    this.postLogLayout = postLogLayout;
    this.scrollView = scrollView;
    this.sectionContainer = sectionContainer;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAffirmationImageExamplesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAffirmationImageExamplesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with false the inflater returns
    // the inflated root itself, which bind needs, while a non-null parent still supplies layout
    // params for it.
    View root = inflater.inflate(R.layout.activity_affirmation_image_examples, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // before binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAffirmationImageExamplesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first ID
    // in this order that was not found. For example, if autotext exists but closeButton does not,
    // id equals R.id.closeButton and the later lookups never run.
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.collectButton;
      Button collectButton = rootView.findViewById(id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.post_log_layout;
      View postLogLayout = rootView.findViewById(id);
      if (postLogLayout == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so PostLogBinding.bind always
      // receives a view that was found.
      PostLogBinding binding_postLogLayout = PostLogBinding.bind(postLogLayout);

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sectionContainer;
      LinearLayout sectionContainer = rootView.findViewById(id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.throbber;
      View throbber = rootView.findViewById(id);
      if (throbber == null) {
        break missingId;
      }
      ThrobberBinding binding_throbber = ThrobberBinding.bind(throbber);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Reached only when all ten lookups succeeded; the cast assumes the root view is a
      // RelativeLayout, the type getRoot returns.
      return new ActivityAffirmationImageExamplesBinding((RelativeLayout) rootView, autotext,
          closeButton, collectButton, imageView, nextButton, binding_postLogLayout, scrollView,
          sectionContainer, binding_throbber, binding_toolbarLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
