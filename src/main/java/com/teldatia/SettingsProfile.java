/*
 * Shows the patient profile cached in app preferences and saves it whenever a text field loses
 * focus or the gender choice changes. save() writes the preference cache first, then hands a form
 * to SubmitTask, which posts it off the main thread and maps the reply text to a result code that
 * onPostExecute routes to saveSuccess or saveFailed. Avatar and marketing-consent screens report
 * back through onActivityResult by request code. resync clears local log data and starts a server
 * sync, and syncFinished counts stored meals on success or retries on failure using
 * syncRetryCount.
 */
package com.teldatia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.teldatia.accountv2.GDPRDataRequest;
import com.teldatia.databinding.SettingsProfileBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.Meal;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.GDPRHasMarketingConsent;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.Http;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.sahttp.SyncWithServer;
import com.teldatia.util.BasicNameValuePair;
import com.teldatia.util.OnSingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.codehaus.jackson.node.ObjectNode;

public class SettingsProfile extends RRNoDrawActivity implements SyncWithServer.SyncDelegateActivity {
	private static final int AVATAR_REQUEST_CODE = 1444;
	private static final int MARKETING_CONSENT_REQUEST_CODE = 1324;
				
	private SettingsProfileBinding binding;
	/**
	 * Shared by the name, age and location fields; save runs only when focus leaves a field (b is
	 * false), so each edit is uploaded once the user moves on.
	 */
	private View.OnFocusChangeListener saveListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange( View view, boolean b ) {
			if( b == false )
				save();
		}
	};
	/**
	 * Failed sync attempts since the last resync; reset there and checked in syncFinished.
	 */
	private int syncRetryCount = 0;
	
	private void retrySave() {
		save();
	}
	
	/**
	 * Returns the checked button's tag cast to String, or "" when nothing is checked (id -1); the
	 * cached tag is what onCreate later hands to setRadioButtonChecked.
	 */
	private String getCheckedTag(RadioGroup radioGroup) {
		int radioButtonID = radioGroup.getCheckedRadioButtonId();
		if( radioButtonID == -1 )
			return "";
		View radioButton_ = findViewById( radioButtonID );
		if( radioButton_ == null )
			throw new IllegalStateException( "Find view from getCheckedTag is null" );		
		return (String) radioButton_.getTag();
	}
	
	/**
	 * The request carries no body; only a successful reply reveals the consent row, which onCreate
	 * hides, so a failed request leaves the row hidden.
	 */
	private void getMarketingConsentStatus() {
		SAHTTPRequest<GDPRHasMarketingConsent> consentRequest = new SAHTTPRequest<GDPRHasMarketingConsent>(
				"get_gdpr_has_marketing_consent",
				null,
				new SAHTTPDelegate<GDPRHasMarketingConsent>() {
					@Override
					public void requestSuccess( GDPRHasMarketingConsent responseJSON, int statusCode ) {
						binding.marketingConsentContainer.setVisibility( View.VISIBLE );
						if( responseJSON.hasMarketingConsent )
							binding.marketingConsentValue.setText( R.string.consented );
						else
							binding.marketingConsentValue.setText( R.string.no_consent );						
					}

					@Override
					public void requestFailed( FailureType failureType, String errorMessage, int statusCode, HashMap<String, Object> context ) {
					}
				},
				1,
				GDPRHasMarketingConsent.class,
				this.app
				);
	}
	
	/**
	 * Reads every field again on each call, so a retry from saveFailed sends the current values
	 * rather than those of the failed attempt.
	 */
	private void save() {
		InputMethodManager imm = (InputMethodManager)getSystemService( Context.INPUT_METHOD_SERVICE );
		imm.hideSoftInputFromWindow( binding.name.getWindowToken(), 0 );
		imm.hideSoftInputFromWindow( binding.age.getWindowToken(), 0 );
		
		String name = binding.name.getText().toString().trim();
		String location = binding.location.getText().toString().trim();
		String age = binding.age.getText().toString().trim();
		// The server gets a code: "F", "M" or "NB" for the three known buttons, and "-" when none
		// of them is checked.
		String genderMaleFemale = "-";
		if( binding.genderMaleFemale.getCheckedRadioButtonId() == R.id.genderMaleFemale_Female )
			genderMaleFemale = "F";
		if( binding.genderMaleFemale.getCheckedRadioButtonId() == R.id.genderMaleFemale_Male )
			genderMaleFemale = "M";
		if( binding.genderMaleFemale.getCheckedRadioButtonId() == R.id.genderMaleFemale_NonBinary )
			genderMaleFemale = "NB";
		
		// Update local cache
		SharedPreferences.Editor editor = this.app.conf().edit();
		editor.putString( "patient_name", name );
		editor.putString( "patient_location", location );
		editor.putString( "patient_age", age );
		// The cache stores the button's tag, not the code sent to the server, because onCreate
		// restores the selection by tag.
		editor.putString( "patient_gender_tag", getCheckedTag( binding.genderMaleFemale ) );
		editor.apply();
		
		// Upload to API
		int avatarId = this.app.conf().getInt( "patient_avatar_id", -1 );
		// A stored id of 1 is sent as -1, the same as no stored avatar; updateAvatarImage also
		// shows avatar 1 when nothing is stored.
		if( avatarId == 1 )
			avatarId = -1;
		
		ArrayList<BasicNameValuePair> values = new ArrayList<BasicNameValuePair>();
		// The device credentials go with every post.
		values.add( new BasicNameValuePair( "account_v2_device_uuid", this.app.accountV2DeviceUuid() ) );
		values.add( new BasicNameValuePair( "account_v2_long_lived_secret", this.app.accountV2LongLivedSecret() ) );
		values.add( new BasicNameValuePair( "name", name ) );
		values.add( new BasicNameValuePair( "age", age ) );
		values.add( new BasicNameValuePair( "location", location ) );
		values.add( new BasicNameValuePair( "gender", genderMaleFemale ) );
		values.add( new BasicNameValuePair( "avatar_id", Integer.toString( avatarId ) ) );
		values.add( new BasicNameValuePair( "version_2", Integer.toString( 1 ) ) );
		// Order matters: doInBackground reads params[0] as the URL and params[1] as the value
		// list, and returns 0 unless exactly two are passed.
		new SubmitTask().execute(
			this.app.serverBaseUrl() + "/" + "save_profile_settings",
			values
			);		
	}
		
	/**
	 * Hides the progress indicator and offers a retry dialog whose action runs save again.
	 */
	private void saveFailed() {
		binding.throbber.throbber.setVisibility( View.GONE );
		GenericNetworkFailureDialog.createDialog( 
				this,
				() -> retrySave()
				).show();
	}
	
	/**
	 * emailSent is true only for result code 2; a plain success just hides the progress indicator.
	 */
	private void saveSuccess( boolean emailSent ) {
		binding.throbber.throbber.setVisibility( View.GONE );
		if( emailSent ) {
			AlertDialog.Builder builder = new AlertDialog.Builder( this );
			builder.setCancelable(true);
			builder.setMessage( this.getString(R.string.you_have_been_sent_a_confirmation) );
			builder.setTitle( this.getString(R.string.email_sent) );
			builder.setPositiveButton( R.string.ok, null );
			safeShowDialog( builder.create() );		
		}
	}
	
	/**
	 * Result codes: 1 for the reply "success", 2 for "success|web_login_email_sent", and 0 for a
	 * null reply, any other text or a wrong argument count.
	 */
	private class SubmitTask extends AsyncTask<Object, Void, Integer> {
		@Override
		protected Integer doInBackground( Object... params ) {
			if( params.length != 2 )
				return 0;
			
			String url = (String) params[ 0 ];
			@SuppressWarnings("unchecked")
			ArrayList<BasicNameValuePair> values = (ArrayList<BasicNameValuePair>) params[ 1 ];
			
			String responseString = Http.getInstance().postFormBody( url, values );
			// The raw reply is kept in the response field; it is assigned on the background
			// thread.
			response = responseString;
			if( responseString == null )
				return 0;
			if( "success".equals( responseString ) ) 
				return 1;
			if( responseString.equals( "success|web_login_email_sent" ) )
				return 2;
			return 0;
		}

		@Override
		protected void onPostExecute( Integer result ) {
			// Codes 1 and 2 both count as success.
			if( result > 0 )
				saveSuccess( result == 2 );
			else
				saveFailed();
		}
	}
	
	protected String response = "";
	
	/**
	 * Returns false for an empty tag, for a tag no child has, or when the tagged view is not a
	 * RadioButton (the ClassCastException is caught).
	 */
	private boolean setRadioButtonChecked( RadioGroup radioGroup, String tag ) {
		if( tag.length() <= 0 )
			return false;
		try {
			RadioButton radioButton = (RadioButton) radioGroup.findViewWithTag( tag );
			if( radioButton != null ) {
				radioButton.setChecked( true );
				return true;
			}
		} catch( ClassCastException e ) {
		}
		return false;
	}
	
	/**
	 * Builds a drawable name from the stored id, e.g. id 3 gives "drawable/avatar_no_bg_3";
	 * getIdentifier returns 0 when no such drawable exists.
	 */
	private void updateAvatarImage() {
		int avatarId = this.app.conf().getInt( "patient_avatar_id", 1 );
		avatarId = getResources().getIdentifier(
			"drawable/avatar_no_bg_" + Integer.toString( avatarId ), 
			null, 
			this.getPackageName()
			);
		binding.avatar.setImageResource( avatarId );		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent); 

		switch (requestCode) { 
		case AVATAR_REQUEST_CODE:
			// A null intent means the avatar screen returned nothing, so the stored avatar is
			// kept.
			if( imageReturnedIntent == null )
				break;
			SharedPreferences.Editor editor = app.conf().edit();
			int avatarId = imageReturnedIntent.getIntExtra( "avatar_id" , 0 );
			editor.putInt( "patient_avatar_id", avatarId );
			editor.apply();
			
			ObjectNode node = SAMapper.objectMapperInstance().createObjectNode();
			node.put( "avatar_id", avatarId );
			// The result is sent to devNullDelegate, so the reply is not checked.
			new SAHTTPRequest<EmptyResponse>(
					"set_avatar_id",
					node,
					app.devNullDelegate,
					1,
					EmptyResponse.class,
					app
					);

			updateAvatarImage();
			
			break;
		case MARKETING_CONSENT_REQUEST_CODE:
			// Any other result code leaves the label as it was.
			if( resultCode == GDPRMarketingConsent.RESULT_CODE_CONSENTED ) {
				binding.marketingConsentValue.setText( R.string.consented );
			} else if( resultCode == GDPRMarketingConsent.RESULT_CODE_NOT_CONSENTED ) {
				binding.marketingConsentValue.setText( R.string.no_consent );
			}
			break;
		} 
	} 
	
	@Override
    public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		this.binding = SettingsProfileBinding.inflate( this.getLayoutInflater() );
		setContentView( this.binding.getRoot() );
		this.setupActivity( getString( R.string.title_profile ) );
		
		// Fields and the gender button are filled before the listeners below are attached, so
		// restoring saved values does not trigger save.
		this.updateAvatarImage();
		this.binding.name.setText( this.app.conf().getString( "patient_name", "" ) );
		this.binding.age.setText( this.app.conf().getString( "patient_age", "" ) );
		this.binding.location.setText( this.app.conf().getString( "patient_location", "" ) );
		String genderStoredTag = this.app.conf().getString( "patient_gender_tag", "" );
		if( genderStoredTag.length() > 0 )
			setRadioButtonChecked( this.binding.genderMaleFemale, genderStoredTag ); 
		
		this.binding.name.setOnFocusChangeListener( this.saveListener );
		this.binding.age.setOnFocusChangeListener( this.saveListener );
		this.binding.location.setOnFocusChangeListener( this.saveListener );
		this.binding.genderMaleFemale.setOnCheckedChangeListener( new RadioGroup.OnCheckedChangeListener() {			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int arg1) {
				save();
			}
		});
		
		this.binding.avatar.setOnClickListener( new OnSingleClickListener() {
			@Override
			public void onSingleClick( View v ) {
				Intent intent = new Intent( SettingsProfile.this, SettingsAvatar.class );
				startActivityForResult( intent, AVATAR_REQUEST_CODE );
				transitionPushHorizontal();
			}
		});
		
		this.binding.resyncButton.setOnClickListener( new OnSingleClickListener() {
			@Override
			public void onSingleClick( View v ) {
				resync();
			}
		});

		// The data request button and the consent status lookup apply only when Europe hosting is
		// used; the consent row starts hidden until the status request succeeds.
		binding.requestAllDataButton.setVisibility(
				(this.app.useEuropeHosting()) ?
				(View.VISIBLE) :
				(View.GONE)
				);
		binding.marketingConsentContainer.setVisibility( View.GONE );
		
		binding.requestAllDataButton.setOnClickListener( new OnSingleClickListener() {
			@Override
			public void onSingleClick( View v ) {
				Intent intent = new Intent( SettingsProfile.this, GDPRDataRequest.class );
				SettingsProfile.this.startActivity( intent );
				SettingsProfile.this.transitionPushVertical();
			}
		});

		binding.marketingConsentButton.setOnClickListener( new OnSingleClickListener() {
			@Override
			public void onSingleClick( View v ) {
				Intent intent = new Intent( SettingsProfile.this, GDPRMarketingConsent.class );
				SettingsProfile.this.startActivityForResult( intent, MARKETING_CONSENT_REQUEST_CODE );
				SettingsProfile.this.transitionPushVertical();
			}
		});
		
		if( this.app.useEuropeHosting() )
			getMarketingConsentStatus();
	}
	
	/**
	 * Deletes all local log data before syncing; the progress indicator stays up until
	 * syncFinished.
	 */
	protected void resync() {
		binding.throbber.throbber.setVisibility( View.VISIBLE );
		
		BaseModel.deleteAllLogData( this.app.db() );
		this.syncRetryCount = 0;
		this.app.syncWithServer( this );
	}

	@Override
	public void syncFinished( boolean success, int salientFormId ) {
		binding.throbber.throbber.setVisibility( View.GONE );
		if( success ) {
			int count = Meal.totalCount( app.db() );	        
			SharedPreferences.Editor editor = app.conf().edit();
			editor.putInt( "lodged_form_count", count );
			if( count > 0 )
				editor.putString( "has_lodged_a_form", "yes" );
			editor.apply();
		} else {
			this.syncRetryCount++;
			if( this.syncRetryCount < 3 )
				this.app.syncWithServer( this );
		}
	}
}
