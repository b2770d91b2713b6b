/*
 * Row holder that swaps a read-only quantity label for an editable field and back, with an
 * optional shared suggestion bar. Tapping the label hides it, loads the stored quantity into the
 * field, focuses it, opens the keyboard and fills the bar with the hint texts gathered in bind.
 * Pressing Done or losing focus saves: the text is trimmed, stored, passed to the listener and
 * rewritten into the label, and the field, bar and keyboard are hidden.
 */
package com.teldatia.photosofmeals;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.jsonmapped.MealPhotoPrediction;
import com.teldatia.suggestionbar.SuggestionBar;
import com.teldatia.util.KeyboardUtil;

import java.util.ArrayList;

public class QuantityViewHolder extends RecyclerView.ViewHolder {

  /**
   * Called from saveQuantity with the trimmed text, which may be empty.
   */
  public interface onQuantityChangeListener {
    void quantityChanged(String quantity);
  }

  private TextView mFoodName;
  private TextView mQuantityText;
  private EditText mQuantityEditText;
  private Context mContext;
  private SuggestionBar mSuggestionBar;
  /**
   * Null until bind supplies a value; after any save it holds the trimmed text, possibly empty,
   * never null.
   */
  private String mQuantity;
  private ArrayList<String> mSuggestions;
  private onQuantityChangeListener mOnQuantityChangeListener;

  public QuantityViewHolder(@NonNull View itemView, Context context,
                            SuggestionBar suggestionBar) {
    super(itemView);
    mContext = context;
    mFoodName = itemView.findViewById(R.id.food_name);
    mQuantityText = itemView.findViewById(R.id.quantity_text);
    mQuantityEditText = itemView.findViewById(R.id.quantity_edit_text);
    mSuggestionBar = suggestionBar;

    mQuantityText.setOnClickListener(this::onQuantityTextClicked);
    mQuantityEditText.setOnEditorActionListener(this::onQuantityEditorAction);
    mQuantityEditText.setOnFocusChangeListener(this::onQuantityEditFocusChanged);
  }

  private void onQuantityTextClicked(View v) {
    mQuantityText.setVisibility(View.GONE);
    // Reopening shows the stored quantity, or clears text left in the recycled field when there is
    // none.
    if (mQuantity != null && !mQuantity.isEmpty()) {
      mQuantityEditText.setText(mQuantity);
    } else {
      mQuantityEditText.setText("");
    }
    mQuantityEditText.setVisibility(View.VISIBLE);
    mQuantityEditText.requestFocus();
    KeyboardUtil.showKeyboard(getContext(), mQuantityEditText);
    // The bar is shown only when one exists and at least one hint was bound; otherwise its
    // visibility is left as it was.
    if (mSuggestionBar != null && mSuggestions != null && !mSuggestions.isEmpty()) {
      mSuggestionBar.setSuggestionsFor(mSuggestions, mQuantityEditText);
      mSuggestionBar.setVisibility(View.VISIBLE);
    }
  }

  private boolean onQuantityEditorAction(TextView textView, int actionId, KeyEvent event) {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      saveQuantity();
      // Returning true consumes Done so the keyboard's default handling does not also run; other
      // actions fall through.
      return true;
    }
    return false;
  }

  private void onQuantityEditFocusChanged(View v, boolean hasFocus) {
    if (!hasFocus) {
      // Saving on focus loss keeps an edit when the user taps elsewhere instead of pressing Done.
      saveQuantity();
    }
  }

  private Context getContext() {
    return mContext;
  }

  private void saveQuantity() {
    mQuantity = mQuantityEditText.getText().toString().trim();
    if (mOnQuantityChangeListener != null) {
      mOnQuantityChangeListener.quantityChanged(mQuantity);
    }
    // Label by length: empty gives the placeholder; under 10 characters, e.g. "2 cups" (6), goes
    // through the quantity_plus_amount format; 10 or more is shown unformatted.
    if (mQuantity.isEmpty()) {
      mQuantityText.setText(getContext().getString(R.string.quantity));
    }
    else if (mQuantity.length() < 10) {
      mQuantityText.setText(getContext().getString(R.string.quantity_plus_amount, mQuantity));
    }
    else {
      mQuantityText.setText(mQuantity);
    }
    mQuantityEditText.setVisibility(View.GONE);
    mQuantityText.setVisibility(View.VISIBLE);
    if (mSuggestionBar != null) {
      mSuggestionBar.setVisibility(View.GONE);
    }
    KeyboardUtil.hideKeyboard(getContext(), mQuantityEditText);
  }

  public void bind(String foodName, String quantity, int quantityInputType,
                   ArrayList<MealPhotoPrediction.HintOption> quantityHintOptions) {
    mFoodName.setText(foodName);
    mQuantity = quantity;
    // Unlike a save, a bound value is shown as given, without the length-based formatting.
    mQuantityText.setText(quantity == null ? getContext().getString(R.string.quantity) : quantity);
    mQuantityEditText.setInputType(quantityInputType);

    // Rebuilt on every bind so a recycled holder drops the previous row's hints; null hints leave
    // it empty.
    mSuggestions = new ArrayList<>();
    if (quantityHintOptions == null) {
      return;
    }
    for (MealPhotoPrediction.HintOption uiHintOption : quantityHintOptions) {
      mSuggestions.add(uiHintOption.text);
    }
  }

  public String getQuantity() {
    return mQuantity;
  }

  public void setOnQuantityChangeListener(onQuantityChangeListener onQuantityChangeListener) {
    mOnQuantityChangeListener = onQuantityChangeListener;
  }
}
