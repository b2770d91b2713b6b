/*
 * Writes Meal, IsolatedThought and GoalSetReview records into the application's database with its
 * crypto key. It reads them back through BaseModel's typed getters and its paged models query. The
 * meal helper builds a record with an id and a time set back by a number of minutes, sets key and
 * value pairs, and saves it. The tests then open fresh model objects by id, so every read goes
 * through the stored row. setUp takes the database and key from the running Application before
 * each test.
 */
package com.teldatia.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.teldatia.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The record rules the log screens rest on: typed reads and their fallbacks, values stored
 * encrypted and read back only with the key, and paging across types newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseModelTest {
    private Application mApp;
    private DB mDb;
    private String mKey;

    @Before
    public void setUp() {
        mApp = (Application) RuntimeEnvironment.getApplication();
        mDb = mApp.db();
        mKey = mApp.dbCryptoKey();
    }

    private Meal meal(int id, long minutesAgo, Object... values) {
        // minutesAgo becomes milliseconds, so 30 minutes back is 1,800,000 ms before now.
        Meal meal = new Meal(mDb, mKey, id, 0, new Date(System.currentTimeMillis() - minutesAgo * 60000));
        // values alternates key and value, so the loop steps by two; an odd count would run past
        // the end at values[i + 1].
        for (int i = 0; i < values.length; i += 2) {
            meal.setValue((String) values[i], values[i + 1]);
        }
        meal.saveToDB();
        return meal;
    }

    @Test
    public void typedReadsFallBackWhenTheStoredValueDoesNotFit() {
        meal(1, 0, "count", "42", "ratio", "4.2", "flag", "TRUE", "scale", 0.5, "names", Arrays.asList("a", 3, "b"));
        Meal read = new Meal(mDb, mKey, 1);
        // The string "42" reads as the int 42. "4.2" is not an int, so it gives the default -1
        // while still reading as the float 4.2.
        assertEquals(42, read.intValueForKey("count", -1));
        assertEquals(-1, read.intValueForKey("ratio", -1));
        assertEquals(4.2f, read.floatValueForKey("ratio", 0f), 0.001f);
        assertTrue(read.booleanValueForKey("flag", false));
        // A missing key returns the given default, here true.
        assertTrue(read.booleanValueForKey("missing", true));
        assertEquals(0.5f, read.floatValueForKey("scale", 0f), 0.001f);
        // The non-string 3 in the stored list is dropped, leaving a and b. The plain string under
        // count is not a list and yields the default null.
        assertEquals(Arrays.asList("a", "b"), read.stringArrayListForKey("names", null));
        assertNull(read.stringArrayListForKey("count", null));
        // The float stored under scale does not read as a string, so the fallback is returned.
        assertEquals("fallback", read.stringValueForKey("scale", "fallback"));
    }

    @Test
    public void valuesAreStoredEncryptedAndNeedTheKey() {
        meal(2, 0, "food_and_drink", "Secret soup");
        // The raw data column is queried directly, bypassing the model, to show the stored text
        // does not contain the plain value.
        Cursor cursor = mDb.getReadableDatabase().rawQuery("SELECT data FROM records WHERE rr_id = 2", null);
        cursor.moveToFirst();
        assertFalse(cursor.getString(0).contains("Secret soup"));
        cursor.close();

        assertEquals("Secret soup", new Meal(mDb, mKey, 2).foodAndDrink());
        // A key with one extra character must read null instead of the text. The failed decryption
        // is then counted once under failed_decrypt_count in the app config.
        Meal withOtherKey = new Meal(mDb, mKey + "x", 2);
        assertNull(withOtherKey.foodAndDrink());
        assertEquals(1, mApp.conf().getInt("failed_decrypt_count", 0));
    }

    @Test
    public void modelsPageAcrossTypesNewestFirst() {
        // Meal i is i times 10 minutes old, so meals 1 to 5 are 10, 20, 30, 40 and 50 minutes
        // back. The thought at 15 minutes falls between meals 1 and 2, and the review's type is
        // not among those asked for.
        for (int i = 1; i <= 5; i++) {
            meal(i, i * 10, "food_and_drink", "meal " + i, "thoughts", "t" + i);
        }
        IsolatedThought thought = new IsolatedThought(mDb, mKey, 6, 0, new Date(System.currentTimeMillis() - 15 * 60000));
        thought.setValue("thoughts", "thinking");
        thought.setValue("food_and_drink", "not a meal field");
        thought.saveToDB();
        GoalSetReview review = new GoalSetReview(mDb, mKey, 7, 0, new Date());
        review.saveToDB();

        List<BaseModel.ModelType> types = Arrays.asList(BaseModel.ModelType.MEALS, BaseModel.ModelType.ISOLATED_THOUGHTS);
        HashSet<String> attributes = new HashSet<>(Arrays.asList("food_and_drink"));
        ArrayList<BaseModel> first = BaseModel.models(mDb, 3, 0, attributes, mKey, types);
        ArrayList<BaseModel> second = BaseModel.models(mDb, 3, 3, attributes, mKey, types);
        // Newest first in pages of 3: offset 0 gives meal 1 (10 min), thought 6 (15 min) and meal
        // 2 (20 min). Offset 3 gives meals 3, 4 and 5. Offset 6 lies past the six matching records
        // and is empty.
        assertEquals(Arrays.asList(1, 6, 2), ids(first));
        assertEquals(Arrays.asList(3, 4, 5), ids(second));
        assertTrue(BaseModel.models(mDb, 3, 6, attributes, mKey, types).isEmpty());

        // Meals hold only the asked-for fields; other types are read whole.
        assertEquals("", first.get(0).thoughts());
        assertEquals("meal 1", ((Meal) first.get(0)).foodAndDrink());
        assertEquals("thinking", first.get(1).thoughts());
        assertTrue(first.get(1) instanceof IsolatedThought);
    }

    private static List<Integer> ids(List<BaseModel> models) {
        List<Integer> ids = new ArrayList<>();
        for (BaseModel model : models) {
            ids.add(model.rrId());
        }
        return ids;
    }
}
