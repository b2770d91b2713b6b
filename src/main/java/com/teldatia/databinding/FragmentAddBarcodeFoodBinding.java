/*
 * Wraps the add-barcode-food layout so callers reach its nine required child views, one of them a
 * nested toolbar binding, through final fields instead of repeated lookups. Both inflate methods
 * build the view tree and then call bind, and bind also accepts a root that is already inflated.
 * bind finds every child by id in a fixed order and builds the object only when all of them exist;
 * otherwise it throws, naming the first id it could not find. The fields are set once in the
 * private constructor, and getRoot returns that same root each time.
 */
package com.teldatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teldatia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentAddBarcodeFoodBinding implements ViewBinding {
  /**
   * Holds the view that bind received, so getRoot returns the top of the tree that every field
   * below was found in.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addFoodButton;

  @NonNull
  public final TextView caloriesPerServing;

  @NonNull
  public final MaterialEditText estimatedServingsEdit;

  @NonNull
  public final TextView foodName;

  @NonNull
  public final TextView proteinPerServing;

  @NonNull
  public final Spinner servingSize;

  /**
   * Holds a binding wrapped around the toolbar view rather than the raw view, so the toolbar's own
   * children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView totalCalories;

  @NonNull
  public final TextView totalProtein;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentAddBarcodeFoodBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addFoodButton, @NonNull TextView caloriesPerServing,
      @NonNull MaterialEditText estimatedServingsEdit, @NonNull TextView foodName,
      @NonNull TextView proteinPerServing, @NonNull Spinner servingSize,
      @NonNull ToolbarBinding toolbarLayout, @NonNull TextView totalCalories,
      @NonNull TextView totalProtein) {
    this.rootView = rootView;
    this.addFoodButton = addFoodButton;
    this.caloriesPerServing = caloriesPerServing;
    this.estimatedServingsEdit = estimatedServingsEdit;
    this.foodName = foodName;
    this.proteinPerServing = proteinPerServing;
    this.servingSize = servingSize;
    this.toolbarLayout = toolbarLayout;
    this.totalCalories = totalCalories;
    this.totalProtein = totalProtein;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBarcodeFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBarcodeFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the inflater build layout params for
    // the root from that parent. The return value stays the layout's own root, which bind needs,
    // and attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.fragment_add_barcode_food, parent, false);
    // A true attachToParent needs a non-null parent. The one-argument inflate always passes false,
    // so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBarcodeFoodBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break on the first null lookup leaves this labeled block early. The success path returns
    // from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.add_food_button;
      Button addFoodButton = rootView.findViewById(id);
      if (addFoodButton == null) {
        break missingId;
      }

      id = R.id.calories_per_serving;
      TextView caloriesPerServing = rootView.findViewById(id);
      if (caloriesPerServing == null) {
        break missingId;
      }

      id = R.id.estimated_servings_edit;
      MaterialEditText estimatedServingsEdit = rootView.findViewById(id);
      if (estimatedServingsEdit == null) {
        break missingId;
      }

      id = R.id.food_name;
      TextView foodName = rootView.findViewById(id);
      if (foodName == null) {
        break missingId;
      }

      id = R.id.protein_per_serving;
      TextView proteinPerServing = rootView.findViewById(id);
      if (proteinPerServing == null) {
        break missingId;
      }

      id = R.id.serving_size;
      Spinner servingSize = rootView.findViewById(id);
      if (servingSize == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Looked up as a plain View and checked for null before it is passed to ToolbarBinding.bind.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.total_calories;
      TextView totalCalories = rootView.findViewById(id);
      if (totalCalories == null) {
        break missingId;
      }

      id = R.id.total_protein;
      TextView totalProtein = rootView.findViewById(id);
      if (totalProtein == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed. A root that is not a RelativeLayout
      // therefore fails here with a ClassCastException instead of the missing-view message.
      return new FragmentAddBarcodeFoodBinding((RelativeLayout) rootView, addFoodButton,
          caloriesPerServing, estimatedServingsEdit, foodName, proteinPerServing, servingSize,
          binding_toolbarLayout, totalCalories, totalProtein);
    }
    // id still holds the first lookup that failed. For example, if serving_size is absent, the
    // five lookups before it pass and id is R.id.serving_size. getResourceName then returns a name
    // in the package:id/entry form ending in serving_size, and that name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
