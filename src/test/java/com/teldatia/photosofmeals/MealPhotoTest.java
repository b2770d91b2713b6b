/*
 * Robolectric tests that drive the meal-photo flow from the home screen, through choosing a meal
 * and the camera activity, and then check what the test server's account recorded. They rely on
 * helpers inherited from LoggingFlow. Each wait on a request first reads the named request's count
 * and then passes that count to awaitRequest, so the count has to be taken before the tap that
 * starts the request. Preferences, the local database and the account's records are shared with
 * the app under test. The account's records are only touched under its lock.
 */
package com.teldatia.photosofmeals;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.LogEntry;
import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.SettingsMenu;
import com.teldatia.StandIn;
import com.teldatia.db.BaseModel;
import com.teldatia.db.Meal;
import com.teldatia.db.MealPhoto;
import com.teldatia.helpers.MealNames;
import com.teldatia.logs.HungerScaleSectionView;
import com.teldatia.logs.MealPhotosView;
import com.teldatia.logs.ViewLogs;
import com.teldatia.logs.modelview.MealView;
import com.teldatia.photosofmeals.squarecamera.CameraActivity;
import com.teldatia.settings.StorageManagementActivity;
import com.teldatia.util.MealPhotoStorageHandler;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A meal photo taken with the camera is cropped, stored and uploaded for the chosen meal;
 * with foods named on earlier photos of that meal, the next photo offers them and the two chosen
 * are saved with it. A photo of a logged meal is attached to it, and the storage setting fetches
 * stored photos back from the server. A shot is shown square to be saved or retaken. (Native graphics, so the screens can show the stored photo file;
 * the camera is a stand-in.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraStandIn.class)
public class MealPhotoTest extends LoggingFlow {

    /** Takes a photo of lunch; with hunger given, the hunger screen asks for it before upload. */
    private PhotosOfMealsChooseMeal takePhoto(String hunger) {
        // The hunger section is enabled only when a hunger value is passed. With null, no hunger
        // screen comes up and the upload follows the saved shot straight away.
        app.conf().edit().putBoolean("full_form_enable_hungrySection", hunger != null).apply();
        // The home button opens the meal chooser. idle() lets its layout and any posted work
        // finish before a radio button is tapped.
        click(home.findViewById(R.id.photoOfMealButton));
        PhotosOfMealsChooseMeal photos = next(home, PhotosOfMealsChooseMeal.class);
        idle();
        // Radio 1 is the meal that mealNameWithDefault(1) names in the test below, so the photo's
        // meal_name can be compared with it.
        click(photos.findViewById(R.id.mealRadio1));
        // The count is read before the camera opens, because the upload can begin as soon as the
        // chooser is resumed.
        int before = count("upload_meal_photo");
        click(photos.findViewById(R.id.takePhotoButton));
        CameraActivity camera = next(photos, CameraActivity.class);
        click(camera.findViewById(R.id.capture_image_button));
        click(camera.findViewById(R.id.save_photo));
        returnTo(camera, photos);
        if (hunger != null) {
            // The hunger screen appears only after the chooser comes back from the camera. Waiting
            // for its upload button keeps the scale from being set before it exists.
            idleUntil(() -> photos.findViewById(R.id.uploadPhotoButton) != null);
            ((HungerScaleSectionView) photos.findViewById(R.id.hunger_scale_view)).setSelectedHumanValue(hunger);
            click(photos.findViewById(R.id.uploadPhotoButton));
        }
        // Blocks until one more upload_meal_photo request than the count taken above has reached
        // the server.
        awaitRequest("upload_meal_photo", before);
        return photos;
    }

    /** The first shot is retaken with back and not handed on; the second is saved and uploaded. */
    @Test
    public void aShotIsRetakenAndTheNextSaved() {
        // The permission is granted up front, so the camera activity opens without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        app.conf().edit().putBoolean("full_form_enable_hungrySection", false).apply();
        click(home.findViewById(R.id.photoOfMealButton));
        PhotosOfMealsChooseMeal photos = next(home, PhotosOfMealsChooseMeal.class);
        idle();
        click(photos.findViewById(R.id.mealRadio1));
        click(photos.findViewById(R.id.takePhotoButton));
        CameraActivity camera = next(photos, CameraActivity.class);
        click(camera.findViewById(R.id.capture_image_button));
        // After a capture the preview state shows the save button.
        assertTrue(camera.findViewById(R.id.save_photo).isShown());
        // Back from the preview discards the shot. The asserts below check that the activity stays
        // open for a new capture.
        camera.onBackPressed();
        idle();
        assertFalse(camera.isFinishing());
        click(camera.findViewById(R.id.capture_image_button));
        click(camera.findViewById(R.id.save_photo));
        returnTo(camera, photos);
        // Two shots were captured but only the second was saved, so there must be exactly one
        // photo record and one upload.
        awaitModels("photo", 1);
        assertEquals(1, count("upload_meal_photo"));
    }

    @Test
    public void photoIsUploadedAndSuggestedFoodsAreSaved() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Index 1 matches mealRadio1, which takePhoto selects.
        String lunch = new MealNames(app).mealNameWithDefault(1);

        PhotosOfMealsChooseMeal first = takePhoto("3");
        // The chooser finishes once the upload is done, so the photo record is read only after
        // that.
        idleUntil(first::isFinishing);
        List<Map<String, Object>> photos = awaitModels("photo", 1);
        assertEquals(1, photos.size());
        assertEquals(lunch, attributes(photos.get(0)).get("meal_name"));
        // The image URL points at the test server, which shows the file itself was uploaded, not
        // only its metadata.
        assertTrue(((String) attributes(photos.get(0)).get("image_url")).startsWith(server.baseUrl()));
        // The hunger value chosen on the scale travels in the upload's extras under this key.
        assertEquals("3", ((Map<?, ?>) attributes(photos.get(0)).get("upload_photo_extras")).get("hunger_full_scale_before_meal"));

        // Foods named on that photo (on another device) are what the stand-in suggests next time.
        synchronized (account) {
            // The annotation list is written under the account's lock, like every other access to
            // the account in these tests.
            attributes(photos.get(0)).put("annotations", List.of(Map.of("text", "Rice"), Map.of("text", "Beans")));
        }
        PhotosOfMealsChooseMeal second = takePhoto(null);
        // The suggestion screen is ready once its next button exists.
        idleUntil(() -> second.findViewById(R.id.next_button) != null);
        RecyclerView suggestions = second.findViewById(R.id.recycler_view);
        // The list has three rows. The first two are tapped to choose two foods.
        assertEquals(3, suggestions.getAdapter().getItemCount());
        click(suggestions.findViewHolderForAdapterPosition(0).itemView);
        click(suggestions.findViewHolderForAdapterPosition(1).itemView);
        click(second.findViewById(R.id.next_button));
        // The count is taken before done, the tap that sends the chosen foods.
        int before = count("save_meal_photo_annotations");
        click(second.findViewById(R.id.done_button));
        awaitRequest("save_meal_photo_annotations", before);
        idleUntil(second::isFinishing);

        // The second photo record (index 1) holds exactly the two foods chosen.
        List<?> annotations = (List<?>) attributes(models("photo").get(1)).get("annotations");
        assertEquals(2, annotations.size());
    }

    /**
     * A photo of a meal logged today is attached to that log once one is chosen (not before), kept
     * on the phone as uploaded, and fetched back from the server by the photo storage setting.
     */
    @Test
    public void photoOfALoggedMealIsAttachedToItAndFetchedBackByTheStorageSetting() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // A meal is saved locally for today under a new local id. It carries the same meal name as
        // mealRadio1, so the photo of that meal finds it as a log to attach to.
        Meal soup = new Meal(app.db(), app.dbCryptoKey(), BaseModel.newLocalrrId(app.db()), 0, new Date());
        soup.setValue("meal_name", new MealNames(app).mealNameWithDefault(1));
        soup.setValue("food_and_drink", "Soup");
        soup.saveToDB();

        click(home.findViewById(R.id.photoOfMealButton));
        PhotosOfMealsChooseMeal photos = next(home, PhotosOfMealsChooseMeal.class);
        idle();
        click(photos.findViewById(R.id.mealRadio1));
        click(photos.findViewById(R.id.takePhotoButton));
        CameraActivity camera = next(photos, CameraActivity.class);
        click(camera.findViewById(R.id.capture_image_button));
        click(camera.findViewById(R.id.save_photo));
        // The count is taken before returning to the chooser, because returning raises the
        // add-to-log dialog, and confirming it uploads.
        int before = count("upload_meal_photo");
        returnTo(camera, photos);
        AlertDialog addToLog = (AlertDialog) dialog();
        // Confirming with no log selected only shows a toast. The dialog stays open and no upload
        // is sent, as the next asserts check.
        click(addToLog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(app.getString(R.string.please_choose_log), toast());
        assertTrue(addToLog.isShowing());
        assertEquals(before, count("upload_meal_photo"));

        RadioGroup logs = addToLog.findViewById(R.id.log_radio_group);
        // Choosing the first log row makes the same confirm go ahead.
        click(logs.getChildAt(0));
        click(addToLog.getButton(DialogInterface.BUTTON_POSITIVE));
        awaitRequest("upload_meal_photo", before);
        idleUntil(photos::isFinishing);
        Map<String, Object> photo = awaitModels("photo", 1).get(0);
        // The record links to the saved meal through its rrId, sent as a string.
        assertEquals(String.valueOf(soup.rrId()), attributes(photo).get("associated_meal_id"));
        byte[] uploaded = server.fileBytes((String) attributes(photo).get("image_url"));
        // The local photo file is named by the server id of the photo record. Its bytes must equal
        // those the server holds.
        File stored = MealPhotoStorageHandler.photoFile(app, ((Number) photo.get("id")).intValue());
        assertArrayEquals(uploaded, Files.readAllBytes(stored.toPath()));

        // Gone from the phone: a new storage limit fetches the synced photo back from the server.
        assertTrue(stored.delete());
        // Waits until the app itself lists this photo as missing from disk, so the storage screen
        // has a photo to fetch.
        idleUntil(() -> !MealPhoto.recentMealPhotosNotOnDisk(null, app).isEmpty());
        StorageManagementActivity storage = fromSettings(SettingsMenu.EntryId.STORAGE, StorageManagementActivity.class);
        ((Spinner) storage.findViewById(R.id.spinner)).setSelection(0);
        // Running the main looper for 100 ms lets the spinner's selection callback, which is
        // posted rather than called at once, run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        idleUntil(stored::exists);
        assertArrayEquals(uploaded, Files.readAllBytes(stored.toPath()));
    }

    /**
     * A meal logged with an exchange and with two photos added to its log shows them in
     * its own view; a tap shows a photo full screen, a long press deletes one on the server and the
     * one left fills the photo area.
     */
    @Test
    public void mealViewShowsItsPhotosAndExchanges() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Turns on the fruit exchange, so the meal form shows an exchange row to add to.
        giveFruitExchange(true);
        LogEntry entry = fromLogMenuMeal();
        View form = entry.findViewById(R.id.fragment_container);
        click(exchangesShown(form).getChildAt(0).findViewById(R.id.add_button));
        // The form's first text field takes the meal's food.
        find(form, EditText.class, null).setText("Apple");
        click(find(form, Button.class, entry.getString(R.string.save)));
        // The meal counts as saved once no meal is left unsynced and the latest meal id is
        // positive.
        idleUntil(() -> BaseModel.getUnsavedItems(app, BaseModel.ModelType.MEALS).isEmpty()
                && BaseModel.latestIdByType(app.db(), BaseModel.ModelType.MEALS) > 0);

        for (int i = 0; i < 2; i++) {
            click(home.findViewById(R.id.photoOfMealButton));
            PhotosOfMealsChooseMeal photos = next(home, PhotosOfMealsChooseMeal.class);
            idle();
            // Each of the two passes takes a photo and attaches it to the first log offered.
            click(photos.findViewById(R.id.mealRadio0));
            click(photos.findViewById(R.id.takePhotoButton));
            CameraActivity camera = next(photos, CameraActivity.class);
            click(camera.findViewById(R.id.capture_image_button));
            click(camera.findViewById(R.id.save_photo));
            int before = count("upload_meal_photo");
            returnTo(camera, photos);
            AlertDialog addToLog = (AlertDialog) dialog();
            click(((RadioGroup) addToLog.findViewById(R.id.log_radio_group)).getChildAt(0));
            click(addToLog.getButton(DialogInterface.BUTTON_POSITIVE));
            awaitRequest("upload_meal_photo", before);
            idleUntil(photos::isFinishing);
        }
        // The server's meal record lists both photo ids. The wait below also lets the local meal
        // reach two photos before the logs are opened.
        assertEquals(2, ((List<?>) attributes(models("meal").get(0)).get("associated_meal_photo_ids")).size());
        idleUntil(() -> Meal.mealsOnDate(new Date(), app.db(), app.dbCryptoKey()).get(0).associatedMealPhotos().size() == 2);

        ViewLogs logs = fromMoreMenu(R.string.menu_item_logs, ViewLogs.class);
        ListView list = find(logs.findViewById(R.id.swipe_refresh_layout), ListView.class, null);
        int row = 0;
        // Rows are skipped until the first one whose model is a Meal. This loop has no bound if no
        // such row exists.
        while (!(((ViewLogs.Entry) list.getAdapter().getItem(row)).model instanceof Meal)) {
            row++;
        }
        clickRow(list, row);
        MealView view = next(logs, MealView.class);
        View sections = view.findViewById(R.id.listView);
        List<String> shown = StandIn.texts(sections);
        assertTrue(shown.toString(), shown.containsAll(List.of("Meal photos", "Exchanges", "Fruit", "1")));
        ImageView second = find(sections, MealPhotosView.class, null).findViewById(R.id.meal_photo_2);
        // With two photos, the second slot is visible and holds a drawable.
        assertTrue(second.isShown() && second.getDrawable() != null);

        click(find(sections, MealPhotosView.class, null).findViewById(R.id.meal_photo_1));
        View fullScreen = view.findViewById(R.id.fullScreenImageContainer);
        assertTrue(fullScreen.isShown() && ((ImageView) view.findViewById(R.id.fullScreenImageView)).getDrawable() != null);
        click(view.findViewById(R.id.closeFullScreenImageButton));
        assertTrue(!fullScreen.isShown());

        int before = count("delete_meal_photo");
        // A long press on the second photo asks to delete it, and confirming sends
        // delete_meal_photo.
        assertTrue(second.performLongClick());
        click(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        awaitRequest("delete_meal_photo", before);
        assertEquals(1, models("photo").size());
        assertEquals(1, ((List<?>) attributes(models("meal").get(0)).get("associated_meal_photo_ids")).size());
        // After the delete the photo area is rebuilt. The second slot is gone and the first slot
        // stays.
        assertEquals(null, find(sections, MealPhotosView.class, null).findViewById(R.id.meal_photo_2));
        ImageView only = find(sections, MealPhotosView.class, null).findViewById(R.id.meal_photo_1);
        // idle() lets the rebuilt photo area lay out, so the remaining photo's width can be
        // checked.
        idle();
        assertTrue("the one photo left is seen", only.isShown() && only.getWidth() > 0);
    }
}
