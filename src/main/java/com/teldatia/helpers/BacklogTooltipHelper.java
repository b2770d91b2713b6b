package com.teldatia.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.teldatia.Application;
import com.teldatia.databinding.ContentBacklogTooltipBinding;

/**
 * The tooltip that points new users to logging past meals. It shows below its anchor until the
 * user opens the back-log screen, which clears it for good.
 */
public class BacklogTooltipHelper {

    private static final String KEY_CLEARED = "backlog_tooltip_cleared";

    private final Context mContext;
    private final SharedPreferences mConf;

    public BacklogTooltipHelper(Context context) {
        mContext = context;
        mConf = Application.getConf(context);
    }

    /**
     * @return the tooltip shown (dismissed by a tap), or null once it has been cleared.
     */
    public PopupWindow showBackLogToolTipIfNeeded(View anchor) {
        if (mConf.getBoolean(KEY_CLEARED, false)) {
            return null;
        }
        ContentBacklogTooltipBinding binding = ContentBacklogTooltipBinding.inflate(LayoutInflater.from(mContext));
        final PopupWindow popup = new PopupWindow(binding.getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        popup.showAsDropDown(anchor);
        return popup;
    }

    public void clearBackLogToolTip() {
        mConf.edit().putBoolean(KEY_CLEARED, true).apply();
    }
}
