package com.teldatia.photosofmeals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.LoggingFlow;
import com.teldatia.R;
import com.teldatia.helpers.MealNames;
import com.teldatia.logs.HungerScaleSectionView;
import com.teldatia.photosofmeals.squarecamera.CameraActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 21: a meal photo taken with the camera is cropped, stored and uploaded for the chosen meal;
 * with foods named on earlier photos of that meal, the next photo offers them and the two chosen
 * are saved with it. (Native graphics, so the screens can show the stored photo file.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MealPhotoTest extends LoggingFlow {

    /** Takes a photo of lunch; with hunger given, the hunger screen asks for it before upload. */
    private PhotosOfMealsChooseMeal takePhoto(String hunger) {
        app.conf().edit().putBoolean("full_form_enable_hungrySection", hunger != null).apply();
        PhotosOfMealsChooseMeal photos = open(new Intent(home, PhotosOfMealsChooseMeal.class));
        idle();
        click(photos.findViewById(R.id.mealRadio1));
        int before = count("upload_meal_photo");
        click(photos.findViewById(R.id.takePhotoButton));
        CameraActivity camera = next(photos, CameraActivity.class);
        click(camera.findViewById(R.id.capture_image_button));
        returnTo(camera, photos);
        if (hunger != null) {
            idleUntil(() -> photos.findViewById(R.id.uploadPhotoButton) != null);
            ((HungerScaleSectionView) photos.findViewById(R.id.hunger_scale_view)).setSelectedHumanValue(hunger);
            click(photos.findViewById(R.id.uploadPhotoButton));
        }
        awaitRequest("upload_meal_photo", before);
        return photos;
    }

    @Test
    public void photoIsUploadedAndSuggestedFoodsAreSaved() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        String lunch = new MealNames(app).mealNameWithDefault(1);

        PhotosOfMealsChooseMeal first = takePhoto("3");
        idleUntil(first::isFinishing);
        List<Map<String, Object>> photos = awaitModels("photo", 1);
        assertEquals(1, photos.size());
        assertEquals(lunch, attributes(photos.get(0)).get("meal_name"));
        assertTrue(((String) attributes(photos.get(0)).get("image_url")).startsWith(server.baseUrl()));
        assertEquals("3", ((Map<?, ?>) attributes(photos.get(0)).get("upload_photo_extras")).get("hunger_full_scale_before_meal"));

        // Foods named on that photo (on another device) are what the stand-in suggests next time.
        synchronized (account) {
            attributes(photos.get(0)).put("annotations", List.of(Map.of("text", "Rice"), Map.of("text", "Beans")));
        }
        PhotosOfMealsChooseMeal second = takePhoto(null);
        idleUntil(() -> second.findViewById(R.id.next_button) != null);
        RecyclerView suggestions = second.findViewById(R.id.recycler_view);
        assertEquals(3, suggestions.getAdapter().getItemCount());
        click(row(suggestions, 0));
        click(row(suggestions, 1));
        click(second.findViewById(R.id.next_button));
        int before = count("save_meal_photo_annotations");
        click(second.findViewById(R.id.done_button));
        awaitRequest("save_meal_photo_annotations", before);
        idleUntil(second::isFinishing);

        List<?> annotations = (List<?>) attributes(models("photo").get(1)).get("annotations");
        assertEquals(2, annotations.size());
    }
}
