/*
 * Maps each weekday to a wallpaper num stored in conf and turns a num into a Drawable. The
 * built-in nums are generated from the two colour tables, so the digits of a num are a 1-based row
 * in them. Custom nums are kept as one comma-joined string in conf, each with a full-size and a
 * thumbnail JPEG in the app's wallpapers directory. Days never set, and days whose custom picture
 * was deleted, read as random. drawable resolves random to a built-in gradient picked by the day
 * of the year.
 */
package com.teldatia.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.teldatia.Application;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The wallpaper of each day of the week (0 = Monday ... 6 = Sunday). A wallpaper is named by its
 * "num": a built-in gradient ("o1".."o8"), a plain colour ("b1".."b4"), "random" (a built-in one
 * that changes every day) or the uuid of a picture the user cropped, kept as a file.
 */
public class Wallpaper {
    private static final String RANDOM = "random";
    private static final String CUSTOM_NUMS_KEY = "custom_wallpaper_nums";
    /**
     * Each row holds the two colours of one gradient; "o1" is row 0, so adding a row adds a num.
     */
    private static final int[][] ORDERED_COLORS = {
            {0xFF1E88E5, 0xFF80DEEA}, {0xFF43A047, 0xFFDCE775}, {0xFFFB8C00, 0xFFFFF176},
            {0xFF8E24AA, 0xFFF48FB1}, {0xFF3949AB, 0xFF4DB6AC}, {0xFFE53935, 0xFFFFB74D},
            {0xFF00897B, 0xFFAED581}, {0xFF5E35B1, 0xFF90CAF9}};
    private static final int[] BORING_COLORS = {0xFFECEFF1, 0xFFCFD8DC, 0xFF90A4AE, 0xFF455A64};

    private final Context mContext;
    private final SharedPreferences mConf;

    public Wallpaper(Context context) {
        mContext = context;
        mConf = Application.getConf(context);
    }

    public String getRandomWallpaperNum() {
        return RANDOM;
    }

    public List<String> getOrderedWallpaperNums() {
        List<String> nums = new ArrayList<>();
        for (int i = 1; i <= ORDERED_COLORS.length; i++) {
            nums.add("o" + i);
        }
        return nums;
    }

    public List<String> getBoringWallpaperNums() {
        List<String> nums = new ArrayList<>();
        for (int i = 1; i <= BORING_COLORS.length; i++) {
            nums.add("b" + i);
        }
        return nums;
    }

    public List<String> getCustomWallpaperNums() {
        String joined = mConf.getString(CUSTOM_NUMS_KEY, "");
        List<String> nums = new ArrayList<>();
        if (!joined.isEmpty()) {
            // The empty check is needed because splitting "" would yield one empty num.
            nums.addAll(Arrays.asList(joined.split(",")));
        }
        return nums;
    }

    /**
     * Newest first, right after the random entry in the chooser.
     */
    public void addCustomWallpaper(String num) {
        List<String> nums = getCustomWallpaperNums();
        // Index 0 puts the newest picture first in the stored list.
        nums.add(0, num);
        mConf.edit().putString(CUSTOM_NUMS_KEY, String.join(",", nums)).apply();
    }

    /**
     * Removes the picture and its files; days that showed it go back to random.
     */
    public void deleteCustomWallpaper(String num) {
        List<String> nums = getCustomWallpaperNums();
        // List.remove(Object) drops only the first matching entry.
        nums.remove(num);
        SharedPreferences.Editor editor = mConf.edit();
        editor.putString(CUSTOM_NUMS_KEY, String.join(",", nums));
        for (int day = 0; day < 7; day++) {
            // These reads still see the old conf, because the editor is applied only after the
            // loop. Removing the day key makes that day read as random.
            if (num.equals(getWallpaperNumForDayOfWeek(day))) {
                editor.remove(dayKey(day));
            }
        }
        editor.apply();
        // The files go after conf no longer names the picture; delete's result is ignored, so a
        // missing file changes nothing.
        new File(getCustomWallpaperFileName(num)).delete();
        new File(getCustomWallpaperThumbnailFileName(num)).delete();
    }

    public String getCustomWallpaperFileName(String num) {
        return new File(wallpaperDir(), num + ".jpg").getAbsolutePath();
    }

    public String getCustomWallpaperThumbnailFileName(String num) {
        return new File(wallpaperDir(), num + "_thumb.jpg").getAbsolutePath();
    }

    private File wallpaperDir() {
        File dir = new File(mContext.getFilesDir(), "wallpapers");
        // Created on every call, so the paths handed out for a new picture already have their
        // directory.
        dir.mkdirs();
        return dir;
    }

    public void setWallpaperForDayOfWeek(String num, Integer day) {
        mConf.edit().putString(dayKey(day), num).apply();
    }

    public String getWallpaperNumForDayOfWeek(int day) {
        return mConf.getString(dayKey(day), RANDOM);
    }

    private String dayKey(int day) {
        return "wallpaper_day_" + day;
    }

    /**
     * Today's day index, Monday first.
     */
    public static int todayDayOfWeek() {
        // DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday). Monday 2 gives (2+5)%7 = 0, and Sunday 1
        // gives 6%7 = 6.
        return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    public Drawable drawableForToday() {
        return drawable(getWallpaperNumForDayOfWeek(todayDayOfWeek()), false);
    }

    public Drawable drawableThumbnail(String num) {
        return drawable(num, true);
    }

    private Drawable drawable(String num, boolean thumbnail) {
        if (RANDOM.equals(num)) {
            if (thumbnail) {
                // The chooser's random entry shows a fixed three-colour gradient instead of the
                // day's pick.
                return gradient(new int[]{ORDERED_COLORS[0][0], ORDERED_COLORS[3][0], ORDERED_COLORS[5][1]});
            }
            // The same built-in one all day, another one the next day.
            int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            List<String> builtIn = getOrderedWallpaperNums();
            // For example, day 10 of the year picks 10 % 8 = 2, which is "o3". The recursive call
            // resolves that as a built-in, so it never recurses a second time.
            return drawable(builtIn.get(dayOfYear % builtIn.size()), false);
        }
        if (num.startsWith("o") && getOrderedWallpaperNums().contains(num)) {
            // The contains check keeps parseInt and the row in range: "o3" gives row 2.
            return gradient(ORDERED_COLORS[Integer.parseInt(num.substring(1)) - 1]);
        }
        if (num.startsWith("b") && getBoringWallpaperNums().contains(num)) {
            return new ColorDrawable(BORING_COLORS[Integer.parseInt(num.substring(1)) - 1]);
        }
        // Any other num is taken as a custom picture. A missing or undecodable file gives a null
        // bitmap.
        Bitmap bitmap = BitmapFactory.decodeFile(thumbnail ? getCustomWallpaperThumbnailFileName(num) : getCustomWallpaperFileName(num));
        if (bitmap == null) {
            // Falls back to the first plain colour, the one "b1" shows.
            return new ColorDrawable(BORING_COLORS[0]);
        }
        return new BitmapDrawable(mContext.getResources(), bitmap);
    }

    private Drawable gradient(int[] colors) {
        // Gradient from top-left to bottom-right through the given colours in order.
        return new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
    }
}
