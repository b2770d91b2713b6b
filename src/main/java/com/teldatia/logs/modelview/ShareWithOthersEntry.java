/*
 * An underlined text row that, when tapped, passes the supporters given at construction to a
 * callback. findViews must run before bind, since bind uses the TextView that findViews stores.
 */
package com.teldatia.logs.modelview;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.teldatia.R;
import com.teldatia.jsonmapped.LinkedSupporter;

import java.util.ArrayList;

public class ShareWithOthersEntry implements Entry {

  /**
   * Receives the same list that was given to the constructor.
   */
  public interface OnClickListener {
    void shareWithOthers(ArrayList<LinkedSupporter> unsharedSupporters);
  }

  private OnClickListener mOnClickListener;
  private ArrayList<LinkedSupporter> mUnsharedSupporters;
  private TextView textView;

  public ShareWithOthersEntry(ArrayList<LinkedSupporter> unsharedSupporters,
      OnClickListener onClickListener) {
    mUnsharedSupporters = unsharedSupporters;
    mOnClickListener = onClickListener;
  }

  @Override public void bind() {
    // The listener reads the fields at click time and calls the callback without a null check, so
    // a listener must be supplied.
    textView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mOnClickListener.shareWithOthers(mUnsharedSupporters);
      }
    });
  }

  @Override public void findViews(View view) {
    // The whole row view is cast, so the layout's root must be a TextView.
    this.textView = (TextView) view;
    // Underline the text
    textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
  }

  @Override public Type getType() {
    return Type.SHARE_WITH_OTHERS;
  }

  @Override public int getLayout() {
    return R.layout.entry_share_with_others;
  }
}
