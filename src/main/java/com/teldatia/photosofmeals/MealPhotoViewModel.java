/*
 * Collects the flow's choices in fields that the fragments set, and createMealPhotoData snapshots
 * them into a MealPhotoData. compressMealPhoto fills that snapshot with JPEG bytes, and
 * uploadImage posts it as a multipart form built by uploadForm. A successful upload records the
 * server's photo id and predictions; saveAnnotations and saveIntentions then send results tied to
 * that id. A failed upload can be kept with addUnsavedPhotoToDb, which writes the JPEG file and a
 * local MealPhoto record. syncUploadImage later rebuilds the same form from that record. Results
 * reach screens as per-call LiveData plus the shared compress and upload states.
 */
package com.teldatia.photosofmeals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.teldatia.Application;
import com.teldatia.db.BaseModel;
import com.teldatia.db.MealPhoto;
import com.teldatia.helpers.MealNames;
import com.teldatia.helpers.MealPhotoAutoDetect;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.MealPhotoPrediction;
import com.teldatia.jsonmapped.MealPhotoUploadResponse;
import com.teldatia.jsonmapped.ModelExchangeDayTarget;
import com.teldatia.jsonmapped.ModelExchangeDayTargets;
import com.teldatia.jsonmapped.ModelSimpleExchangeTarget;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.UploadPhotoExtras;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPFormRequest;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.DateHelper;
import com.teldatia.util.LogWrapper;
import com.teldatia.util.MealPhotoStorageHandler;
import com.teldatia.util.upload.HttpUpload;
import com.teldatia.viewmodel.BaseViewModel;
import com.teldatia.viewmodel.RequestState;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * State of the meal photo flow shared by its screens: the meal, the photo, the extras of each step,
 * and the predictions the server made. It compresses and uploads the photo, keeps a photo that
 * could not be uploaded on the device (and uploads it later for SaveToServerTask), and saves the
 * chosen foods and intentions of an uploaded photo.
 */
public class MealPhotoViewModel extends BaseViewModel {
    private static final String TAG = MealPhotoViewModel.class.getSimpleName();
    private static final String UPLOAD_ENDPOINT = "upload_meal_photo";
    private static final int MAX_IMAGE_SIDE = 1024;
    private static final int JPEG_QUALITY = 80;
    private static final MediaType JPEG = MediaType.parse("image/jpeg");

    /**
     * Defaults to 0, the first meal, until a radio button is clicked.
     */
    private int mSelectedMealIndex = 0;
    /**
     * When set, this is the photo date if the photo has none, and MealPhotoChooseMealFragment
     * hides the take-photo button.
     */
    private Date mBackFillDate;
    private Uri mPhotoUri;
    private Date mPhotoDate;
    private String mAssociatedMealId;
    /**
     * Never null: the setter replaces null with an empty UploadPhotoExtras.
     */
    private UploadPhotoExtras mUploadPhotoExtras = new UploadPhotoExtras();
    private ModelExchangeDayTargets mExchangeDayTargets;
    private ArrayList<MealPhotoPrediction> mSuggestedPredictions;
    /**
     * Never null: the setter replaces null with an empty list.
     */
    private ArrayList<MealPhotoPrediction> mSelectedPredictions = new ArrayList<>();
    private String mIntentions;
    /**
     * Null until an upload succeeds with an id. saveAnnotations and saveIntentions test it, and
     * each successful upload overwrites it.
     */
    private Integer mUploadedMealPhotoId;

    /**
     * The upload's answer: the predictions, and the id the photo got, which later saves refer to.
     */
    public static class UploadResponse extends MealPhotoUploadResponse {
        /**
         * Mapped from the meal_photo_id key of the upload response; null when the server omits it.
         */
        @JsonProperty("meal_photo_id")
        public Integer mealPhotoId;
    }

    /**
     * Shared by all calls: observers see only the latest compress or upload outcome, not which
     * call produced it.
     */
    private final MutableLiveData<RequestState> mCompressRequestState = new MutableLiveData<>();
    private final MutableLiveData<RequestState> mUploadRequestState = new MutableLiveData<>();

    public MealPhotoViewModel(@NonNull Application application) {
        super(application);
    }

    public void setSelectedMealIndex(int mealIndex) {
        mSelectedMealIndex = mealIndex;
    }

    public int getSelectedMealIndex() {
        return mSelectedMealIndex;
    }

    public String getSelectedMealName() {
        return new MealNames(getApp()).mealNameWithDefault(mSelectedMealIndex);
    }

    public void setBackFillDate(Date backFillDate) {
        mBackFillDate = backFillDate;
    }

    public Date getBackFillDate() {
        return mBackFillDate;
    }

    public void setPhotoUri(Uri photoUri) {
        mPhotoUri = photoUri;
    }

    public Uri getPhotoUri() {
        return mPhotoUri;
    }

    public void setPhotoDate(Date photoDate) {
        mPhotoDate = photoDate;
    }

    public void setAssociatedMealId(String associatedMealId) {
        mAssociatedMealId = associatedMealId;
    }

    public String getAssociatedMealId() {
        return mAssociatedMealId;
    }

    public UploadPhotoExtras getUploadPhotoExtras() {
        return mUploadPhotoExtras;
    }

    public void setUploadPhotoExtras(UploadPhotoExtras uploadPhotoExtras) {
        mUploadPhotoExtras = uploadPhotoExtras == null ? new UploadPhotoExtras() : uploadPhotoExtras;
    }

    public void updateModelExchangeMealTargets(ModelExchangeDayTargets exchangeDayTargets) {
        mExchangeDayTargets = exchangeDayTargets;
    }

    /**
     * The selected meal's min and max of each exchange, when exchange targets are set meal by meal.
     */
    public ArrayList<ModelSimpleExchangeTarget> getTargetsForSelectedMeal() {
        ArrayList<ModelSimpleExchangeTarget> targets = new ArrayList<>();
        // Empty when no targets have arrived, targets are disabled, they are not set per meal, or
        // the list is missing.
        if (mExchangeDayTargets == null || !mExchangeDayTargets.isEnabled || !mExchangeDayTargets.hasMealByMeal
                || mExchangeDayTargets.exchangeDayTargets == null) {
            return targets;
        }
        for (ModelExchangeDayTarget dayTarget : mExchangeDayTargets.exchangeDayTargets) {
            // Skips exchanges that have no target for this meal. With three meal targets and meal
            // index 4, for example, size 3 <= 4 and the exchange is left out.
            if (dayTarget.mealTargets == null || dayTarget.mealTargets.size() <= mSelectedMealIndex) {
                continue;
            }
            ModelSimpleExchangeTarget target = new ModelSimpleExchangeTarget();
            target.name = dayTarget.name;
            target.isFluidExchange = dayTarget.isFluidExchange;
            // The selected meal's entry supplies the range. Meal index 1 reads
            // mealTargets.get(1).min and max for each exchange.
            target.targetMin = dayTarget.mealTargets.get(mSelectedMealIndex).min;
            target.targetMax = dayTarget.mealTargets.get(mSelectedMealIndex).max;
            targets.add(target);
        }
        return targets;
    }

    /**
     * Rebuilds the whole list on each call, so the answer reflects targets and selection at the
     * moment of the call.
     */
    public boolean hasTargetsForSelectedMeal() {
        return !getTargetsForSelectedMeal().isEmpty();
    }

    public ArrayList<MealPhotoPrediction> getSuggestedPredictions() {
        return mSuggestedPredictions;
    }

    public ArrayList<MealPhotoPrediction> getSelectedPredictions() {
        return mSelectedPredictions;
    }

    public void setSelectedPredictions(ArrayList<MealPhotoPrediction> selectedPredictions) {
        mSelectedPredictions = selectedPredictions == null ? new ArrayList<MealPhotoPrediction>() : selectedPredictions;
    }

    public ArrayList<String> getSuggestedIntentions() {
        // A new list on each call, so a caller may change it without affecting later calls.
        return new ArrayList<>(Arrays.asList("Eat mindfully", "Eat slowly and enjoy the meal", "Finish my meal",
                "Eat with others", "Try something new", "Listen to my hunger and fullness"));
    }

    public void setIntentions(String intentions) {
        mIntentions = intentions;
    }

    public String getIntentions() {
        return mIntentions;
    }

    public LiveData<RequestState> compressRequestState() {
        return mCompressRequestState;
    }

    public LiveData<RequestState> uploadRequestState() {
        return mUploadRequestState;
    }

    public MealPhotoData createMealPhotoData(boolean withUploadExtras) {
        MealPhotoData data = new MealPhotoData();
        data.photoUri = mPhotoUri;
        // Date priority: the photo's own date, then the backfill date, then now.
        data.photoDate = mPhotoDate != null ? mPhotoDate : mBackFillDate != null ? mBackFillDate : new Date();
        data.mealIndex = mSelectedMealIndex;
        data.mealName = getSelectedMealName();
        data.associatedMealId = mAssociatedMealId;
        data.intentions = mIntentions;
        // Extras are left null when not asked for, and uploadForm and addUnsavedPhotoToDb then
        // omit them.
        if (withUploadExtras) {
            data.uploadPhotoExtras = mUploadPhotoExtras;
        }
        return data;
    }

    /**
     * Reads the photo, shrinks it to at most 1024 px a side and encodes it as JPEG, off the main
     * thread. A photo that cannot be read sets a failed state and gives data without image bytes.
     */
    public LiveData<MealPhotoData> compressMealPhoto(final MealPhotoData data) {
        final MutableLiveData<MealPhotoData> result = new MutableLiveData<>();
        // Decoding and encoding run on the AsyncTask thread pool, so results go out with postValue
        // rather than setValue.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            data.imageData = compress(data.photoUri);
            // Failure is reported as FAILED_TO_MAP whenever no bytes came back, whether the URI
            // was null, unreadable or not an image.
            mCompressRequestState.postValue(data.imageData == null
                    ? RequestState.failure(SAHTTPDelegate.FailureType.FAILED_TO_MAP, "Unable to read photo")
                    : RequestState.success());
            // The data is posted even on failure with imageData null. Callers must check the
            // bytes, or compressRequestState, before uploading.
            result.postValue(data);
        });
        return result;
    }

    private byte[] compress(Uri photoUri) {
        if (photoUri == null) {
            return null;
        }
        try (InputStream in = getApp().getContentResolver().openInputStream(photoUri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return null;
            }
            // The longer side sets the scale, capped at 1 so small images are not enlarged. A 4032
            // x 3024 photo gives 1024 / 4032 ≈ 0.254 and becomes 1024 x 768; an 800 x 600 photo
            // stays as it is.
            float scale = Math.min(1f, (float) MAX_IMAGE_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Quality 80 of 100 on the JPEG scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            return out.toByteArray();
        } catch (IOException | SecurityException e) {
            LogWrapper.e(TAG, "Unable to read photo " + photoUri, e);
            return null;
        }
    }

    /**
     * Shared by uploadImage and syncUploadImage, so a photo sent later carries the same fields as
     * one sent at once. Optional parts are left out when null.
     */
    private MultipartBody.Builder uploadForm(byte[] imageData, String localTime, int mealIndex, String mealName,
                                             String associatedMealId, UploadPhotoExtras extras, String intentions) {
        MultipartBody.Builder builder = HttpUpload.getNewBuilder();
        // imageData must not be null here, or building the body fails.
        builder.addFormDataPart("image", "meal_photo.jpg", RequestBody.create(JPEG, imageData));
        builder.addFormDataPart("local_time", localTime);
        builder.addFormDataPart("meal_index", String.valueOf(mealIndex));
        // meal_name is always sent, as an empty string when unknown.
        builder.addFormDataPart("meal_name", mealName == null ? "" : mealName);
        if (associatedMealId != null) {
            builder.addFormDataPart("associated_meal_id", associatedMealId);
        }
        if (extras != null) {
            builder.addFormDataPart("upload_photo_extras", new SAMapper<UploadPhotoExtras>().toJSON(extras));
        }
        if (intentions != null) {
            builder.addFormDataPart("intentions", intentions);
        }
        // Reads the auto-detect setting at send time. A kept photo synced later therefore uses the
        // setting current then, not the one from when it was taken.
        builder.addFormDataPart("auto_detect", String.valueOf(new MealPhotoAutoDetect(getApp()).isEnabled()));
        return builder;
    }

    public LiveData<MealPhotoUploadResponse> uploadImage(final MealPhotoData data) {
        final MutableLiveData<MealPhotoUploadResponse> result = new MutableLiveData<>();
        // The photo date is formatted as the local_time field sent to the server.
        MultipartBody.Builder form = uploadForm(data.imageData, DateHelper.dateTimeString(data.photoDate), data.mealIndex,
                data.mealName, data.associatedMealId, data.uploadPhotoExtras, data.intentions);
        new SAHTTPFormRequest<>(UPLOAD_ENDPOINT, form, new SAHTTPDelegate<UploadResponse>() {
            @Override
            public void requestSuccess(UploadResponse response, int tag) {
                // Each successful upload overwrites the photo id and predictions that later saves
                // and prediction screens read.
                mUploadedMealPhotoId = response.mealPhotoId;
                mSuggestedPredictions = response.predictions;
                // The photo is on the phone already; the record that the sync brings finds it.
                if (response.mealPhotoId != null) {
                    writePhoto(data.imageData, MealPhotoStorageHandler.photoFile(getApp(), response.mealPhotoId));
                }
                mUploadRequestState.setValue(RequestState.success());
                result.setValue(response);
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                // Only the shared state records a failure. The returned LiveData is set on success
                // only, so callers watch uploadRequestState for errors.
                mUploadRequestState.setValue(RequestState.failure(failureType, errorMessage, extras));
            }
        }, 0, UploadResponse.class, getApp());
        return result;
    }

    private static boolean writePhoto(byte[] imageData, File file) {
        File dir = file.getParentFile();
        try {
            // Creates the parent directory when it is missing. A failure to create it is turned
            // into an IOException, so it returns false like a failed write.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(imageData);
            }
            return true;
        } catch (IOException e) {
            LogWrapper.e(TAG, "Unable to store photo " + file, e);
            return false;
        }
    }

    /**
     * Keeps a photo that could not be uploaded: its JPEG is stored as the new record's photo file,
     * the record is marked for upload, and SaveToServerTask sends it through syncUploadImage.
     */
    public void addUnsavedPhotoToDb(MealPhotoData data) {
        // Without compressed bytes there is nothing to keep, so no record is made.
        if (data.imageData == null) {
            return;
        }
        // The record gets a new local id, and its photo file is named by that id, which
        // syncUploadImage later reads back.
        MealPhoto photo = new MealPhoto(getApp().db(), getApp().dbCryptoKey(), BaseModel.newLocalrrId(getApp().db()));
        // The file is written before the record is saved. If the write fails no record exists, so
        // a sync never looks for a file that is not there.
        if (!writePhoto(data.imageData, MealPhotoStorageHandler.photoFile(getApp(), photo.rrId()))) {
            return;
        }
        photo.setValue("local_time", DateHelper.dateTimeString(data.photoDate));
        photo.setValue("meal_index", data.mealIndex);
        photo.setValue("meal_name", data.mealName);
        if (data.associatedMealId != null) {
            photo.setValue("associated_meal_id", data.associatedMealId);
        }
        if (data.uploadPhotoExtras != null) {
            // Stored as a map so the record can hold it. syncUploadImage turns it back with
            // UploadPhotoExtras.fromMap.
            photo.setValue("upload_photo_extras", SAMapper.objectMapperInstance().convertValue(data.uploadPhotoExtras, HashMap.class));
        }
        if (data.intentions != null) {
            photo.setValue("intentions", data.intentions);
        }
        photo.saveToDBLocal();
        getApp().listenForNetworkConnect();
    }

    /**
     * Uploads a photo kept by addUnsavedPhotoToDb, on the calling (background) thread. Returns
     * "YES" once the server has it: the local record is then removed and its file becomes the
     * file of the server's record, which the next sync brings.
     */
    public String syncUploadImage(BaseModel item, boolean isUnitsMetric) {
        // The file addUnsavedPhotoToDb wrote under the record's local id.
        File file = MealPhotoStorageHandler.photoFile(getApp(), item.rrId());
        byte[] imageData;
        try {
            imageData = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            // "NO" leaves the record and file untouched.
            return "NO";
        }
        @SuppressWarnings("unchecked")
        HashMap<String, Object> extrasMap = (HashMap<String, Object>) item.valueForKey("upload_photo_extras");
        // Missing keys fall back to the current time and meal index 0.
        MultipartBody.Builder form = uploadForm(imageData, item.stringValueForKey("local_time", DateHelper.dateTimeString()),
                item.intValueForKey("meal_index", 0), item.stringValueForKey("meal_name", null),
                item.stringValueForKey("associated_meal_id", null), UploadPhotoExtras.fromMap(extrasMap, isUnitsMetric),
                item.stringValueForKey("intentions", null));
        // Unlike uploadImage, this path posts synchronously through HttpUpload, with the standard
        // parts and the app version added to the form here.
        form = SAHTTPFormRequest.addStandardParts(getApp(), form);
        form.addFormDataPart("version", getApp().version());
        String response = HttpUpload.getInstance().postUploadBody(SAHTTPFormRequest.getFullUrl(UPLOAD_ENDPOINT, getApp()), form);
        JsonNode node = null;
        try {
            // A null or unparsable response gives a null node and ends in "NO".
            node = response == null ? null : SAMapper.objectMapperInstance().readTree(response);
        } catch (IOException e) {
            node = null;
        }
        // Success is judged by the presence of a success key, not by its value.
        if (node == null || !node.has("success")) {
            return "NO";
        }
        // The local record is deleted before the file is moved.
        BaseModel.deleteWithId(item.rrId(), BaseModel.ModelType.MEAL_PHOTOS, getApp().db());
        if (node.has("meal_photo_id")) {
            // The file is renamed to the server id's file name so the synced record finds it.
            // Without an id the file is deleted.
            file.renameTo(MealPhotoStorageHandler.photoFile(getApp(), node.get("meal_photo_id").asInt()));
        } else {
            file.delete();
        }
        return "YES";
    }

    /**
     * Saves the chosen foods (with their quantities) and the note of the photo just uploaded.
     */
    public LiveData<RequestState> saveAnnotations(ArrayList<MealPhotoPrediction> predictions, String note) {
        // meal_photo_id is left out when no upload has succeeded.
        ObjectMapper mapper = SAMapper.objectMapperInstance();
        ObjectNode params = mapper.createObjectNode();
        if (mUploadedMealPhotoId != null) {
            params.put("meal_photo_id", mUploadedMealPhotoId);
        }
        ArrayNode annotations = params.putArray("annotations");
        // predictions must not be null. Each one becomes an object with its text and quantity.
        for (MealPhotoPrediction prediction : predictions) {
            ObjectNode annotation = annotations.addObject();
            annotation.put("text", prediction.text);
            annotation.put("quantity", prediction.quantity);
        }
        if (note != null) {
            params.put("note", note);
        }
        return post("save_meal_photo_annotations", params);
    }

    /**
     * Saves the intention set for the photo just uploaded. Without an uploaded photo the
     * intention goes with the photo kept for later instead, so nothing is sent.
     */
    public LiveData<RequestState> saveIntentions() {
        // The LiveData already holds success, so an observer gets it at once and the intention
        // fragment moves on.
        if (mUploadedMealPhotoId == null) {
            MutableLiveData<RequestState> result = new MutableLiveData<>();
            result.setValue(RequestState.success());
            return result;
        }
        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        params.put("meal_photo_id", mUploadedMealPhotoId);
        params.put("intentions", mIntentions);
        return post("save_meal_photo_intentions", params);
    }

    /**
     * Sends the auto-detect choices to the server; the device keeps them in conf already.
     */
    public LiveData<RequestState> saveAutoDetectSettings(MealPhotoAutoDetect autoDetect) {
        ObjectNode params = SAMapper.objectMapperInstance().createObjectNode();
        params.put("enabled", autoDetect.isEnabled());
        params.put("is_vegetarian", autoDetect.isVegetarian());
        params.put("is_vegan", autoDetect.isVegan());
        return post("save_meal_photo_auto_detect_settings", params);
    }

    /**
     * Shared by the save methods. Each call gets its own LiveData, set once on success or failure.
     */
    private LiveData<RequestState> post(String endpoint, ObjectNode params) {
        final MutableLiveData<RequestState> result = new MutableLiveData<>();
        new SAHTTPRequest<>(endpoint, params, new SAHTTPDelegate<EmptyResponse>() {
            @Override
            public void requestSuccess(EmptyResponse response, int tag) {
                result.setValue(RequestState.success());
            }

            @Override
            public void requestFailed(FailureType failureType, String errorMessage, int tag, HashMap<String, Object> extras) {
                result.setValue(RequestState.failure(failureType, errorMessage, extras));
            }
        }, 0, EmptyResponse.class, getApp());
        return result;
    }
}
