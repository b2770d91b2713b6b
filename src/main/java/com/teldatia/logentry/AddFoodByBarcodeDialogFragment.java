/*
 * Runs a three-step barcode food flow inside a parent dialog fragment: a detector screen, a choice
 * among matching foods, and an add-food screen. Each step is a child fragment picked by
 * BarcodeDialogType. Every child, whether created here or reached through switchFragment, gets a
 * bundle that merges the dialog's own arguments with the step's arguments.
 */
package com.teldatia.logentry;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.teldatia.util.dialog.DialogType;
import com.teldatia.util.dialog.RRDialogChildFragment;
import com.teldatia.util.dialog.RRParentDialogFragment;

/**
 * Full-screen dialog for adding a food by its barcode: scan (or type) the code, pick among the
 * foods found, then add the food. The dialog's own arguments (such as hiding calories) reach every
 * screen.
 */
public class AddFoodByBarcodeDialogFragment extends RRParentDialogFragment<AddFoodByBarcodeDialogFragment.BarcodeDialogType> {

    /**
     * The int codes let the parent map a step number back to a step through getDialogTypeFor.
     */
    public enum BarcodeDialogType implements DialogType {
        BARCODE_DETECTOR(0), SELECT_FOOD(1), ADD_FOOD(2);

        private final int mInt;

        BarcodeDialogType(int value) {
            mInt = value;
        }

        public int getInt() {
            return mInt;
        }

        public static BarcodeDialogType fromInt(int value) {
            for (BarcodeDialogType type : values()) {
                if (type.mInt == value) {
                    return type;
                }
            }
            // An unknown code, such as 7, falls back to the detector step.
            return BARCODE_DETECTOR;
        }
    }

    /**
     * Returns a new bundle holding the dialog arguments first and args second, so a key present in
     * both takes the step's value; either source may be null.
     */
    private Bundle withDialogArguments(@Nullable Bundle args) {
        Bundle merged = new Bundle();
        if (getArguments() != null) {
            merged.putAll(getArguments());
        }
        if (args != null) {
            merged.putAll(args);
        }
        return merged;
    }

    @Override
    protected BarcodeDialogType getDialogTypeFor(int dialogType) {
        return BarcodeDialogType.fromInt(dialogType);
    }

    @Override
    protected RRDialogChildFragment createChild(BarcodeDialogType dialogType, @Nullable Bundle args) {
        RRDialogChildFragment fragment;
        switch (dialogType) {
            case SELECT_FOOD:
                fragment = new SelectBarcodeFoodFragment();
                break;
            case ADD_FOOD:
                fragment = new AddBarcodeFoodFragment();
                break;
            // BARCODE_DETECTOR, and any value not named above, gets the detector.
            default:
                fragment = new BarcodeDetectorFragment();
                break;
        }
        fragment.setArguments(withDialogArguments(args));
        return fragment;
    }

    @Override
    public void switchFragment(BarcodeDialogType newType, @Nullable Bundle args) {
        // The merge happens before the parent switches, so the next step keeps the dialog-wide
        // options.
        super.switchFragment(newType, withDialogArguments(args));
    }
}
