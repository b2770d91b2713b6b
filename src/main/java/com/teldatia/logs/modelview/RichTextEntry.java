/*
 * A list entry that shows a character sequence, possibly styled, in one tagged TextView, with an
 * optional text size and click listener applied when bound.
 */
package com.teldatia.logs.modelview;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.teldatia.R;

public class RichTextEntry implements Entry {

  protected TextView mText;
  protected CharSequence mTextStr;
  /**
   * Zero means no size was set, and the layout's own size is kept.
   */
  protected float mTextSize;
  protected View.OnClickListener mOnClickListener;

  RichTextEntry(CharSequence textStr) {
    mTextStr = textStr;
  }

  @Override public void findViews(View view) {
    // The layout must tag its TextView "text" or bind will fail on a null view.
    mText = (TextView) view.findViewWithTag("text");
  }

  @Override
  public void bind() {
    // Null text hides the view instead of showing an empty line.
    mText.setVisibility(mTextStr == null ? View.GONE : View.VISIBLE);
    if (mTextSize != 0f) {
      mText.setTextSize(mTextSize);
    }
    if (mTextStr != null) {
      mText.setText(mTextStr);
    }
    if (mOnClickListener != null) {
      mText.setOnClickListener(mOnClickListener);
    }
  }

  @Override public Type getType() {
    return Type.RICH_TEXT;
  }

  @Override public int getLayout() {
    return R.layout.rich_text_entry;
  }

  public void setOnClickListener(View.OnClickListener v) {
    mOnClickListener = v;
  }

  public void setTextSize(float textSize) {
    mTextSize = textSize;
  }

  /**
   * Returns 1.5 times one line's height in pixels. For example, textSize 20 at density 2 sets the
   * paint to 40 px; with ascent -37 and descent 10, the result is 1.5 × 47 = 70.5.
   */
  public static float maxFormattedHeight(Context context, float textSize) {
    TextPaint paint = new TextPaint();
    paint.setTextSize(textSize * context.getResources().getDisplayMetrics().density);
    Paint.FontMetrics metrics = paint.getFontMetrics();
    return 1.5f * (metrics.descent - metrics.ascent);
  }
}
