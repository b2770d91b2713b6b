package com.teldatia.util.dialog;

/**
 * Names one screen of a multi-screen dialog (usually an enum); its toString() names the back
 * stack entry.
 */
public interface DialogType {
}
