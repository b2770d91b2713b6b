/*
 * Builds the goals log: for each date, a header row, a main-meal logging goal row, a snack logging
 * goal row, and that date's clinical goal rows. Logging targets and clinical goals come from one
 * server request, made by fetchGoalData and cached in goalData. Logged meals come from the
 * GoalLoader passed to populateEntries. fetchGoalData must have stored a response before
 * populateEntries runs, because both it and checkMarksForLogging read goalData without a null
 * check. The model fetcher pages or reloads meals only.
 */
package com.teldatia.logs;

import android.content.Context;

import com.teldatia.Application;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.DB;
import com.teldatia.db.Meal;
import com.teldatia.jsonmapped.ClinicalGoal;
import com.teldatia.jsonmapped.LoggingAndClinicalGoalsResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.logs.loader.BaseModelFetcher;
import com.teldatia.logs.loader.GoalLoader;
import com.teldatia.sahttp.Http;
import com.teldatia.util.LogWrapper;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.JsonNodeFactory;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Display log entries for the ViewLogs activity.
 */
class LogViewGoals extends LogView {
  /**
   * Stays null until fetchGoalData gets a usable reply; after that, every later call reuses it.
   */
  private LoggingAndClinicalGoalsResponse goalData;
  /**
   * Dates here are parsed as year-month-day, with the locale fixed to US so parsing does not
   * depend on the device's locale.
   */
  private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

  LogViewGoals(final Context ctx, final Application app) {
    super(ctx, app);
  }

  /**
   * Picks one of four targets: snack or main meal, crossed with weekend or weekday. It then counts
   * that date's meals of the matching kind. For example, a Saturday with weekendMainMeals of 3 and
   * two main meals logged gives goal 3 and done 2. An unparsable date returns goal 0 and done 0.
   */
  private LoggingGoalState checkMarksForLogging(String date, boolean isLoggingGoalSnacks, GoalLoader
      dataLoader) {
    LoggingGoalState state = new LoggingGoalState();
    Date jDate;
    try {
      jDate = dateFormatter.parse(date);
    } catch (ParseException e) {
      e.printStackTrace();
      return state;
    }
    boolean isWeekend = isWeekend(jDate);

    if (isLoggingGoalSnacks) {
      if (isWeekend) {
        state.goal = goalData.loggingGoals.weekendSnacks;
      } else {
        state.goal = goalData.loggingGoals.weekdaySnacks;
      }
    } else {
      if (isWeekend) {
        state.goal = goalData.loggingGoals.weekendMainMeals;
      } else {
        state.goal = goalData.loggingGoals.weekdayMainMeals;
      }
    }

    for (final Meal m : dataLoader.mealsForDate(date)) {
      // A meal counts toward the snack goal only if isSnack is true, and toward the main-meal goal
      // only if isMainMeal is true; a meal that is neither counts toward neither.
      if (isLoggingGoalSnacks ? m.isSnack(app, ctx) : m.isMainMeal(app, ctx)) {
        state.done += 1;
      }
    }

    return state;
  }

  private HashSet<String> getAttributes() {
    final String[] myAttrs = {
        "meal_name",
        "meal_skipped",
        "meal_at",
        "meal_size",
        "did_meet_meal_plan",
        "exercised",
        "exercise_duration",
        "exercise_type",
        "actual_exercise_type",
        "did_achieve_clinical_goal",
        "clinical_goals_achieved",
        "log_type",
        "is_main_meal",
    };
    final HashSet<String> theAttrs = new HashSet<>(Arrays.asList(myAttrs));
    theAttrs.addAll(Arrays.asList(baseAttributes));
    return theAttrs;
  }

  /**
   * Return a LoggingAndClinicalGoalsResponse if no error occurred, or null otherwise.
   */
  private LoggingAndClinicalGoalsResponse getGoalData() {
    // The request body is a JSON object holding the device uuid and the long-lived secret from the
    // app.
    final ObjectNode params = new ObjectNode(JsonNodeFactory.instance);
    params.put("account_v2_device_uuid", app.accountV2DeviceUuid());
    params.put("account_v2_long_lived_secret", app.accountV2LongLivedSecret());

    final String endpointUrl = app.serverBaseUrl() + "/rr_patient/logging_and_clinical_goals";
    final Http http = Http.getInstance();
    final String httpResp = http.postJSON(params.toString(), endpointUrl);

    // A null reply from postJSON is treated as a failed fetch.
    if (httpResp == null) {
      return null;
    }

    LogWrapper.d("A", httpResp);
    final ObjectMapper objectMapper = SAMapper.objectMapperInstance();
    // Unknown fields are ignored, and a single value is accepted where an array is expected, so
    // extra or unwrapped fields in the reply still map.
    objectMapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    objectMapper.configure(DeserializationConfig.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true);

    final JsonNode rootNode;
    try {
      rootNode = objectMapper.readTree(httpResp);
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
    // A reply is rejected if it has auth_failed, has error, or lacks success. Because of this
    // order, a reply containing both success and error still yields null.
    if (rootNode.has("auth_failed")) {
      return null;
    }
    if (rootNode.has("error")) {
      return null;
    }
    if (!rootNode.has("success")) {
      return null;
    }

    final LoggingAndClinicalGoalsResponse resp;
    try {
      // The already parsed tree is mapped onto the response class; a mapping failure logs the raw
      // reply and yields null.
      resp = objectMapper.readValue(rootNode, LoggingAndClinicalGoalsResponse.class);
    } catch (IOException e) {
      LogWrapper.e("RESPONSE", httpResp);
      e.printStackTrace();
      return null;
    }
    return resp;
  }

  /**
   * Whether the date falls on a Saturday or Sunday.
   */
  private boolean isWeekend(Date date) {
    // Calendar.getInstance uses the device's default time zone, the same zone the date formatter
    // parsed in, so the weekday matches the date string.
    final Calendar cal = Calendar.getInstance();
    cal.setTime(date);

    int day = cal.get(Calendar.DAY_OF_WEEK);
    return (day == Calendar.SATURDAY || day == Calendar.SUNDAY);
  }

  private ViewLogs.Entry loggingGoalEntry(final String dateStr, final boolean isLoggingGoalSnacks, GoalLoader dataLoader) {
    ViewLogs.Entry loggingGoalEntry = new ViewLogs.Entry();
    // The two flags mark this row as a logging goal and say which kind it is; loggingCheckMarks
    // holds the target, and loggingDone holds the count logged so far.
    loggingGoalEntry.isLoggingGoalEntry = true;
    loggingGoalEntry.isLoggingGoalSnacks = isLoggingGoalSnacks;
    loggingGoalEntry.contentDateStr = dateStr;

    LoggingGoalState checkMarks = checkMarksForLogging(dateStr, isLoggingGoalSnacks, dataLoader);

    loggingGoalEntry.loggingCheckMarks = checkMarks.goal;
    loggingGoalEntry.loggingDone = checkMarks.done;

    return loggingGoalEntry;
  }

  private ArrayList<BaseModel> mealsAndThoughts(final DB db, final String cryptoKey, final
  int limit, final int offset) {
    // Only Meal.meals is queried, and the result is copied into a new ArrayList.
    return  new ArrayList<>(Meal.meals(db, limit, offset, getAttributes(), cryptoKey));
  }

  public void fetchGoalData() {
    // Only the first successful fetch is kept. A failed fetch leaves goalData null, so the next
    // call tries again.
    if (goalData == null) {
      goalData = getGoalData();
    }
  }

  @Override public BaseModelFetcher getModelFetcher() {
    return new BaseModelFetcher() {
      @Override
      public List<BaseModel> fetchModels(final int limit, final int offset) {
        return mealsAndThoughts(app.db(), app.dbCryptoKey(), limit, offset);
      }

      @Override
      public List<BaseModel> filterModels(final List<BaseModel> models) {
        return null;
      }

      @Override
      public List<BaseModel> fetchModels(final List<BaseModelIdentifier> ids) {
        return mealsAndThoughts(app.db(), app.dbCryptoKey(), ids);
      }

      @Override
      public boolean needsFilter() {
        return false;
      }
    };
  }

  void populateEntries(ArrayList<ViewLogs.Entry> entries, GoalLoader dataLoader) {
    // map of date string to ArrayList of goals for the date
    final Map<String, ArrayList<ClinicalGoal>> goalsForDates =
        new HashMap<>();
    // This inverts the clinical goals into a map keyed by date string, adding each goal under
    // every date it lists, so a goal with two dates appears on both days.
    for (ClinicalGoal r : goalData.clinicalGoals) {
      for (String date : r.dates) {
        ArrayList<ClinicalGoal> goals = goalsForDates.get(date);
        if (goals == null) {
          goals = new ArrayList<>();
          goalsForDates.put(date, goals);
        }
        goals.add(r);
      }
    }

    // For each date: a date header, the meal and snack logging goals, then that date's clinical goals.
    for (String date : dataLoader.getNewDateStrings()) {
      // Rows are appended to the caller's list without clearing it. For example, three new dates,
      // one of which has two clinical goals, append 3 × 3 + 2 = 11 rows.
      ViewLogs.Entry entry = new ViewLogs.Entry();
      entry.dateStr = date;
      entries.add(entry);
      entries.add(this.loggingGoalEntry(date, false, dataLoader));
      entries.add(this.loggingGoalEntry(date, true, dataLoader));
      ArrayList<ClinicalGoal> goalsForDate = goalsForDates.get(date);
      // A date with no clinical goals gets only its header and the two logging goal rows.
      if (goalsForDate != null) {
        for (ClinicalGoal goal : goalsForDate) {
          ViewLogs.Entry goalEntry = new ViewLogs.Entry();
          goalEntry.clinicalGoal = goal;
          goalEntry.contentDateStr = date;
          entries.add(goalEntry);
        }
      }
    }
  }

  private ArrayList<BaseModel> mealsAndThoughts(final DB db, final String cryptoKey, final
  List<BaseModelIdentifier> ids) {
    return BaseModel.loadByIds(ids, db, getAttributes(), cryptoKey);
  }

  /**
   * Both counts start at 0, which is exactly what checkMarksForLogging returns when the date
   * cannot be parsed.
   */
  private class LoggingGoalState {
    public int goal = 0;
    public int done = 0;
  }
}
