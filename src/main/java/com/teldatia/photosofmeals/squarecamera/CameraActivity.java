/*
 * Runs a capture flow that returns one square photo to the caller. The camera fragment opens the
 * camera in onResume and releases it in onPause, feeding it to the square preview view. A capture
 * is cut to its centre square, turned by the sensor orientation, written as a JPEG to the cache
 * directory and handed to showPhoto. That puts the photo fragment on the back stack, so back
 * returns to the camera. Saving finishes with RESULT_OK and the file URI. Failing to open the
 * camera, decode the picture or write the file cancels the activity with a toast.
 */
package com.teldatia.photosofmeals.squarecamera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityCameraBinding;
import com.teldatia.databinding.FragmentCameraBinding;
import com.teldatia.databinding.FragmentEditSavePhotoBinding;
import com.teldatia.util.LogWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a square photo with the device camera and returns it as a file URI in the result's data.
 * The picture is cut to the centre square the preview shows and turned upright, then shown to be
 * saved, or retaken with back.
 */
@SuppressWarnings("deprecation")
public class CameraActivity extends RRNoDrawActivity {
    /**
     * Log tag, also used by the camera fragment's log lines.
     */
    private static final String TAG = CameraActivity.class.getSimpleName();

    private ActivityCameraBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only on first creation: after recreation the fragment manager restores whichever
        // fragment was showing, and replacing it here would drop the photo screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new CameraFragment()).commit();
        }
    }

    /**
     * The URI travels in the fragment's arguments, so it survives recreation. Because the
     * transaction is on the back stack, back pops the photo and shows the camera fragment again,
     * whose onResume reopens the camera.
     */
    void showPhoto(Uri photoUri) {
        EditSavePhotoFragment fragment = new EditSavePhotoFragment();
        Bundle args = new Bundle();
        args.putParcelable(EditSavePhotoFragment.PHOTO_URI_ARG, photoUri);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
    }

    /**
     * The caller reads the photo's file URI from the result intent's data.
     */
    void returnPhoto(Uri photoUri) {
        setResult(RESULT_OK, new Intent().setData(photoUri));
        finish();
    }

    /**
     * Any camera or storage failure ends the whole flow as cancelled rather than offering a retry.
     */
    void cameraFailed() {
        Toast.makeText(this, R.string.unable_to_use_camera, Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Live preview with camera switch, flash cycle and shutter. A camera is held only between
     * onResume and onPause.
     */
    public static class CameraFragment extends Fragment {
        /**
         * Parallel to FLASH_LABELS by index; mFlashIndex selects from both and cycles Auto, On,
         * Off.
         */
        private static final String[] FLASH_MODES = {Camera.Parameters.FLASH_MODE_AUTO,
                Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_OFF};
        private static final String[] FLASH_LABELS = {"Auto", "On", "Off"};
        /**
         * Quality on Bitmap.compress's 0 to 100 scale.
         */
        private static final int JPEG_QUALITY = 90;

        private FragmentCameraBinding binding;
        /**
         * Null while released or after a failed open; every user of the camera checks it first.
         */
        private Camera mCamera;
        private int mCameraId = 0;
        private int mFlashIndex = 0;
        /**
         * Set from the shutter tap until the JPEG callback runs, so repeated taps start no second
         * capture.
         */
        private boolean mTakingPicture;

        private CameraActivity getCameraActivity() {
            return (CameraActivity) getActivity();
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            binding = FragmentCameraBinding.inflate(inflater, container, false);
            return binding.getRoot();
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // The switch control appears only when there is more than one camera to cycle through.
            binding.changeCamera.setVisibility(Camera.getNumberOfCameras() > 1 ? View.VISIBLE : View.GONE);
            binding.changeCamera.setOnClickListener(v -> {
                // Wraps around, e.g. with two cameras 0 becomes 1 and 1 becomes 0. The held camera
                // is released before the next one opens, so only one is open at a time.
                mCameraId = (mCameraId + 1) % Camera.getNumberOfCameras();
                releaseCamera();
                openCamera();
            });
            binding.flash.setOnClickListener(v -> {
                // Wraps with three modes: index 2 goes back to 0 (Auto).
                mFlashIndex = (mFlashIndex + 1) % FLASH_MODES.length;
                applyFlashMode();
            });
            binding.captureImageButton.setOnClickListener(v -> takePicture());
        }

        @Override
        public void onResume() {
            super.onResume();
            // Paired with onPause, so the camera is held only while the fragment is resumed.
            openCamera();
        }

        @Override
        public void onPause() {
            super.onPause();
            releaseCamera();
        }

        private void openCamera() {
            try {
                mCamera = Camera.open(mCameraId);
            } catch (RuntimeException e) {
                LogWrapper.e(TAG, "Unable to open camera " + mCameraId, e);
                mCamera = null;
            }
            if (mCamera == null) {
                getCameraActivity().cameraFailed();
                return;
            }
            int rotation = cameraRotation();
            // A front camera's preview is mirrored, so its rotation is negated. For example,
            // orientation 270 gives (360 − 270) % 360 = 90, and 0 stays 0 rather than 360. A back
            // camera at 90 keeps 90.
            mCamera.setDisplayOrientation(isFrontCamera() ? (360 - rotation) % 360 : rotation);
            // Flash settings belong to the camera object, so they are reapplied after every open,
            // including after a switch.
            applyFlashMode();
            binding.cameraPreviewView.setCamera(mCamera);
        }

        private void releaseCamera() {
            if (mCamera != null) {
                // The preview is detached first, so it stops the preview before the camera is
                // released.
                binding.cameraPreviewView.setCamera(null);
                mCamera.release();
                mCamera = null;
            }
        }

        /**
         * Cameras without flash modes hide the flash control.
         */
        private void applyFlashMode() {
            if (mCamera == null) {
                return;
            }
            // getParameters returns a copy; the flash mode takes effect only through
            // setParameters.
            Camera.Parameters parameters = mCamera.getParameters();
            boolean hasFlash = parameters.getSupportedFlashModes() != null;
            binding.flash.setVisibility(hasFlash ? View.VISIBLE : View.GONE);
            // The mode and label change only when the camera supports the selected mode; otherwise
            // the camera keeps its current mode.
            if (hasFlash && parameters.getSupportedFlashModes().contains(FLASH_MODES[mFlashIndex])) {
                parameters.setFlashMode(FLASH_MODES[mFlashIndex]);
                mCamera.setParameters(parameters);
                binding.autoFlashIcon.setText(FLASH_LABELS[mFlashIndex]);
            }
        }

        /**
         * Degrees the camera image must turn to stand upright on a portrait screen.
         */
        private int cameraRotation() {
            try {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(mCameraId, info);
                return info.orientation;
            } catch (RuntimeException e) {
                // Falls back to no rotation when the camera's info can't be read.
                return 0;
            }
        }

        /**
         * Whether the open camera faces the user; its preview is mirrored.
         */
        private boolean isFrontCamera() {
            try {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(mCameraId, info);
                return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            } catch (RuntimeException e) {
                return false;
            }
        }

        private void takePicture() {
            if (mCamera == null || mTakingPicture) {
                return;
            }
            mTakingPicture = true;
            // Only the JPEG callback is given (shutter and raw are null). Clearing the flag there
            // re-enables the shutter.
            mCamera.takePicture(null, null, (data, camera) -> {
                mTakingPicture = false;
                onPictureTaken(data);
            });
        }

        private void onPictureTaken(byte[] data) {
            // Null data and bytes that don't decode are both treated as a camera failure.
            Bitmap picture = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
            if (picture == null) {
                getCameraActivity().cameraFailed();
                return;
            }
            // Turned by the sensor orientation alone. The mirroring correction applies only to the
            // preview display.
            Bitmap square = squareAndUpright(picture, cameraRotation());
            // The millisecond timestamp gives each capture its own file in the app's cache
            // directory.
            File file = new File(getContext().getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
            // Try-with-resources closes the stream even when the write fails.
            try (FileOutputStream out = new FileOutputStream(file)) {
                square.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            } catch (IOException e) {
                LogWrapper.e(TAG, "Unable to store the photo", e);
                getCameraActivity().cameraFailed();
                return;
            }
            // A file URI; the photo fragment decodes it by path.
            getCameraActivity().showPhoto(Uri.fromFile(file));
        }

        /**
         * Crops the centred square and rotates it in one createBitmap, with filtering. For
         * example, 4000×3000 gives side 3000 and offset (500, 0), and turning it by 90 keeps it
         * 3000×3000.
         */
        private static Bitmap squareAndUpright(Bitmap picture, int rotation) {
            int side = Math.min(picture.getWidth(), picture.getHeight());
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            return Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2,
                    side, side, matrix, true);
        }
    }

    /**
     * The square photo taken, with a button that saves it; back returns to the camera to retake it.
     */
    public static class EditSavePhotoFragment extends Fragment {
        /**
         * Argument key shared by showPhoto and onCreateView.
         */
        static final String PHOTO_URI_ARG = "photo_uri";

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            FragmentEditSavePhotoBinding binding = FragmentEditSavePhotoBinding.inflate(inflater, container, false);
            // Set by showPhoto, so it is a file URI whose path points at the cached JPEG.
            Uri photoUri = requireArguments().getParcelable(PHOTO_URI_ARG);
            binding.photo.setImageBitmap(BitmapFactory.decodeFile(photoUri.getPath()));
            // Saving returns this same file to the caller through returnPhoto.
            binding.savePhoto.setOnClickListener(v -> ((CameraActivity) requireActivity()).returnPhoto(photoUri));
            return binding.getRoot();
        }
    }
}
