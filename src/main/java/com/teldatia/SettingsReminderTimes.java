/*
 * Lists meal reminder times stored in app preferences; each button opens ReminderSettings with its
 * preference key under request code 11, and a result of 1 or 2 makes every label re-read from
 * preferences. On API 26 and later a blocked "meal_reminder" notification channel turns the
 * settings text into a red warning, with a button that opens that channel's system settings.
 * onResume checks the channel again, so the warning updates after returning from system settings.
 */
package com.teldatia;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.teldatia.databinding.SettingsReminderTimesBinding;
import com.teldatia.helpers.MealNames;
import com.teldatia.util.OnSingleClickListener;

import java.util.Locale;

public class SettingsReminderTimes extends RRNoDrawActivityWithHomeAction {
	private SettingsReminderTimesBinding binding;

	/**
	 * True only on API 26 or later when the channel's importance is IMPORTANCE_NONE; older
	 * versions always give false.
	 */
	private boolean isReminderChannelSilent() {
		NotificationManager notificationManager = (NotificationManager) this.getSystemService( Context.NOTIFICATION_SERVICE );
		if( Build.VERSION.SDK_INT >= 26 ) {
			NotificationChannel channel = notificationManager.getNotificationChannel( "meal_reminder" );
			if( channel.getImportance() == NotificationManager.IMPORTANCE_NONE )
				return true;
		}
		return false;
	}
	
	private void modifyReminder( String storageKey ) {
		Intent intent = new Intent( SettingsReminderTimes.this, ReminderSettings.class );
		intent.putExtra( "alarmKey", storageKey );
		startActivityForResult( intent, 11 );
	}
	
	/**
	 * The reminder is off when the key plus "Toggle" is false (default true). Times are stored as
	 * "H:M"; the default "00:00" shows midnight, and text that does not split into two parts
	 * leaves the label unchanged.
	 */
	private void setReminderButtonText( Button button, String alarmKey ) {
		if( !this.app.conf().getBoolean( alarmKey + "Toggle", true ) ) {
			button.setText( R.string.off );
		} else {
			String[] parts = this.app.conf().getString( alarmKey, "00:00" ).split( ":" );
			if( parts.length != 2 )
				return;
			
			int hour = Integer.parseInt( parts[ 0 ] );
			int minute = Integer.parseInt( parts[ 1 ] );
			
			if( hour == 0 && minute == 0 ) {
				button.setText( R.string.midnight );
			} else if( hour == 12 && minute == 0 ) {
				button.setText( R.string.noon );
			} else if( Locale.getDefault().getLanguage().equals( "da" ) || Locale.getDefault().getLanguage().equals( "de" ) ) {
				button.setText( String.format( Locale.ENGLISH, "%02d:%02d", hour, minute ) );
			} else {
				// Otherwise 12-hour form: 12:30 gives "12:30PM", 0:05 gives "12:05AM", 15:07 gives
				// "3:07PM" (15 % 12 = 3), 9:45 gives "9:45AM".
				if( hour == 12 ) {
					button.setText( "12" + ":" + ( (minute<10)?("0"):("") ) + minute + (("PM")) );
				} else if( hour == 0 ) {
					button.setText( "12" + ":" + ( (minute<10)?("0"):("") ) + minute + (("AM")) );					
				} else {
					button.setText( (hour%12) + ":" + ( (minute<10)?("0"):("") ) + minute + (( (hour<12)?("AM"):("PM") )) );
				}
			}
		}
	}
	
	/**
	 * The keys must match those passed to modifyReminder in onCreate, since both read the same
	 * preferences.
	 */
	private void setReminderButtonTexts() {
		setReminderButtonText( this.binding.reminderMorningButton, "MorningTime" );
		setReminderButtonText( this.binding.reminderMidMorningButton, "MidMorningTime" );
		setReminderButtonText( this.binding.reminderLunchButton, "LunchTime" );
		setReminderButtonText( this.binding.reminderAfternoonTeaButton, "AfternoonTeaTime" );
		setReminderButtonText( this.binding.reminderDinnerButton, "DinnerTime" );
		setReminderButtonText( this.binding.reminderSupperButton, "SupperTime" );
		setReminderButtonText( this.binding.mealPlanReminderButton, "MealPlanReminderTime" );
	}
	
	private void updateReminderSettingsText() {
		if( Build.VERSION.SDK_INT >= 26 ) {
			if( this.isReminderChannelSilent() ) {
				this.binding.reminderSettingsText.setText( R.string.meal_reminder_channel_warning );
				// Opaque red in ARGB form.
				this.binding.reminderSettingsText.setTextColor( 0xFFFF0000 );
				return;
			}
		}
		this.binding.reminderSettingsText.setText( R.string.settings_for_reminders );
		this.binding.reminderSettingsText.setTextColor( this.getResources().getColor( R.color.all_black ) );
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent); 

		switch (requestCode) { 
		case 11:
			// Any other result code leaves the labels as they were.
			if( resultCode == 1 || resultCode == 2 )
				setReminderButtonTexts();
			break;
		} 
	} 	

	@Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        this.binding = SettingsReminderTimesBinding.inflate( this.getLayoutInflater() );
        this.setContentView( this.binding.getRoot() );
        this.setupActivity( this.getString( R.string.title_reminder_times ) );
        
        // Notification channels exist only from API 26, so the channel controls are hidden on
        // older versions.
        if( Build.VERSION.SDK_INT < 26 )
        	this.binding.manageRemindersGroup.setVisibility( View.GONE );
        else {
        	this.updateReminderSettingsText();
            this.binding.manageReminderChannelButton.setOnClickListener( new OnSingleClickListener() {
                @Override
                public void onSingleClick( View v ) {
                	// Opens the system notification settings for the "meal_reminder" channel of
                	// this package.
                	Intent intent = new Intent( "android.settings.CHANNEL_NOTIFICATION_SETTINGS" );
                	intent.putExtra( "android.provider.extra.CHANNEL_ID", "meal_reminder" );
                	intent.putExtra( "android.provider.extra.APP_PACKAGE", getPackageName() );
                	startActivity( intent );
                }
            });        	
        }
        
        MealNames mealNames = new MealNames( this );
        this.binding.meal0ReminderLabel.setText( mealNames.mealName0() );
        this.binding.meal1ReminderLabel.setText( mealNames.mealName1() );
        this.binding.meal2ReminderLabel.setText( mealNames.mealName2() );
        this.binding.meal3ReminderLabel.setText( mealNames.mealName3() );
        this.binding.meal4ReminderLabel.setText( mealNames.mealName4() );
        this.binding.meal5ReminderLabel.setText( mealNames.mealName5() );
    	
		this.binding.reminderMorningButton.setOnClickListener( new OnSingleClickListener() {
			@Override
			public void onSingleClick( View v ) {
				modifyReminder( "MorningTime" );
			}
		});
		this.binding.reminderMidMorningButton.setOnClickListener( new OnSingleClickListener() {
			@Override
			public void onSingleClick( View v ) {
				modifyReminder( "MidMorningTime" );
			}
		});
		this.binding.reminderLunchButton.setOnClickListener( new OnSingleClickListener() {
			@Override
			public void onSingleClick( View v ) {
				modifyReminder( "LunchTime" );
			}
		});
		this.binding.reminderAfternoonTeaButton.setOnClickListener( new OnSingleClickListener() {
			@Override
			public void onSingleClick( View v ) {
				modifyReminder( "AfternoonTeaTime" );
			}
		});
		this.binding.reminderDinnerButton.setOnClickListener( new OnSingleClickListener() {
			@Override
			public void onSingleClick( View v ) {
				modifyReminder( "DinnerTime" );
			}
		});
		this.binding.reminderSupperButton.setOnClickListener( new OnSingleClickListener() {
			@Override
			public void onSingleClick( View v ) {
				modifyReminder( "SupperTime" );
			}
		});
		this.binding.mealPlanReminderButton.setOnClickListener( new OnSingleClickListener() {
			@Override
			public void onSingleClick( View v ) {
				modifyReminder( "MealPlanReminderTime" );
			}
		});
		
		// Labels are set after the listeners are attached, from the current preference values.
		this.setReminderButtonTexts();
    }
	
	@Override
	protected void onResume() {
		super.onResume();
        // Runs again each time the screen returns, for instance after the user changes the channel
        // in system settings.
        this.updateReminderSettingsText();
	}
}
