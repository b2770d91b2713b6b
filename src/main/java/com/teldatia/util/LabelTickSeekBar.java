package com.teldatia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.teldatia.databinding.SeekBarLabelTickBinding;

import java.util.Locale;

/**
 * A seek bar of whole steps 0..max with the current value shown in a label that follows the
 * thumb, and optional texts under its two ends.
 */
public class LabelTickSeekBar extends LinearLayout {

    public interface OnProgressChangeListener {
        void onProgressChanged(LabelTickSeekBar seekBar, int progress, boolean fromUser);
    }

    private SeekBarLabelTickBinding mBinding;
    private OnProgressChangeListener mListener;

    public LabelTickSeekBar(Context context) {
        super(context);
        init(context);
    }

    public LabelTickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mBinding = SeekBarLabelTickBinding.inflate(LayoutInflater.from(context), this);
        mBinding.firstLastLabelsSection.setVisibility(View.GONE);
        mBinding.innerSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateLabel();
                if (mListener != null) {
                    mListener.onProgressChanged(LabelTickSeekBar.this, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mBinding.innerSeekBar.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                updateLabel();
            }
        });
        updateLabel();
    }

    public void setMax(int max) {
        mBinding.innerSeekBar.setMax(max);
        updateLabel();
    }

    public int getMax() {
        return mBinding.innerSeekBar.getMax();
    }

    public void setProgress(int progress) {
        mBinding.innerSeekBar.setProgress(progress);
        updateLabel();
    }

    public int getProgress() {
        return mBinding.innerSeekBar.getProgress();
    }

    /**
     * Texts under the two ends of the bar; both null hides them.
     */
    public void setFirstLastLabels(CharSequence first, CharSequence last) {
        mBinding.firstLabel.setText(first);
        mBinding.lastLabel.setText(last);
        mBinding.firstLastLabelsSection.setVisibility(first == null && last == null ? View.GONE : View.VISIBLE);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mBinding.innerSeekBar.setEnabled(enabled);
    }

    private void updateLabel() {
        SeekBar bar = mBinding.innerSeekBar;
        mBinding.label.setText(String.format(Locale.getDefault(), "%d", bar.getProgress()));
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        if (track <= 0 || bar.getMax() <= 0) {
            return;
        }
        float thumbX = bar.getLeft() + bar.getPaddingLeft() + track * bar.getProgress() / (float) bar.getMax();
        mBinding.label.setTranslationX(thumbX - mBinding.label.getLeft() - mBinding.label.getWidth() / 2f);
    }
}
