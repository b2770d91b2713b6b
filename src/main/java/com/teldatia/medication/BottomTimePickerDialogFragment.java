/*
 * Shows a bottom-sheet time picker and reports the user's choice through an EventListener.
 * onCreate reads the starting time and the button flags from the fragment arguments, and
 * onViewCreated applies them to the inflated binding, so arguments must be set before the fragment
 * is created. Done passes the picker's hour and minute to the listener, delete calls onDelete, and
 * every button dismisses the sheet. The listener has to be set with setListener before the user
 * taps delete or done, because those clicks call it without a check.
 */
package com.teldatia.medication;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.teldatia.databinding.DialogFragmentBottomTimePickerBinding;

import java.util.Calendar;

public class BottomTimePickerDialogFragment extends BottomSheetDialogFragment {
    /**
     * Argument keys read in onCreate. A missing key falls back to deletion allowed, no cancel
     * button, and the device's current hour and minute.
     */
    public static final String CAN_DELETE_ARG = "can_delete_arg";
    public static final String HAS_CANCEL_ARG = "has_cancel_arg";
    public static final String HOUR_ARG = "hour_arg";
    public static final String MIN_ARG = "min_arg";
    private DialogFragmentBottomTimePickerBinding binding;
    /**
     * Boxed values filled in onCreate and unboxed when they are pushed into the picker in
     * onViewCreated.
     */
    private Integer mHour;
    private EventListener mListener;
    private Integer mMin;
    private boolean mCanDelete = true;
    private boolean mHasCancel = false;

    public interface EventListener {
        void onDelete();

        void onDone(int hour, int min);
    }

    protected EventListener getListener() {
        return mListener;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            mCanDelete = getArguments().getBoolean(CAN_DELETE_ARG, true);
            mHasCancel = getArguments().getBoolean(HAS_CANCEL_ARG, false);
            Calendar now = Calendar.getInstance();
            // The fallback comes from the default-time-zone Calendar, so the hour is in the
            // 24-hour range 0 to 23.
            this.mHour = getArguments().getInt(HOUR_ARG, now.get(Calendar.HOUR_OF_DAY));
            this.mMin = getArguments().getInt(MIN_ARG, now.get(Calendar.MINUTE));
            return;
        }
        // With no arguments at all, the picker starts at the current time. For example, at 14:05
        // this gives hour 14 and minute 5.
        Calendar now = Calendar.getInstance();
        this.mHour = Integer.valueOf(now.get(Calendar.HOUR_OF_DAY));
        this.mMin = Integer.valueOf(now.get(Calendar.MINUTE));
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.binding = DialogFragmentBottomTimePickerBinding.inflate(inflater, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // When there is no cancel button, the delete button is hidden only if deletion was
        // disallowed. Otherwise both buttons keep their layout visibility.
        if (!mCanDelete) {
            binding.deleteButton.setVisibility(View.GONE);
        }
        // HAS_CANCEL_ARG wins over CAN_DELETE_ARG: cancel replaces delete even when deletion is
        // allowed.
        if (this.mHasCancel) {
            binding.deleteButton.setVisibility(View.GONE);
            binding.cancelButton.setVisibility(View.VISIBLE);
        }
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomTimePickerDialogFragment.this.getListener().onDelete();
                BottomTimePickerDialogFragment.this.dismiss();
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomTimePickerDialogFragment.this.dismiss();
            }
        });
        binding.doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getHour and getMinute exist only from API 23 (M). Older devices use
                // getCurrentHour and getCurrentMinute, which return Integer and are unboxed here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    BottomTimePickerDialogFragment.this.getListener().onDone(BottomTimePickerDialogFragment.this.binding.timePicker.getHour(), BottomTimePickerDialogFragment.this.binding.timePicker.getMinute());
                } else {
                    BottomTimePickerDialogFragment.this.getListener().onDone(BottomTimePickerDialogFragment.this.binding.timePicker.getCurrentHour().intValue(), BottomTimePickerDialogFragment.this.binding.timePicker.getCurrentMinute().intValue());
                }
                BottomTimePickerDialogFragment.this.dismiss();
            }
        });
        // The same API split applies when setting the time. The starting time is applied after the
        // listeners are wired.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.timePicker.setHour(mHour);
            binding.timePicker.setMinute(mMin);
        } else {
            binding.timePicker.setCurrentHour(mHour);
            binding.timePicker.setCurrentMinute(mMin);
        }
    }


    /**
     * The listener is kept only as a field, so it has to be set again on any new fragment
     * instance.
     */
    public void setListener(EventListener eventListener) {
        this.mListener = eventListener;
    }
}
