/*
 * Each call builds a new rounded GradientDrawable with its corner radius scaled from dp to pixels
 * by screen density. It then colors that drawable, and apply installs it as the background and
 * flattens the button.
 */
package com.teldatia.util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.teldatia.R;

/**
 * Restyles a button as a flat rounded button: flatButton1 filled with the theme color and white
 * text, flatButton2 outlined in the theme color with theme-colored text.
 */
public class ButtonFactory {

    private static final float CORNER_RADIUS_DP = 6f;
    private static final float STROKE_DP = 1.5f;

    public static void flatButton1(Button button) {
        int primary = ContextCompat.getColor(button.getContext(), R.color.theme_color_primary);
        GradientDrawable background = roundedBackground(button);
        background.setColor(primary);
        apply(button, background, Color.WHITE);
    }

    public static void flatButton2(Button button) {
        int primary = ContextCompat.getColor(button.getContext(), R.color.theme_color_primary);
        float density = button.getResources().getDisplayMetrics().density;
        GradientDrawable background = roundedBackground(button);
        background.setColor(Color.TRANSPARENT);
        // The stroke width is rounded to whole pixels: at density 3 the 1.5 dp stroke becomes 4.5,
        // rounded to 5 px.
        background.setStroke(Math.round(STROKE_DP * density), primary);
        apply(button, background, primary);
    }

    private static GradientDrawable roundedBackground(Button button) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        // At density 2 the 6 dp radius gives 12 px corners.
        background.setCornerRadius(CORNER_RADIUS_DP * button.getResources().getDisplayMetrics().density);
        return background;
    }

    private static void apply(Button button, GradientDrawable background, int textColor) {
        // Clearing the tint first keeps a theme tint from recoloring the new background.
        button.setBackgroundTintList((ColorStateList) null);
        button.setBackground(background);
        button.setTextColor(textColor);
        button.setAllCaps(false);
        // Removing the state list animator and the elevation drops the raised shadow and the press
        // lift, so the button stays flat.
        button.setStateListAnimator(null);
        button.setElevation(0f);
    }
}
