/*
 * Binds the medical-questionnaire layout to typed fields. Unlike the other layouts here, its root
 * is a FrameLayout, so getRoot and the cast in bind use that type. inflate builds the tree from
 * activity_take_medical_questionnaire and passes the root to bind. bind looks up each required
 * child in order, wraps the throbber and toolbar_layout views in their binding objects, and only
 * then calls the constructor. The first absent id makes bind throw a NullPointerException that
 * names it, so a caller never receives a partly filled instance.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.teldatia.SoftKeyboardHandledLinearLayout;

public final class ActivityTakeMedicalQuestionnaireBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; bind requires it to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final Button infoDoneButton;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final SoftKeyboardHandledLinearLayout mainView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout surveyContainer;

  @NonNull
  public final ThrobberBinding throbber;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private ActivityTakeMedicalQuestionnaireBinding(@NonNull FrameLayout rootView,
      @NonNull AutoCompleteTextView autotext, @NonNull LinearLayout infoContainer,
      @NonNull Button infoDoneButton, @NonNull TextView infoTextView,
      @NonNull SoftKeyboardHandledLinearLayout mainView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout surveyContainer, @NonNull ThrobberBinding throbber,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.infoContainer = infoContainer;
    this.infoDoneButton = infoDoneButton;
    this.infoTextView = infoTextView;
    this.mainView = mainView;
    this.recyclerView = recyclerView;
    this.surveyContainer = surveyContainer;
    this.throbber = throbber;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeMedicalQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent without attaching, so bind receives the layout root rather than
   * the parent; when attachToParent is true, addView needs a non-null parent.
   */
  @NonNull
  public static ActivityTakeMedicalQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_take_medical_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks autotext, infoContainer, infoDoneButton, infoTextView, mainView, recycler_view,
   * surveyContainer, throbber and toolbar_layout in that order. Because id is updated before each
   * lookup, a layout lacking infoTextView would fail after three successful lookups, with a
   * message naming infoTextView.
   */
  @NonNull
  public static ActivityTakeMedicalQuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.autotext;
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = rootView.findViewById(id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.infoDoneButton;
      Button infoDoneButton = rootView.findViewById(id);
      if (infoDoneButton == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = rootView.findViewById(id);
      if (infoTextView == null) {
        break missingId;
      }

      // mainView is assigned to a SoftKeyboardHandledLinearLayout variable, so the generic
      // findViewById result is cast at this point; a view of another class under that id throws
      // ClassCastException rather than reaching the null check.
      id = R.id.mainView;
      SoftKeyboardHandledLinearLayout mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      // The id is recycler_view, and the view is stored in the recyclerView field.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.surveyContainer;
      LinearLayout surveyContainer = rootView.findViewById(id);
      if (surveyContainer == null) {
        break missingId;
      }

      // The throbber is wrapped before toolbar_layout is searched, so an exception from
      // ThrobberBinding.bind ends bind without checking toolbar_layout.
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

      // The root is cast to FrameLayout only here, after all children were found, and a root of
      // another class throws ClassCastException.
      return new ActivityTakeMedicalQuestionnaireBinding((FrameLayout) rootView, autotext,
          infoContainer, infoDoneButton, infoTextView, mainView, recyclerView, surveyContainer,
          binding_throbber, binding_toolbarLayout);
    }
    // Reached only after a break; getResourceName converts id to its resource name for the
    // message, and throws Resources.NotFoundException if it cannot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
