/*
 * Binds the questionnaires layout: a LinearLayout root holding three text views, a list view and
 * an included toolbar. bind resolves the five children in a fixed order, wrapping the toolbar view
 * in a ToolbarBinding, and returns a binding only when every id is found; otherwise it throws with
 * the name of the first missing id. The inflate overloads create the view tree and delegate to
 * bind.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class QuestionnairesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView epcotCopyright;

  @NonNull
  public final TextView epcotLearnMore;

  @NonNull
  public final TextView epsiCopyright;

  /**
   * The ListView under R.id.list; a view of another class under that id fails bind with a
   * ClassCastException.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private QuestionnairesBinding(@NonNull LinearLayout rootView, @NonNull TextView epcotCopyright,
      @NonNull TextView epcotLearnMore, @NonNull TextView epsiCopyright, @NonNull ListView list,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.epcotCopyright = epcotCopyright;
    this.epcotLearnMore = epcotLearnMore;
    this.epsiCopyright = epsiCopyright;
    this.list = list;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionnairesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionnairesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here; attachment happens through addView when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.questionnaires, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionnairesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Three text views are checked before the list and toolbar; if epsi_copyright is missing, the
    // break comes after two successful lookups with id set to R.id.epsi_copyright.
    missingId: {
      id = R.id.epcot_copyright;
      TextView epcotCopyright = rootView.findViewById(id);
      if (epcotCopyright == null) {
        break missingId;
      }

      id = R.id.epcot_learn_more;
      TextView epcotLearnMore = rootView.findViewById(id);
      if (epcotLearnMore == null) {
        break missingId;
      }

      id = R.id.epsi_copyright;
      TextView epsiCopyright = rootView.findViewById(id);
      if (epsiCopyright == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The cast requires a LinearLayout root.
      return new QuestionnairesBinding((LinearLayout) rootView, epcotCopyright, epcotLearnMore,
          epsiCopyright, list, binding_toolbarLayout);
    }
    // Only reached by a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
