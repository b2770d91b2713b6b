/*
 * Scans product barcodes with the back camera, looks up nutrition data for a detected or typed
 * code, and hands the result to the enclosing barcode dialog. onCreate finds a back-facing camera
 * id. onViewCreated registers the surface callbacks and builds the detector and CameraSource, or
 * falls back to manual entry when no back camera was found. Both the finished camera setup and
 * surfaceChanged post a message, and handleMessage starts the camera only once both are ready, so
 * they may arrive in either order. Detections and the manual dialog both lead into
 * checkNutritionDataForBarcode, and mIsCheckingBarcode holds off further lookups while one is in
 * progress.
 */
package com.teldatia.logentry;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.databinding.FragmentDetectBarcodeBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.logentry.BarcodeNutritionDataResponse;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.ContextUtil;
import com.teldatia.util.OnSingleClickListener;
import com.teldatia.util.dialog.RRDialogChildFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Serves as its own surface callback, handler callback and detection processor, so all three kinds
 * of event read and write the same flags below.
 */
public class BarcodeDetectorFragment extends RRDialogChildFragment<AddFoodByBarcodeDialogFragment.BarcodeDialogType>
        implements SurfaceHolder.Callback, Handler.Callback, Detector.Processor<Barcode> {

    /**
     * Used both when permission is requested during setup and when it is rechecked before starting
     * the camera; onRequestPermissionsResult receives the answer under this code.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 2;
    private static final String TAG = BarcodeDetectorFragment.class.getSimpleName();

    private FragmentDetectBarcodeBinding binding;
    /**
     * Stays null until camera permission is granted and setupBarcodeDetector builds it.
     * handleMessage, onPause and onDestroyView each check it for null.
     */
    private CameraSource mCameraSource;
    /**
     * Used only as a presence check in onViewCreated. It stays null when no back-facing camera is
     * listed or when reading the camera list throws.
     */
    private String mCameraId;
    /**
     * Built in onCreate with this fragment as its callback, so the camera start in handleMessage
     * and the lookups posted from receiveDetections run on the thread that created it.
     */
    private Handler mHandler;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Set when a lookup starts and cleared when no data is found or the fragment resumes. While it
     * is true, receiveDetections ignores every barcode.
     */
    private boolean mIsCheckingBarcode = false;
    /**
     * Set after any start attempt, whether it succeeds or fails, so later surface messages do not
     * start the camera again. onPause clears it.
     */
    private boolean mIsCameraConfigured = false;
    /**
     * Tracks whether the preview surface currently exists. The surface callbacks set and clear it.
     */
    private boolean mSurfaceCreated = false;

    /**
     * Both message kinds go through the same readiness check in handleMessage. They differ only in
     * which event sent them.
     */
    private static final int MSG_CAMERA_OPENED = 1;
    private static final int MSG_SURFACE_READY = 2;

    /**
     * Shows the throbber and sends {"barcode": value} as a "get_nutrition_data_for_barcode"
     * request. On failure it offers a retry dialog that repeats the same lookup. On success with
     * data it moves to ADD_FOOD or SELECT_FOOD. When no data is found it shows a toast and allows
     * scanning again.
     */
    private void checkNutritionDataForBarcode(final String barcode) {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        final ObjectNode jsonNode = new ObjectMapper().createObjectNode();
        jsonNode.put("barcode", barcode);
        new SAHTTPRequest<>("get_nutrition_data_for_barcode", jsonNode,
                new SAHTTPDelegate<BarcodeNutritionDataResponse>() {
                    @Override
                    public void requestFailed(FailureType type, String message, int responseCode, HashMap<String, Object> debugData) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        // mIsCheckingBarcode stays true after a failure, so detections stay
                        // ignored while the retry dialog is up. Retry sends the same barcode
                        // again.
                        GenericNetworkFailureDialog.createDialog(getContext(), new FailureRetryHandler() {
                            @Override
                            public void retry() {
                                checkNutritionDataForBarcode(barcode);
                            }
                        });
                    }

                    @Override
                    public void requestSuccess(BarcodeNutritionDataResponse responseObj, int responseCode) {
                        // When isBadStateForFragmentTransaction reports true, nothing is updated,
                        // and both the throbber and the busy flag are left as they are.
                        if (isBadStateForFragmentTransaction()) {
                            return;
                        }

                        binding.throbber.throbber.setVisibility(View.GONE);

                        if (responseObj.foundNutritionData) {
                            Bundle args = new Bundle();
                            // Unwraps each FoodWrapper to its Food so the list can go into a
                            // Bundle as parcelables.
                            final ArrayList<BarcodeNutritionDataResponse.Food> foodArray =
                                    new ArrayList<>(responseObj.nutritionData.foods.size());
                            for (BarcodeNutritionDataResponse.FoodWrapper foodWrapper : responseObj.nutritionData.foods) {
                                foodArray.add(foodWrapper.food);
                            }
                            // Exactly one food goes straight to ADD_FOOD under "barcode_food_arg".
                            // Any other count, including zero when foundNutritionData is true,
                            // goes to the selection step with the whole list.
                            if (foodArray.size() == 1) {
                                args.putParcelable("barcode_food_arg", foodArray.get(0));
                                getListener().switchFragment(AddFoodByBarcodeDialogFragment.BarcodeDialogType.ADD_FOOD,
                                        args);
                            } else {
                                args.putParcelableArrayList(SelectBarcodeFoodFragment.BARCODE_FOODS_ARG, foodArray);
                                getListener().switchFragment(AddFoodByBarcodeDialogFragment.BarcodeDialogType.SELECT_FOOD,
                                        args);
                            }
                        } else {
                            Toast.makeText(getContext(), R.string.nutrition_info_not_found,
                                    Toast.LENGTH_SHORT).show();
                            // Clearing the flag lets the next detected barcode start a new lookup.
                            mIsCheckingBarcode = false;
                        }
                    }
                }, 0, BarcodeNutritionDataResponse.class, ContextUtil.getApp(getContext()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The binding is kept because later steps reach the throbber, surface view, toolbar and
        // manual button through it.
        binding = FragmentDetectBarcodeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Without camera permission, this requests it and returns; onRequestPermissionsResult calls
     * back here once it is granted. With permission, it builds a detector that reads every barcode
     * format, attaches this fragment as the processor, and warns when storage is low. It then
     * builds a back-camera source and posts MSG_CAMERA_OPENED.
     */
    private void setupBarcodeDetector() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA},
                    REQUEST_CAMERA_PERMISSION);
            return;
        }

        Context context = getContext().getApplicationContext();

        // A barcode detector is created to track barcodes of all formats.
        BarcodeDetector barcodeDetector =
                new BarcodeDetector.Builder(context)
                        .setBarcodeFormats(Barcode.ALL_FORMATS)
                        .build();

        // Detections arrive in receiveDetections on this fragment.
        barcodeDetector.setProcessor(this);

        // Check for whether the detector is ready to use.
        if (!barcodeDetector.isOperational()) {
            // The detector needs native libraries that may not have been downloaded yet.
            // Until they are available, no barcodes will be detected.
            Log.w(TAG, "Detector dependencies are not yet available.");

            // Check for low storage.  If there is low storage, the native library will not be
            // downloaded, so detection will not become operational.
            IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            // registerReceiver with a null receiver returns the current sticky broadcast, so a
            // non-null result means the storage-low broadcast is active.
            boolean hasLowStorage = getContext().registerReceiver(null, lowstorageFilter) != null;

            if (hasLowStorage) {
                Toast.makeText(getContext(), R.string.low_storage_error, Toast.LENGTH_LONG).show();
                Log.w(TAG, getString(R.string.low_storage_error));
            }
        }

        // Creates the camera.  A higher resolution is used so that the barcode detector can
        // detect small barcodes at long distances.
        mCameraSource =
                new CameraSource.Builder(context, barcodeDetector)
                        .setFacing(CameraSource.CAMERA_FACING_BACK)
                        .setRequestedPreviewSize(1600, 1024)
                        .setRequestedFps(15.0f)
                        .setAutoFocusEnabled(true)
                        .build();

        // The message is posted instead of starting the camera here, because the surface may not
        // exist yet. In that case the later MSG_SURFACE_READY starts it.
        mHandler.sendEmptyMessage(MSG_CAMERA_OPENED);
    }

    /**
     * Registers for surface events. This runs before the detector is set up, so surfaceChanged can
     * set mSurfaceCreated and post its message.
     */
    private void setupSurface() {
        mSurfaceHolder = binding.surfaceView.getHolder();
        mSurfaceHolder.addCallback(this);
    }

    /**
     * Returns early when the fragment is not attached, because the dialog needs its context.
     */
    private void showManualDialog() {
        if (!isAdded()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.enter_barcode_manually)
                .setView(R.layout.dialog_enter_barcode)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The EditText belongs to the dialog's own inflated layout, so it is
                        // looked up through the dialog and not through the binding.
                        EditText editText = ((AlertDialog)dialog).findViewById(R.id.barcodeEdit);
                        // The flag is set before the lookup so that camera detections do not start
                        // a second one. An empty field is sent as an empty barcode.
                        mIsCheckingBarcode = true;
                        checkNutritionDataForBarcode(editText.getText().toString());
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Shown when no back camera was found, when permission is denied, or when the camera fails to
     * start. Pressing OK leads on to manual entry.
     */
    private void showUnableToUseCameraDialog() {
        if (!isAdded()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.unable_to_use_camera)
                .setMessage(R.string.please_enter_barcode_manually)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        BarcodeDetectorFragment.this.showManualDialog();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Both messages run the same check. For example, if surfaceChanged arrives before the source
     * is built, nothing happens, and the later MSG_CAMERA_OPENED starts the camera. Permission is
     * checked again because CameraSource.start needs it. Every message is reported as handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CAMERA_OPENED:
            case MSG_SURFACE_READY:
                if (mSurfaceCreated && !mIsCameraConfigured && mCameraSource != null) {
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA},
                                REQUEST_CAMERA_PERMISSION);
                        return true;
                    }
                    try {
                        mCameraSource.start(mSurfaceHolder);
                    } catch (IOException e) {
                        Log.e(TAG, "Unable to start camera source", e);
                        showUnableToUseCameraDialog();
                    } finally {
                        // In finally, so a failed start also counts as configured. This keeps the
                        // failure dialog from reappearing on each surface change until onPause
                        // clears the flag.
                        mIsCameraConfigured = true;
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Creates the handler and records the first back-facing camera id. The id is used only to
     * decide whether the camera path is tried at all.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mHandler = new Handler(this);
        CameraManager cameraManager = (CameraManager)getContext().getSystemService(Context.CAMERA_SERVICE);

        try {
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(id);
                if (cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == CameraMetadata.LENS_FACING_BACK) {
                    mCameraId = id;
                    break;
                }
            }
        } catch (CameraAccessException e) {
            // If this throws before a back camera is found, mCameraId stays null and onViewCreated
            // falls back to manual entry.
            Log.e(TAG, "Unable to use camera", e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // need to release the camera resource
        if (mCameraSource != null) {
            // Releases the camera source and its detector along with the view.
            mCameraSource.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the preview and clears the flag, so that after resume the next surfaceChanged
        // message starts the camera again through handleMessage.
        if (mCameraSource != null) {
            mCameraSource.stop();
            mIsCameraConfigured = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Any other request code is also passed to super. The grant check below runs in either
        // case.
        if (requestCode != REQUEST_CAMERA_PERMISSION) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        // An empty result array, which Android returns when the request is interrupted, counts as
        // a denial.
        if (grantResults.length == 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showUnableToUseCameraDialog();
        } else {
            setupBarcodeDetector();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Allows scanning again on every resume, even if a lookup left the flag set.
        mIsCheckingBarcode = false;
    }

    /**
     * With no back camera, this shows the fallback dialog and returns before the manual button
     * listener is attached. Otherwise, surface callbacks are registered before the detector so the
     * surface can report readiness.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.toolbarLayout.toolbar.setTitle(R.string.scan_product_barcode);

        if (mCameraId == null) {
            showUnableToUseCameraDialog();
            return;
        }

        setupSurface();
        setupBarcodeDetector();

        binding.manualButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showManualDialog();
            }
        });
    }

    /**
     * Called by the detector with each batch of results. Only the first non-null barcode seen
     * while the flag is clear starts a lookup. The flag is set right away, and the lookup is
     * posted to mHandler, so the network call and view changes run on the handler's thread.
     */
    @Override
    public void receiveDetections(Detector.Detections<Barcode> detections) {
        if (detections.getDetectedItems().size() > 0) {
            for (int i = 0; i < detections.getDetectedItems().size(); i++) {
                final Barcode barcode = detections.getDetectedItems().valueAt(i);
                if (barcode != null) {
                    if (!mIsCheckingBarcode) {
                        mIsCheckingBarcode = true;
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                checkNutritionDataForBarcode(barcode.rawValue);
                            }
                        });
                    }
                }

            }
        }
    }

    /**
     * The processor holds nothing of its own to free.
     */
    @Override
    public void release() {

    }

    /**
     * Only this callback posts MSG_SURFACE_READY; surfaceCreated only sets the flag. A camera
     * start attempt therefore waits until the surface has a size.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        mSurfaceCreated = true;
        mHandler.sendEmptyMessage(MSG_SURFACE_READY);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceCreated = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that handleMessage does not start the camera onto a surface that is gone.
        mSurfaceCreated = false;
    }

    /**
     * Identifies this child as the detector step of the barcode dialog.
     */
    @Override
    public AddFoodByBarcodeDialogFragment.BarcodeDialogType getDialogType() {
        return AddFoodByBarcodeDialogFragment.BarcodeDialogType.BARCODE_DETECTOR;
    }

}
