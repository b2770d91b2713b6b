/*
 * Single-method callback receiving the String of the item a user chose.
 */
package com.teldatia.util.adapter;

public interface OnStringItemChosenListener {

    void onStringItemChosen(String item);
}
