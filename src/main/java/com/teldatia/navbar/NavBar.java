package com.teldatia.navbar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.teldatia.FlavorConfig;
import com.teldatia.FlavorConfigInterface;
import com.teldatia.R;
import com.teldatia.databinding.MoreTabBinding;
import com.teldatia.databinding.NavBarBinding;
import com.teldatia.more.MoreMenuActivity;
import com.teldatia.util.ContextUtil;

import java.util.Date;

/**
 * The bar at the bottom of the main screens: Today (home), Connect (clinician links), the large
 * log button that opens the log menus above the bar, Messages and More. The tab of the screen
 * showing it is highlighted.
 */
public class NavBar extends LinearLayout implements LogMenuSwitcher {
    private NavBarBinding mBinding;
    private MoreTabBinding mMoreTab;
    private LogMenu[] mMenus;

    public NavBar(Context context) {
        this(context, null);
    }

    public NavBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        mBinding = NavBarBinding.inflate(LayoutInflater.from(context), this);
        mMoreTab = MoreTabBinding.inflate(LayoutInflater.from(context), mBinding.navBarItems, false);
        mMoreTab.icon.setImageResource(R.drawable.main_menu_settings);
        mMoreTab.label.setText(R.string.more);
        mBinding.navBarItems.addView(mMoreTab.getRoot(), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mBinding.actionNavBarItem.setup(R.drawable.main_menu_your_logs, context.getString(R.string.today));
        mBinding.connectNavBarItem.setup(R.drawable.main_menu_clinician_links, context.getString(R.string.clinician_connect));
        mBinding.largeNavBarItem.setup(R.drawable.ic_add_black_24dp, context.getString(R.string.add));
        mBinding.messageNavBarItem.setup(R.drawable.main_menu_messages, context.getString(R.string.messages_from_clinicians));

        mBinding.actionNavBarItem.setOnClickListener(tabListener(variant(FlavorConfigInterface.VariantType.HOME)));
        mBinding.connectNavBarItem.setOnClickListener(tabListener(variant(FlavorConfigInterface.VariantType.CLINICIAN_LINKS)));
        mBinding.messageNavBarItem.setOnClickListener(tabListener(variant(FlavorConfigInterface.VariantType.CLINICIAN_MESSAGES)));
        mMoreTab.getRoot().setOnClickListener(tabListener(MoreMenuActivity.class));
        mBinding.largeNavBarItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogMenuVisible()) {
                    hideLogMenus();
                } else {
                    switchToTypeLogMenu();
                }
            }
        });

        mMenus = new LogMenu[]{mBinding.logTypeMenu, mBinding.logDayMenu, mBinding.logDateMenu, mBinding.backLogMenu};
        for (LogMenu menu : mMenus) {
            menu.setLogMenuSwitcher(this);
            menu.setVisibility(View.GONE);
            menu.setOnVisibilityChangedListener(new LogMenu.OnVisibilityChangedListener() {
                @Override
                public void logMenuVisibilityChanged(boolean isVisible) {
                    mBinding.largeNavBarItem.setSelected(isLogMenuVisible());
                }
            });
        }
        highlightCurrentTab();
    }

    private static Class<?> variant(FlavorConfigInterface.VariantType type) {
        return FlavorConfig.getInstance().getVariantClass(type);
    }

    private OnClickListener tabListener(final Class<?> target) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideLogMenus();
                Activity activity = ContextUtil.findActivity(getContext());
                if (target == null || activity == null || target.isInstance(activity)) {
                    return;
                }
                Intent intent = new Intent(activity, target);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.nothing, R.anim.nothing);
            }
        };
    }

    private void highlightCurrentTab() {
        Activity activity = ContextUtil.findActivity(getContext());
        if (activity == null) {
            return;
        }
        mBinding.actionNavBarItem.setSelected(isShowing(activity, variant(FlavorConfigInterface.VariantType.HOME)));
        mBinding.connectNavBarItem.setSelected(isShowing(activity, variant(FlavorConfigInterface.VariantType.CLINICIAN_LINKS)));
        mBinding.messageNavBarItem.setSelected(isShowing(activity, variant(FlavorConfigInterface.VariantType.CLINICIAN_MESSAGES)));
        mMoreTab.getRoot().setSelected(activity instanceof MoreMenuActivity);
    }

    private boolean isShowing(Activity activity, Class<?> target) {
        return target != null && target.isInstance(activity);
    }

    public boolean isLogMenuVisible() {
        for (LogMenu menu : mMenus) {
            if (menu.isVisible()) {
                return true;
            }
        }
        return false;
    }

    public void hideLogMenus() {
        for (LogMenu menu : mMenus) {
            menu.fastHide();
        }
    }

    private void switchTo(LogMenu target) {
        for (LogMenu menu : mMenus) {
            if (menu != target) {
                menu.fastHide();
            }
        }
        target.show();
    }

    @Override
    public void switchToDateLogMenu() {
        switchTo(mBinding.logDateMenu);
    }

    @Override
    public void switchToDayLogMenu() {
        switchTo(mBinding.logDayMenu);
    }

    @Override
    public void switchToTypeLogMenu() {
        switchTo(mBinding.logTypeMenu);
    }

    /**
     * Opens the menu for logging what is missing on a past day.
     */
    public void showBackLogMenu(Date date) {
        mBinding.backLogMenu.setDate(date);
        switchTo(mBinding.backLogMenu);
    }

    /**
     * The screen came back: close the menus and refresh the message count.
     */
    public void onResume() {
        hideLogMenus();
        highlightCurrentTab();
        mBinding.messageNavBarItem.refreshCount();
    }
}
