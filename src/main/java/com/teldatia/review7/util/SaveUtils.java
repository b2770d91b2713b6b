/*
 * Helpers for saving and restoring form input. Images are scaled to a target width with the height
 * kept in proportion, compressed, and returned as Base64 text, which inflateImage turns back into
 * compressed bytes. The radio group helpers read the tag or text of the checked button, or check a
 * button by its text. The View overloads work from the view's drawing cache, so that cache has to
 * yield a bitmap when they are called.
 */
package com.teldatia.review7.util;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.io.ByteArrayOutputStream;

public class SaveUtils {
    public static String getCompressedImage(View view, int targetWidth, Bitmap.CompressFormat format, int quality) {
        // The height comes from the matching helper so the aspect ratio is kept; the final true
        // asks for filtered, smoother scaling.
        Bitmap scaledImage = Bitmap.createScaledBitmap(view.getDrawingCache(),
                targetWidth, getCompressedImageScaledHeight(view, targetWidth), true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        scaledImage.compress(format, quality, baos);
        byte[] b = baos.toByteArray();

        // Base64.DEFAULT adds line breaks to the text, and inflateImage decodes with the same
        // flag.
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    public static String getCompressedImage(Bitmap imageToScale, int targetWidth, Bitmap.CompressFormat format, int quality) {
        Bitmap scaledImage = Bitmap.createScaledBitmap(imageToScale,
                targetWidth, getCompressedImageScaledHeight(imageToScale, targetWidth), true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        scaledImage.compress(format, quality, baos);
        byte[] b = baos.toByteArray();

        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    public static int getCompressedImageScaledHeight(View view, int targetWidth) {
        Bitmap originalImage = view.getDrawingCache();
        // Example: a 400x300 bitmap with targetWidth 200 gives ratio 0.75 and height 150; the int
        // cast truncates, so targetWidth 199 gives 149.25, stored as 149.
        float widthRatio = (float) originalImage.getHeight() / (float) originalImage.getWidth();
        return (int) (targetWidth * widthRatio);
    }

    public static int getCompressedImageScaledHeight(Bitmap imageToScale, int targetWidth) {
        float widthRatio = (float) imageToScale.getHeight() / (float) imageToScale.getWidth();
        return (int) (targetWidth * widthRatio);
    }

    public static int getIntTagFromSelected(RadioGroup radioGroup) {
        int selectedRadioId = radioGroup.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when nothing is checked, so any negative id means no
        // selection.
        if (selectedRadioId < 0) {
            return -1;
        }
        RadioButton selectedRadio = (RadioButton) radioGroup.findViewById(selectedRadioId);
        if (selectedRadio == null) {
            return -1;
        }
        // The selected button's tag has to be an Integer; a missing tag cannot be unboxed and
        // throws, and any other type fails the cast.
        return (Integer) selectedRadio.getTag();
    }

    public static String getStringTagFromSelected(RadioGroup radioGroup) {
        int selectedRadioId = radioGroup.getCheckedRadioButtonId();
        if (selectedRadioId < 0) {
            return null;
        }
        RadioButton selectedRadio = (RadioButton) radioGroup.findViewById(selectedRadioId);
        if (selectedRadio == null) {
            return null;
        }
        return (String) selectedRadio.getTag();
    }

    public static String getTextFromSelected(RadioGroup radioGroup) {
        int selectedRadioId = radioGroup.getCheckedRadioButtonId();
        if (selectedRadioId < 0) {
            return null;
        }
        RadioButton selectedRadio = (RadioButton) radioGroup.findViewById(selectedRadioId);
        if (selectedRadio == null) {
            return null;
        }
        return selectedRadio.getText().toString();
    }

    public static byte[] inflateImage(String encodedString) {
        // Returns the compressed image bytes made by getCompressedImage, not a decoded Bitmap.
        return Base64.decode(encodedString, Base64.DEFAULT);
    }

    /**
     * Matching is exact and case-sensitive, and only the first matching child is checked; with no
     * match the group is left unchanged. Every child must be a RadioButton or the cast throws.
     */
    public static void setSelectedFromText(RadioGroup radioGroup, String selectedText) {
        for (int radioIndex = 0; radioIndex < radioGroup.getChildCount(); ++radioIndex) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(radioIndex);
            if (radioButton.getText().toString().equals(selectedText)) {
                radioGroup.check(radioButton.getId());
                break;
            }
        }
    }
}
