/*
 * Binds the activity_pre_review7_now_or_later layout: a root with a header text, three choice
 * buttons for now, tonight and tomorrow, a container named later_buttons and an included toolbar.
 * bind resolves each child in a fixed order, wraps the toolbar root in a ToolbarBinding and stores
 * everything in final fields. The inflate overloads feed bind with a freshly inflated root. Any
 * absent child ends binding with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class ActivityPreReview7NowOrLaterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDoNow;

  @NonNull
  public final Button buttonDoTomorrow;

  @NonNull
  public final Button buttonDoTonight;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout laterButtons;

  /**
   * mainView is the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityPreReview7NowOrLaterBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDoNow, @NonNull Button buttonDoTomorrow, @NonNull Button buttonDoTonight,
      @NonNull TextView headerText, @NonNull LinearLayout laterButtons,
      @NonNull LinearLayout mainView, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.buttonDoNow = buttonDoNow;
    this.buttonDoTomorrow = buttonDoTomorrow;
    this.buttonDoTonight = buttonDoTonight;
    this.headerText = headerText;
    this.laterButtons = laterButtons;
    this.mainView = mainView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreReview7NowOrLaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreReview7NowOrLaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added to it by hand after
    // inflation.
    View root = inflater.inflate(R.layout.activity_pre_review7_now_or_later, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreReview7NowOrLaterBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.button_do_now;
      Button buttonDoNow = rootView.findViewById(id);
      if (buttonDoNow == null) {
        break missingId;
      }

      id = R.id.button_do_tomorrow;
      Button buttonDoTomorrow = rootView.findViewById(id);
      if (buttonDoTomorrow == null) {
        break missingId;
      }

      id = R.id.button_do_tonight;
      Button buttonDoTonight = rootView.findViewById(id);
      if (buttonDoTonight == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.later_buttons;
      LinearLayout laterButtons = rootView.findViewById(id);
      if (laterButtons == null) {
        break missingId;
      }

      // mainView is not looked up by id but taken from the root, so it can never be missing and
      // leaves id unchanged. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout mainView = (LinearLayout) rootView;

      // If the toolbar is absent, id now holds toolbar_layout, so the message names it rather than
      // any earlier view.
      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // Both the root argument and mainView come from rootView, so the two fields hold the same
      // view.
      return new ActivityPreReview7NowOrLaterBinding((LinearLayout) rootView, buttonDoNow,
          buttonDoTomorrow, buttonDoTonight, headerText, laterButtons, mainView,
          binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
