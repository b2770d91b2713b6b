/*
 * Turns icon image names into Drawables by looking them up as drawable resources of the app
 * package, optionally tinting them with the primary theme color and scaling them to a height
 * limit. Each public method goes through getDrawable, so an unknown or null name gives a null
 * drawable from the lookup.
 */
package com.teldatia.activity;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;

import com.teldatia.R;

public class IconHelper {
    private static Drawable getDrawable(Context context, String iconImageName) {
        if (iconImageName == null) {
            return null;
        }
        // getIdentifier returns 0 when no drawable resource has this name, which is mapped to
        // null.
        int iconId = context.getResources().getIdentifier(iconImageName, "drawable", context.getPackageName());
        if (iconId == 0) {
            return null;
        }
        return context.getResources().getDrawable(iconId);
    }

    private static Drawable getTintedDrawable(Context context, String iconImageName, @ColorRes int colorId) {
        Drawable drawable = getDrawable(context, iconImageName);
        if (drawable != null) {
            // SRC_IN keeps the icon's alpha shape and replaces all of its color with the tint. The
            // filter is set on the Drawable object returned by getDrawable.
            drawable.setColorFilter(new PorterDuffColorFilter(context.getResources().getColor(colorId), PorterDuff.Mode.SRC_IN));
        }
        return drawable;
    }

    public static Drawable getPrimaryTintedDrawable(Context context, String iconImageName) {
        return getTintedDrawable(context, iconImageName, R.color.theme_color_primary);
    }

    public static Drawable getScaledDrawable(Context context, String imageName, float maxHeight) {
        Drawable drawable = getPrimaryTintedDrawable(context, imageName);
        float scaleFactor = 1.0f;
        // A maxHeight of 0 means no limit, and only icons taller than the limit are shrunk. For
        // example, a 96-pixel-high icon with maxHeight 48 gets scaleFactor 0.5, so a 96-by-96 icon
        // ends up with bounds of 48 by 48.
        if ((maxHeight != 0) && (drawable.getIntrinsicHeight() > maxHeight)) {
            scaleFactor = maxHeight / drawable.getIntrinsicHeight();
        }

        // Width and height use the same factor, so the aspect ratio is kept; the int casts round
        // any fractional size down.
        drawable.setBounds(0, 0,
                (int) (drawable.getIntrinsicWidth() * scaleFactor),
                (int) (drawable.getIntrinsicHeight() * scaleFactor));
        return drawable;
    }
}
