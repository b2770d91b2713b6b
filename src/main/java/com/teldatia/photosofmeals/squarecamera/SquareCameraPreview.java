/*
 * A SurfaceView that always measures square and runs the preview of whichever camera it is given.
 * The preview starts only once both a camera and a surface exist, from setCamera or
 * surfaceCreated, whichever comes second. Destroying the surface stops the preview and clears the
 * surface flag. Switching cameras stops the previous camera's preview first.
 */
package com.teldatia.photosofmeals.squarecamera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.teldatia.util.LogWrapper;

import java.io.IOException;

/**
 * Square camera preview: as tall as it is wide. It shows the given camera's preview while its
 * surface exists.
 */
@SuppressWarnings("deprecation")
public class SquareCameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = SquareCameraPreview.class.getSimpleName();

    private Camera mCamera;
    private boolean mHasSurface;

    public SquareCameraPreview(Context context) {
        this(context, null);
    }

    public SquareCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers this view for surface callbacks, which keep mHasSurface in step with the
        // surface.
        getHolder().addCallback(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored: 1080 available width measures 1080×1080.
        setMeasuredDimension(width, width);
    }

    /**
     * Null stops showing the previous camera.
     */
    public void setCamera(Camera camera) {
        // Passing the same camera again doesn't stop it; its preview is just restarted.
        if (mCamera != null && mCamera != camera) {
            mCamera.stopPreview();
        }
        mCamera = camera;
        startPreview();
    }

    private void startPreview() {
        // Without a surface this waits; surfaceCreated calls again once one exists.
        if (mCamera == null || !mHasSurface) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(getHolder());
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Failure is only logged, so the view stays blank while the caller carries on.
            LogWrapper.e(TAG, "Unable to start the camera preview", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHasSurface = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHasSurface = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }
}
