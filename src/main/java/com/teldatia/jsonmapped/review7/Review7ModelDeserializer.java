/*
 * Turns a whole review JSON object into a Review7Model by reading its top-level fields by hand.
 * For each entry of the screens array, it picks a concrete screen class from the entry's id and
 * hands the entry to Jackson's standard deserializer for that class. getJavaType holds the mapping
 * from id to type, and findTypedValueDeserializer asks the provider stored in the field for the
 * matching deserializer. Unknown top-level fields and screens whose id has no mapping are passed
 * over, so the parse does not fail on them.
 */
package com.teldatia.jsonmapped.review7;

import java.io.IOException;
import java.util.ArrayList;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.JsonParser;
import org.codehaus.jackson.JsonToken;
import org.codehaus.jackson.map.DeserializationContext;
import org.codehaus.jackson.map.DeserializerProvider;
import org.codehaus.jackson.map.JsonDeserializer;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.deser.StdDeserializerProvider;
import org.codehaus.jackson.map.type.CollectionType;
import org.codehaus.jackson.map.type.SimpleType;
import org.codehaus.jackson.node.TreeTraversingParser;
import org.codehaus.jackson.type.JavaType;

public class Review7ModelDeserializer extends JsonDeserializer<Review7Model> {

  private static final String TAG = Review7ModelDeserializer.class.getSimpleName();

  /**
   * One provider per deserializer instance. It supplies the per-type deserializers used for
   * screens and for the two string-list fields.
   */
  private DeserializerProvider mDeserializerProvider = new StdDeserializerProvider();

  /**
   * The null argument means there is no owning property; the lookup uses only the context's config
   * and the requested type.
   */
  private JsonDeserializer<Object> findTypedValueDeserializer(DeserializationContext ctxt, JavaType type) throws JsonMappingException {
    return mDeserializerProvider.findTypedValueDeserializer(ctxt.getConfig(), type, null);
  }

  /**
   * Convert the screen id into the specific screen model
   * To add a new screen type, add a case for its id returning the specific screen type
   */
  private JavaType getJavaType(String id) {
    // Matching is exact and case-sensitive. For example, "reflect" yields ReflectScreen while
    // "Reflect" falls through to the null return.
    switch (id) {
      /**
       * GET TYPE FOR DATA TYPES (non-screen models)
       */
      case "pre_load_audio_asset_ids":
      case "pre_load_video_asset_ids":
        // Both asset-id keys share one type, a list of strings, which the two matching cases in
        // deserialize rely on.
        return CollectionType.construct(ArrayList.class, SimpleType.construct(String.class));

      /**
       * GET TYPE FOR SPECIFIC SCREENS
       * The following screens have specific screen model mappings
       */
      case "edeq":
        return SimpleType.construct(EdeqScreen.class);
      case "self_esteem":
        return SimpleType.construct(SelfEsteemScreen.class);
      case "risk_assessment":
        return SimpleType.construct(RiskAssessmentScreen.class);
      case "pick_payor":
        return SimpleType.construct(PickPayorScreen.class);
      case "insight_chart":
        return SimpleType.construct(InsightChartScreen.class);
      case "pick_goals":
        return SimpleType.construct(PickGoalsScreen.class);
      case "goal_reminders":
        return SimpleType.construct(GoalRemindersScreen.class);
      case "pick_review_day_and_time":
        return SimpleType.construct(PickReviewDayAndTimeScreen.class);
      case "goals_review":
        return SimpleType.construct(GoalsReviewScreen.class);
      case "reflect":
        return SimpleType.construct(ReflectScreen.class);
      case "thinking_back":
        return SimpleType.construct(ThinkingBackScreen.class);
      case "thinking_forward":
        return SimpleType.construct(ThinkingForwardScreen.class);
      case "capture_email":
        return SimpleType.construct(CaptureEmailScreen.class);
      case "reasons_to_recover":
        return SimpleType.construct(ReasonsToRecoverScreen.class);
      case "reasons_to_recover_reminder":
        return SimpleType.construct(ReasonsToRecoverReminderScreen.class);
      case "randomized_result":
        return SimpleType.construct(RandomizedResultScreen.class);
      case "life_balance":
        return SimpleType.construct(LifeBalanceScreen.class);
      case "program_description":
        return SimpleType.construct(ProgramDescriptionScreen.class);
      case "message_to_yourself":
        return SimpleType.construct(MessageToYourselfScreen.class);
      case "save_successes":
        return SimpleType.construct(SaveSuccessesScreen.class);
      case "events_chart":
        return SimpleType.construct(EventsChartScreen.class);
      case "break_better_photo":
        return SimpleType.construct(BreakBetterPhotoScreen.class);
      case "break_nature_relax":
        return SimpleType.construct(BreakNatureRelaxScreen.class);
      case "obstacles":
        return SimpleType.construct(ObstaclesScreen.class);
      case "deep_breathing":
        return SimpleType.construct(DeepBreathingScreen.class);
      case "mental_exercise":
        return SimpleType.construct(MentalExerciseScreen.class);
      case "coping_skills":
        return SimpleType.construct(CopingSkillsScreen.class);
      case "coping_skills_review":
        return SimpleType.construct(CopingSkillsReviewScreen.class);
      case "fill_gaps":
        return SimpleType.construct(FillGapsScreen.class);
      case "demographics":
        return SimpleType.construct(DemographicsScreen.class);
      case "complete":
        return SimpleType.construct(CompleteScreen.class);
      case "program_description_screen_2":
        return SimpleType.construct(ProgramDescriptionScreen2.class);
      case "research_consent":
        return SimpleType.construct(ResearchConsentScreen.class);
    }

    // The null return is how callers learn that the id has no mapping.
    return null;
  }

  @Override
  public Review7Model deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException {
    String currentFieldName;
    Review7Model model =
        new Review7Model();
    // Each pass advances to the next field name. The value is consumed inside the matching case,
    // so the following nextToken lands on the next name or the closing brace.
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      currentFieldName = jp.getCurrentName();
      // A token without a name ends the loop early, and the partly filled model is returned.
      if (currentFieldName == null) break;

      switch (currentFieldName) {
        case "success":
          jp.nextToken(); // move to value
          // getBooleanValue throws if the value is not a boolean token, which aborts the whole
          // parse; getIntValue below behaves the same way for non-numbers.
          model.success = jp.getBooleanValue();
          break;

        case "review_number":
          jp.nextToken(); // move to value
          model.reviewNumber = jp.getIntValue();
          break;

        case "save_id":
          jp.nextToken(); // move to value
          model.saveId = jp.getText();
          break;

        case "screens":
          jp.nextToken(); // move to value
          // Replaces any earlier list, so if "screens" appears twice only the last array's entries
          // are kept.
          model.screens = new ArrayList<>();
          // loop over the screens list
          while (jp.nextToken() != JsonToken.END_ARRAY) {
            // Read the current json node as a tree
            JsonNode node = jp.readValueAsTree();
            // Reading the entry as a tree lets its id be inspected before a class is chosen; the
            // tree is then replayed as tokens through this parser.
            JsonParser nodeParser = new TreeTraversingParser(node);

            // Create a parser that is on the first element of the tree.
            // This is so the deserializer will find the start of the object
            nodeParser.nextToken();

            // Screens with an unknown id are skipped
            JavaType type = getJavaType(node.get("id").asText());
            // readValueAsTree has already consumed the entry either way, so dropping it leaves the
            // outer parser on the right token, and the list keeps recognised screens in input
            // order.
            if (type != null) {
              // The cast requires every screen type returned by getJavaType to extend
              // Review7Screen; a mapped class that did not would throw ClassCastException here.
              Review7Screen screen = (Review7Screen) findTypedValueDeserializer(ctxt, type).deserialize(nodeParser, ctxt);
              model.screens.add(screen);
            }
          }
          break;

        case "pre_load_audio_asset_ids":
          jp.nextToken(); // move to value
          // The parser now sits on START_ARRAY, so the collection deserializer reads through the
          // matching END_ARRAY and leaves the loop ready for the next field.
          model.preLoadAudioAssetIds = (ArrayList<String>) findTypedValueDeserializer(ctxt, getJavaType(currentFieldName)).deserialize(jp, ctxt);
          break;

        case "pre_load_video_asset_ids":
          jp.nextToken(); // move to value
          model.preLoadVideoAssetIds = (ArrayList<String>) findTypedValueDeserializer(ctxt, getJavaType(currentFieldName)).deserialize(jp, ctxt);
          break;

        // Default: unknown field, skip
        default:
          // After moving to the value, skipChildren jumps past a nested object or array in one
          // step. For a scalar it does nothing, because the value is already a single token.
          jp.nextToken();
          jp.skipChildren();
      }
    }

    // Fields absent from the input keep whatever defaults Review7Model gives them.
    return model;
  }
}
