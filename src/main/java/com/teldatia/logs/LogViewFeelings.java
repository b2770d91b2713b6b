/*
 * Lists meal records with the feelings logged for each, shown as one line per feeling in the row's
 * right-hand label. The fetcher pages through meals by limit and offset, or reloads them by
 * identifier. It reads this view's columns plus every feeling field named by Meal and decrypts
 * with the app's database key. No filtering pass is applied. rightLabelText builds the label in a
 * fixed order: overall feeling, energetic, custom feelings, then each built-in feeling the meal
 * reports.
 */
package com.teldatia.logs;

import android.content.Context;
import android.text.TextUtils;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.DB;
import com.teldatia.db.Meal;
import com.teldatia.logs.loader.BaseModelFetcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class LogViewFeelings extends LogView {
  public LogViewFeelings(final Context ctx, final Application app) {
    super(ctx, app);
  }

  /**
   * Besides the shared base columns, the set adds custom_feelings_json and every name returned by
   * Meal.getAllFeelingFields; the HashSet keeps a name listed twice only once.
   */
  private HashSet<String> getAttributes() {
    final String[] myAttrs = {
        "meal_name",
        "meal_skipped",
        "meal_at",
        "meal_size",
        "did_meet_meal_plan",
        "log_type",
        "custom_feelings_json",
    };
    final HashSet<String> theAttrs = new HashSet<>(Arrays.asList(myAttrs));
    theAttrs.addAll(Arrays.asList(baseAttributes));
    theAttrs.addAll(Meal.getAllFeelingFields());
    return theAttrs;
  }

  @Override public BaseModelFetcher getModelFetcher() {
    return new BaseModelFetcher() {
      @Override
      public List<BaseModel> fetchModels(final int limit, final int offset) {
        // Both fetch paths read the app's database and crypto key at call time, not values
        // captured when the fetcher was built.
        return mealsAndThoughts(app.db(), app.dbCryptoKey(), limit, offset);
      }

      @Override
      public List<BaseModel> filterModels(final List<BaseModel> models) {
        return models;
      }

      @Override
      public List<BaseModel> fetchModels(final List<BaseModelIdentifier> ids) {
        return mealsAndThoughts(app.db(), app.dbCryptoKey(), ids);
      }

      @Override
      public boolean needsFilter() {
        // Reports that no filtering is required; filterModels returns its input unchanged
        // regardless.
        return false;
      }
    };
  }

  public ArrayList<BaseModel> mealsAndThoughts(final DB db, final String cryptoKey, final
  int limit, final int offset) {
    // Only Meal.meals is queried, not the general model listing; its result is copied into a new
    // ArrayList to match the declared return type.
    return new ArrayList<>(Meal.meals(db, limit, offset, getAttributes(), cryptoKey));
  }

  @Override public CharSequence rightLabelText(final BaseModel itemModel) {
    // Every record shown by this view must be a Meal, or the cast throws ClassCastException.
    final Meal meal = (Meal) itemModel;
    // Each entry becomes one line of the label, and the order of the adds below is the display
    // order.
    ArrayList<String> mealFeelings = new ArrayList<>();
    // Overall feeling is added unconditionally and first, so the joined label always has at least
    // one line.
    mealFeelings.add(String.format(ctx.getString(R.string.overall_feeling_),
        meal.overallFeeling()));
    // Energetic is gated on whether it was answered, rather than on a yes flag like the built-in
    // feelings below.
    if (meal.answeredEnergetic()) {
      mealFeelings.add(String.format(ctx.getString(R.string.energetic_),
          meal.energeticValue()));
    }
    if (!meal.getCustomFeelingNames().isEmpty()) {
      for (String name : meal.getCustomFeelingNames()) {
        // Custom feelings follow energetic, one line per name in the order getCustomFeelingNames
        // returns them. Each line is the name, a colon and space, then the value field of that
        // name's map entry.
        mealFeelings.add(
            String.format("%s: %s", name,
                meal.getCustomFeelingsMap().get(name).value));
      }
    }
    // From here on, each built-in feeling adds a line only when its was-check is true. Its
    // resource string is the format pattern, and the value fills that pattern's placeholder.
    if (meal.wasDisgust()) {
      mealFeelings.add(String.format(ctx.getString(R.string.disgust_),
          meal.disgustValue()));
    }
    if (meal.wasJoy()) {
      mealFeelings.add(String.format(ctx.getString(R.string.joy_),
          meal.joyValue()));
    }
    if (meal.wasSad()) {
      mealFeelings.add(String.format(ctx.getString(R.string.sad_),
          meal.sadValue()));
    }
    if (meal.wasHopeful()) {
      mealFeelings.add(String.format(ctx.getString(R.string.hopefull_),
          meal.hopefulValue()));
    }
    if (meal.wasCravings()) {
      mealFeelings.add(String.format(ctx.getString(R.string.cravings_),
          meal.cravingsValue()));
    }
    if (meal.wasUrges()) {
      mealFeelings.add(String.format(ctx.getString(R.string.urges_),
          meal.urgesValue()));
    }
    if (meal.wasSelfConfidence()) {
      mealFeelings.add(String.format(ctx.getString(R.string.selfConfidence_),
          meal.selfConfidenceValue()));
    }
    if (meal.wasSelfHate()) {
      mealFeelings.add(String.format(ctx.getString(R.string.selfHate_),
          meal.selfHateValue()));
    }
    if (meal.wasResentment()) {
      mealFeelings.add(String.format(ctx.getString(R.string.resentment_),
          meal.resentmentValue()));
    }
    if (meal.wasParanoia()) {
      mealFeelings.add(String.format(ctx.getString(R.string.paranoia_),
          meal.paranoiaValue()));
    }
    if (meal.wasDespair()) {
      mealFeelings.add(String.format(ctx.getString(R.string.despair_),
          meal.despairValue()));
    }
    if (meal.wasGuilt()) {
      mealFeelings.add(String.format(ctx.getString(R.string.guilt_),
          meal.guiltValue()));
    }
    if (meal.wasAnxious()) {
      mealFeelings.add(String.format(ctx.getString(R.string.anxious_),
          meal.anxiousValue()));
    }
    if (meal.wasShame()) {
      mealFeelings.add(String.format(ctx.getString(R.string.shame_),
          meal.shameValue()));
    }
    if (meal.wasBored()) {
      mealFeelings.add(String.format(ctx.getString(R.string.bored_),
          meal.boredValue()));
    }
    // Tired and dizzy/headache pass the context to build their values, unlike the other feelings,
    // whose value methods take no argument.
    if (meal.wasTired()) {
      mealFeelings.add(String.format(ctx.getString(R.string.tired_),
          meal.tiredValueWithSlept(ctx)));
    }
    if (meal.wasAngry()) {
      mealFeelings.add(String.format(ctx.getString(R.string.angry_),
          meal.angryValue()));
    }
    if (meal.wasIrritable()) {
      mealFeelings.add(String.format(ctx.getString(R.string.irritable_),
          meal.irritableValue()));
    }
    if (meal.wasInPhysicalPain()) {
      mealFeelings.add(String.format(ctx.getString(R.string.physical_pain_),
          meal.physicalPainValue()));
    }
    if (meal.wasIntrusiveThoughts()) {
      mealFeelings.add(String.format(ctx.getString(R.string.intrusive_thoughts_),
          meal.intrusiveThoughtsValue()));
    }
    if (meal.wasDizzyHeadache()) {
      mealFeelings.add(String.format(ctx.getString(R.string.dizzy_headache_),
          meal.dizzyHeadacheValue(ctx)));
    }
    if (meal.wasLonely()) {
      mealFeelings.add(String.format(ctx.getString(R.string.lonely_),
          meal.lonelyValue()));
    }
    if (meal.wasHappy()) {
      mealFeelings.add(String.format(ctx.getString(R.string.happy_),
          meal.happyValue()));
    }
    if (meal.wasProud()) {
      mealFeelings.add(String.format(ctx.getString(R.string.proud_),
          meal.proudValue()));
    }
    if (meal.wasFrustrated()) {
      mealFeelings.add(String.format(ctx.getString(R.string.frustrated_),
          meal.frustratedValue()));
    }
    if (meal.wasExcited()) {
      mealFeelings.add(String.format(ctx.getString(R.string.excited_),
          meal.excitedValue()));
    }
    if (meal.wasStressed()) {
      mealFeelings.add(String.format(ctx.getString(R.string.stressed_),
          meal.stressedValue()));
    }
    if (meal.wasMotivated()) {
      mealFeelings.add(String.format(ctx.getString(R.string.motivated_),
          meal.motivatedValue()));
    }
    if (meal.wasNumb()) {
      mealFeelings.add(String.format(ctx.getString(R.string.numb_),
          meal.numbValue()));
    }
    if (meal.wasDepressed()) {
      mealFeelings.add(String.format(ctx.getString(R.string.depressed_),
          meal.depressedValue()));
    }
    if (meal.wasGrateful()) {
      mealFeelings.add(String.format(ctx.getString(R.string.grateful_),
          meal.gratefulValue()));
    }
    if (meal.wasLoved()) {
      mealFeelings.add(String.format(ctx.getString(R.string.loved_),
          meal.lovedValue()));
    }
    if (meal.wasImpulsive()) {
      mealFeelings.add(String.format(ctx.getString(R.string.impulsive_),
          meal.impulsiveValue()));
    }
    if (meal.wasSatisfied()) {
      mealFeelings.add(String.format(ctx.getString(R.string.satisfied_),
          meal.satisfiedValue()));
    }
    if (meal.wasFearful()) {
      mealFeelings.add(String.format(ctx.getString(R.string.fearful_),
          meal.fearfulValue()));
    }

    // Lines are joined with single newlines and no trailing one. For example, a meal with
    // energetic answered and only joy set yields three lines: overall, energetic, joy.
    return TextUtils.join("\n", mealFeelings);
  }

  public ArrayList<BaseModel> mealsAndThoughts(final DB db, final String cryptoKey, final
  List<BaseModelIdentifier> ids) {
    // Reloading by identifier uses the same column set as paging, so the feeling columns are
    // requested on this path too.
    return BaseModel.loadByIds(ids, db, getAttributes(), cryptoKey);
  }
}
