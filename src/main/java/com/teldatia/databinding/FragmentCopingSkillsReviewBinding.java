/*
 * Binds the fragment_coping_skills_review layout, whose root is a ScrollView holding one
 * LinearLayout exposed as container. The inflate overloads produce the root and pass it to bind.
 * bind finds container and wraps both views, or throws a NullPointerException naming the ID when
 * container is absent.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FragmentCopingSkillsReviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout container;

  private FragmentCopingSkillsReviewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCopingSkillsReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCopingSkillsReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that fit that
    // parent. addView then attaches it only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_coping_skills_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCopingSkillsReviewBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; a missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Only one child is checked, so reaching this line means container was found. The cast needs
      // the root to be a ScrollView.
      return new FragmentCopingSkillsReviewBinding((ScrollView) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
