/*
 * Resolves layout resource ids and root view tags to binding classes for twelve layouts, for use
 * by the data binding library. getDataBinder translates a resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local code from 1 to 12. It then checks the root view's tag
 * before building the matching binding class. getLayoutId goes the other way, from a tag string to
 * a resource id through InnerLayoutIdLookup, and convertBrIdToString turns a binding variable id
 * into its name through InnerBrLookup. All three tables are static and are filled once, when their
 * class is first loaded.
 */
package com.teldatia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatia.databinding.BindingThrobberBindingImpl;
import com.teldatia.databinding.BindingToolbarBindingImpl;
import com.teldatia.databinding.DialogMealExchangeBindingImpl;
import com.teldatia.databinding.DialogNewCustomExchangeBindingImpl;
import com.teldatia.databinding.ExchangeTargetsBindingImpl;
import com.teldatia.databinding.ListItemAddCustomExchangeBindingImpl;
import com.teldatia.databinding.ListItemExchangeTargetBindingImpl;
import com.teldatia.databinding.ListItemExchangeTargetRangeBindingImpl;
import com.teldatia.databinding.ListItemMealDividerBindingImpl;
import com.teldatia.databinding.ListItemMealExchangeBindingImpl;
import com.teldatia.databinding.ListItemMealNameBindingImpl;
import com.teldatia.databinding.ListItemTotalMealExchangeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0
   * can only mean that the layout is not one of these twelve.
   */
  private static final int LAYOUT_BINDINGTHROBBER = 1;

  private static final int LAYOUT_BINDINGTOOLBAR = 2;

  private static final int LAYOUT_DIALOGMEALEXCHANGE = 3;

  private static final int LAYOUT_DIALOGNEWCUSTOMEXCHANGE = 4;

  private static final int LAYOUT_EXCHANGETARGETS = 5;

  private static final int LAYOUT_LISTITEMADDCUSTOMEXCHANGE = 6;

  private static final int LAYOUT_LISTITEMEXCHANGETARGET = 7;

  private static final int LAYOUT_LISTITEMEXCHANGETARGETRANGE = 8;

  private static final int LAYOUT_LISTITEMMEALDIVIDER = 9;

  private static final int LAYOUT_LISTITEMMEALEXCHANGE = 10;

  private static final int LAYOUT_LISTITEMMEALNAME = 11;

  private static final int LAYOUT_LISTITEMTOTALMEALEXCHANGE = 12;

  /**
   * Capacity 12 matches the twelve layouts put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Each entry maps an app layout resource id to its local code; any layout missing here makes
    // getDataBinder return null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatia.R.layout.binding_throbber, LAYOUT_BINDINGTHROBBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatia.R.layout.binding_toolbar, LAYOUT_BINDINGTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatia.R.layout.dialog_meal_exchange, LAYOUT_DIALOGMEALEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatia.R.layout.dialog_new_custom_exchange, LAYOUT_DIALOGNEWCUSTOMEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatia.R.layout.exchange_targets, LAYOUT_EXCHANGETARGETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatia.R.layout.list_item_add_custom_exchange, LAYOUT_LISTITEMADDCUSTOMEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatia.R.layout.list_item_exchange_target, LAYOUT_LISTITEMEXCHANGETARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatia.R.layout.list_item_exchange_target_range, LAYOUT_LISTITEMEXCHANGETARGETRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatia.R.layout.list_item_meal_divider, LAYOUT_LISTITEMMEALDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatia.R.layout.list_item_meal_exchange, LAYOUT_LISTITEMMEALEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatia.R.layout.list_item_meal_name, LAYOUT_LISTITEMMEALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatia.R.layout.list_item_total_meal_exchange, LAYOUT_LISTITEMTOTALMEALEXCHANGE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds one extra mapper, the library's base adapters mapper, returned alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unknown resource ids come back as 0, fail the check below and fall through to return null; a
    // known id such as binding_toolbar gives 2.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is an error, thrown before any case is
      // chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case accepts only the one tag ending in _0 for its layout and throws
      // IllegalArgumentException naming the layout and the received tag otherwise.
      switch(localizedLayoutId) {
        // Local code 1: only a root tagged "layout/binding_throbber_0" yields
        // BindingThrobberBindingImpl.
        case  LAYOUT_BINDINGTHROBBER: {
          if ("layout/binding_throbber_0".equals(tag)) {
            return new BindingThrobberBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for binding_throbber is invalid. Received: " + tag);
        }
        // Local code 2: a root tagged "layout/binding_toolbar_0" yields BindingToolbarBindingImpl;
        // any other tag, such as "layout/binding_toolbar_1", throws.
        case  LAYOUT_BINDINGTOOLBAR: {
          if ("layout/binding_toolbar_0".equals(tag)) {
            return new BindingToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for binding_toolbar is invalid. Received: " + tag);
        }
        // Codes 3 and 4 cover the two dialog layouts and check their own _0 tags in the same way.
        case  LAYOUT_DIALOGMEALEXCHANGE: {
          if ("layout/dialog_meal_exchange_0".equals(tag)) {
            return new DialogMealExchangeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_meal_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWCUSTOMEXCHANGE: {
          if ("layout/dialog_new_custom_exchange_0".equals(tag)) {
            return new DialogNewCustomExchangeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_custom_exchange is invalid. Received: " + tag);
        }
        // Code 5 builds the binding for the exchange_targets layout.
        case  LAYOUT_EXCHANGETARGETS: {
          if ("layout/exchange_targets_0".equals(tag)) {
            return new ExchangeTargetsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for exchange_targets is invalid. Received: " + tag);
        }
        // Codes 6 to 12 cover the list item layouts, each tied to exactly one tag string.
        case  LAYOUT_LISTITEMADDCUSTOMEXCHANGE: {
          if ("layout/list_item_add_custom_exchange_0".equals(tag)) {
            return new ListItemAddCustomExchangeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_add_custom_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXCHANGETARGET: {
          if ("layout/list_item_exchange_target_0".equals(tag)) {
            return new ListItemExchangeTargetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_exchange_target is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXCHANGETARGETRANGE: {
          if ("layout/list_item_exchange_target_range_0".equals(tag)) {
            return new ListItemExchangeTargetRangeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_exchange_target_range is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMEALDIVIDER: {
          if ("layout/list_item_meal_divider_0".equals(tag)) {
            return new ListItemMealDividerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_meal_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMEALEXCHANGE: {
          if ("layout/list_item_meal_exchange_0".equals(tag)) {
            return new ListItemMealExchangeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_meal_exchange is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMMEALNAME: {
          if ("layout/list_item_meal_name_0".equals(tag)) {
            return new ListItemMealNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_meal_name is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTOTALMEALEXCHANGE: {
          if ("layout/list_item_total_meal_exchange_0".equals(tag)) {
            return new ListItemTotalMealExchangeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item_total_meal_exchange is invalid. Received: " + tag);
        }
      }
    }
    // Only ids absent from INTERNAL_LAYOUT_ID_LOOKUP reach here, because each of the twelve codes
    // has a case that either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without a map lookup.
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0 too: the null check avoids unboxing a missing entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 16 are not in the table, so SparseArray.get returns null for them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any tag is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Throws only when the first view of a mapped layout has no tag; every other path returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds seventeen ids, 0 to 16, with 0 mapped to "_all" and the rest to variable names in
   * alphabetical order.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 17 matches the puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "config");
      sKeys.put(2, "configHandler");
      sKeys.put(3, "customHandler");
      sKeys.put(4, "enabled");
      sKeys.put(5, "exchange");
      sKeys.put(6, "exchangeList");
      sKeys.put(7, "fluidChange");
      sKeys.put(8, "fluidUnits");
      sKeys.put(9, "mealExchangeTargets");
      sKeys.put(10, "name");
      sKeys.put(11, "stringUtil");
      sKeys.put(12, "target");
      sKeys.put(13, "targetMax");
      sKeys.put(14, "targetMin");
      sKeys.put(15, "typeDailyGoal");
      sKeys.put(16, "useRange");
    }
  }

  /**
   * Its keys must stay identical to the tag strings checked in getDataBinder, or getLayoutId and
   * getDataBinder would disagree about which tags are valid.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 12 matches the twelve tags put into it below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/binding_throbber_0", com.teldatia.R.layout.binding_throbber);
      sKeys.put("layout/binding_toolbar_0", com.teldatia.R.layout.binding_toolbar);
      sKeys.put("layout/dialog_meal_exchange_0", com.teldatia.R.layout.dialog_meal_exchange);
      sKeys.put("layout/dialog_new_custom_exchange_0", com.teldatia.R.layout.dialog_new_custom_exchange);
      sKeys.put("layout/exchange_targets_0", com.teldatia.R.layout.exchange_targets);
      sKeys.put("layout/list_item_add_custom_exchange_0", com.teldatia.R.layout.list_item_add_custom_exchange);
      sKeys.put("layout/list_item_exchange_target_0", com.teldatia.R.layout.list_item_exchange_target);
      sKeys.put("layout/list_item_exchange_target_range_0", com.teldatia.R.layout.list_item_exchange_target_range);
      sKeys.put("layout/list_item_meal_divider_0", com.teldatia.R.layout.list_item_meal_divider);
      sKeys.put("layout/list_item_meal_exchange_0", com.teldatia.R.layout.list_item_meal_exchange);
      sKeys.put("layout/list_item_meal_name_0", com.teldatia.R.layout.list_item_meal_name);
      sKeys.put("layout/list_item_total_meal_exchange_0", com.teldatia.R.layout.list_item_total_meal_exchange);
    }
  }
}
