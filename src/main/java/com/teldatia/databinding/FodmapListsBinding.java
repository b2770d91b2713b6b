/*
 * Wraps a LinearLayout-rooted layout with four Buttons, four plain Views, an inner LinearLayout
 * and a ListView in typed fields. bind stores the root itself in the fodmapListsContainer field
 * without any lookup. It then finds the other ten views by id and stops at the first absent one
 * with an exception that names it. Both inflate overloads produce a new root and pass it to bind,
 * attaching it to the parent only on request.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;

public final class FodmapListsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind assigns the root here instead of searching for it, so this field
   * and getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout fodmapListsContainer;

  @NonNull
  public final ListView foodCategoryListView;

  /**
   * Typed only as View, so the four listsLine fields offer no widget-specific methods without a
   * cast.
   */
  @NonNull
  public final View listsLineBooks;

  @NonNull
  public final View listsLineBrands;

  @NonNull
  public final View listsLineFoods;

  @NonNull
  public final View listsLineSupplements;

  @NonNull
  public final Button listsTabBooks;

  @NonNull
  public final Button listsTabBrands;

  @NonNull
  public final Button listsTabFoods;

  @NonNull
  public final Button listsTabSupplements;

  @NonNull
  public final LinearLayout listsTabs;

  private FodmapListsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fodmapListsContainer, @NonNull ListView foodCategoryListView,
      @NonNull View listsLineBooks, @NonNull View listsLineBrands, @NonNull View listsLineFoods,
      @NonNull View listsLineSupplements, @NonNull Button listsTabBooks,
      @NonNull Button listsTabBrands, @NonNull Button listsTabFoods,
      @NonNull Button listsTabSupplements, @NonNull LinearLayout listsTabs) {
    this.rootView = rootView;
    this.fodmapListsContainer = fodmapListsContainer;
    this.foodCategoryListView = foodCategoryListView;
    this.listsLineBooks = listsLineBooks;
    this.listsLineBrands = listsLineBrands;
    this.listsLineFoods = listsLineFoods;
    this.listsLineSupplements = listsLineSupplements;
    this.listsTabBooks = listsTabBooks;
    this.listsTabBrands = listsTabBrands;
    this.listsTabFoods = listsTabFoods;
    this.listsTabSupplements = listsTabSupplements;
    this.listsTabs = listsTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FodmapListsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FodmapListsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fodmap_lists, parent, false);
    if (attachToParent) {
      // The root is added by hand only when asked; a null parent with attachToParent true throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FodmapListsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error; id is still unset, which compiles
      // because no break can happen before its first assignment.
      LinearLayout fodmapListsContainer = (LinearLayout) rootView;

      // The ten lookups run in the same order as the constructor parameters; e.g. if only
      // listsTabBrands is missing, six lookups succeed and the seventh exits the block.
      id = R.id.foodCategoryListView;
      ListView foodCategoryListView = rootView.findViewById(R.id.foodCategoryListView);
      if (foodCategoryListView == null) {
        break missingId;
      }

      id = R.id.listsLineBooks;
      View listsLineBooks = rootView.findViewById(R.id.listsLineBooks);
      if (listsLineBooks == null) {
        break missingId;
      }

      id = R.id.listsLineBrands;
      View listsLineBrands = rootView.findViewById(R.id.listsLineBrands);
      if (listsLineBrands == null) {
        break missingId;
      }

      id = R.id.listsLineFoods;
      View listsLineFoods = rootView.findViewById(R.id.listsLineFoods);
      if (listsLineFoods == null) {
        break missingId;
      }

      id = R.id.listsLineSupplements;
      View listsLineSupplements = rootView.findViewById(R.id.listsLineSupplements);
      if (listsLineSupplements == null) {
        break missingId;
      }

      id = R.id.listsTabBooks;
      Button listsTabBooks = rootView.findViewById(R.id.listsTabBooks);
      if (listsTabBooks == null) {
        break missingId;
      }

      id = R.id.listsTabBrands;
      Button listsTabBrands = rootView.findViewById(R.id.listsTabBrands);
      if (listsTabBrands == null) {
        break missingId;
      }

      id = R.id.listsTabFoods;
      Button listsTabFoods = rootView.findViewById(R.id.listsTabFoods);
      if (listsTabFoods == null) {
        break missingId;
      }

      id = R.id.listsTabSupplements;
      Button listsTabSupplements = rootView.findViewById(R.id.listsTabSupplements);
      if (listsTabSupplements == null) {
        break missingId;
      }

      id = R.id.listsTabs;
      LinearLayout listsTabs = rootView.findViewById(R.id.listsTabs);
      if (listsTabs == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as fodmapListsContainer.
      return new FodmapListsBinding((LinearLayout) rootView, fodmapListsContainer,
          foodCategoryListView, listsLineBooks, listsLineBrands, listsLineFoods,
          listsLineSupplements, listsTabBooks, listsTabBrands, listsTabFoods, listsTabSupplements,
          listsTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
