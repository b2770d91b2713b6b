/*
 * Sets up listeners once in onCreate and refreshes the changing parts in every onResume. On
 * resume, the photo buttons follow the photos setting, the wallpaper is rebuilt for today, the day
 * and meal widgets are reset, clinician notifications are fetched and the sign-in and resync check
 * runs. A meal tap goes through mealChecked, which opens either the logged meal or a new full meal
 * form.
 */
package com.teldatia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.teldatia.databinding.HomeBinding;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.helpers.BaseModelHelper;
import com.teldatia.home.ExpandableDayStars;
import com.teldatia.home.ExpandableMealCheckBoxes;
import com.teldatia.home.QuickToggleEnabledReminders;
import com.teldatia.home.Wallpaper;
import com.teldatia.photosofmeals.PhotosOfMealsChooseMeal;
import com.teldatia.util.OnSingleClickListener;

import java.util.Date;

/**
 * The home screen of a signed-in user: the clinician notifications at the top, the day's wallpaper,
 * this week's days (a day opens the menu to log what is missing on it), today's meals (a logged meal
 * opens, another one starts its log), the meal photo buttons and the nav bar.
 */
public class Home extends RRActivityWithRatingCard {
    private HomeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity(getString(R.string.today), binding.smileyCardLayout);
        registerThrobber(binding.throbber.throbber);

        binding.expandableDayStars.setOnItemClickListener(new ExpandableDayStars.OnItemClickListener() {
            @Override
            public void onItemClicked(Date date) {
                // A null date is ignored, so only a real day opens the back-log menu.
                if (date != null) {
                    binding.navBar.showBackLogMenu(date);
                }
            }
        });
        binding.expandMealCheckBoxes.setOnMealCheckedListener(new ExpandableMealCheckBoxes.OnMealCheckedListener() {
            @Override
            public void onMealChecked(int mealIndex, BaseModelIdentifier identifier) {
                mealChecked(mealIndex, identifier);
            }
        });
        // One listener serves both the top and bottom photo buttons, so the two always act alike.
        OnSingleClickListener photo = new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(Home.this, PhotosOfMealsChooseMeal.class));
                transitionPushVertical();
            }
        };
        binding.photoOfMealButton.setOnClickListener(photo);
        binding.photoOfMealBottomButton.setOnClickListener(photo);
        binding.checkInSettingsButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                startActivity(new Intent(Home.this, QuickToggleEnabledReminders.class));
                transitionPushVertical();
            }
        });
    }

    private void mealChecked(int mealIndex, BaseModelIdentifier identifier) {
        Intent intent;
        // A logged meal opens its own view. Otherwise LogEntry starts a full meal log, not
        // feelings-only, with the tapped meal chosen through "mealIndex".
        if (identifier != null) {
            intent = BaseModelHelper.getViewIntent(this, identifier);
        } else {
            intent = new Intent(this, LogEntry.class);
            intent.putExtra("fullForm", true);
            intent.putExtra("FeelingsOnly", false);
            intent.putExtra("mealIndex", mealIndex);
        }
        startActivity(intent);
        transitionPushVertical();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is read on every resume, so a change made in settings shows as soon as the user
        // comes back to Home.
        boolean photosOff = app.isPhotosOfFoodDisabled();
        binding.photoOfMealButton.setVisibility(photosOff ? View.GONE : View.VISIBLE);
        binding.photoOfMealBottomButton.setVisibility(photosOff ? View.GONE : View.VISIBLE);
        binding.wallpaperImage.setImageDrawable(new Wallpaper(this).drawableForToday());
        // Both widgets are reset each time Home comes back, so logs made on other screens appear
        // without restarting the activity.
        binding.expandableDayStars.reset();
        binding.expandMealCheckBoxes.reset();
        app.fetchClinicianNotifications();
        checkForceSigninAndResync();
    }

    @Override
    protected boolean showClinicianNotifications() {
        return true;
    }

    /**
     * Home is the bottom of the app: back leaves the app without closing it.
     */
    @Override
    public void onBackPressed() {
        // The first back press only closes an open log menu; a later press sends the task to the
        // back.
        if (binding.navBar.isLogMenuVisible()) {
            binding.navBar.hideLogMenus();
        } else {
            // moveTaskToBack(true) hides the whole task without finishing this activity, so Home
            // is still there when the app is reopened.
            moveTaskToBack(true);
        }
    }
}
