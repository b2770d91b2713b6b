package com.teldatia.meditations;

import com.teldatia.util.dialog.DialogType;

/**
 * The steps of the meditation dialog, each with the int it travels as in a Bundle.
 */
public enum MeditationDialogType implements DialogType {
    CHOOSE_SCENE(0),
    PREVIEW_VIDEO(1),
    CHOOSE_AUDIO(2),
    PREVIEW_AUDIO_AND_VIDEO(3),
    CONFIGURE(4),
    PREVIEW_COMPLETE(5);

    private final int mInt;

    MeditationDialogType(int i) {
        mInt = i;
    }

    public int getInt() {
        return mInt;
    }

    public static MeditationDialogType fromInt(int i) {
        for (MeditationDialogType type : values()) {
            if (type.mInt == i) {
                return type;
            }
        }
        return null;
    }
}
