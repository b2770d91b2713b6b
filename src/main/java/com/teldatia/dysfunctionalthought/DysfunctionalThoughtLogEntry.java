/*
 * Drives a screen for entering a new dysfunctional thought record or editing a stored one: text
 * fields, two 0–10 radio groups, an emotion picker and eleven distortion checkboxes, grouped in
 * sections shown or hidden by question key. onCreate builds the checkboxes, fills the form from
 * the stored log when editIdentifier is set, then applies section visibility from either that log
 * or the config helper. submit validates, gathers answers from visible sections only into a JSON
 * body and posts it. On success it either syncs and returns a result or shows a post-log web page;
 * after a retry also fails, a new entry is stored locally instead.
 */
package com.teldatia.dysfunctionalthought;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.teldatia.PlayVideo;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.ActivityDysfunctionalThoughtLogEntryBinding;
import com.teldatia.db.BaseModel;
import com.teldatia.db.BaseModelIdentifier;
import com.teldatia.db.DysfunctionalThoughtLog;
import com.teldatia.helpers.DysfunctionalThoughtConfigHelper;
import com.teldatia.jsonmapped.ImageAffirmationResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.sahttp.SyncWithServer;
import com.teldatia.triggered.FeelingsSelector;
import com.teldatia.triggered.ModelFeeling;
import com.teldatia.util.ButtonBottomSheetFragment;
import com.teldatia.util.DarkWebViewHelper;
import com.teldatia.util.OnSingleClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;
import org.codehaus.jackson.type.TypeReference;

public class DysfunctionalThoughtLogEntry extends RRNoDrawActivity {
    /**
     * Bridge object exposed to the post-log page's JavaScript under the name "Android" (see
     * showPostLog), letting the page open the video player.
     */
    public class PlayRewardViewInterface {
        Context mContext;
        PlayRewardViewInterface (Context c) { mContext = c; }

        /**
         * Expects one string of the form "id|endpoint". The pipe is escaped because split takes a
         * regex. For example "abc|xyz" starts PlayVideo with videoId "abc" and videoEndpoint
         * "xyz". Input such as "abc" or "a|b|c" gives a length other than 2 and is ignored.
         */
        @JavascriptInterface
        public void playVideo(String id_and_endpoint) {
            String[] id_and_endpoint_list = id_and_endpoint.split("\\|");
            
            if (id_and_endpoint_list.length == 2) {
                Intent i = new Intent(DysfunctionalThoughtLogEntry.this, PlayVideo.class);
                i.putExtra("videoId", id_and_endpoint_list[0]);
                i.putExtra("videoEndpoint", id_and_endpoint_list[1]);
                startActivity(i);
            }
        }
    }

    /**
     * Request codes let onActivityResult tell a feelings-selector result apart from a return from
     * the question configuration screen.
     */
    private static final int REQUEST_CODE_FEELINGS = 13;
    private static final int REQUEST_CODE_CONFIG = 23;
    /**
     * Emotions chosen so far. It is sent to FeelingsSelector as JSON, replaced by that screen's
     * result, and serialized into the "feelings" field on submit.
     */
    ArrayList<ModelFeeling> mFeelingsData = new ArrayList<ModelFeeling>();
    /**
     * Holds the last info toast so that a new tap cancels it rather than queueing toasts behind
     * one another.
     */
    Toast mToast;
    /**
     * Filled by setupDistortionCheckboxes in display order. It must exist before setupForEdit,
     * which checks boxes from it.
     */
    ArrayList<CheckBox> mDistortedCheckboxes;
    private DysfunctionalThoughtConfigHelper mQuestionHelper;
    /**
     * Set at the start of every submit, even when validation then stops it. From then on, back no
     * longer asks to confirm leaving.
     */
    private boolean mHasClickedSubmit = false;
    /**
     * The stored log being edited. It is set only by setupForEdit, so it is non-null exactly when
     * mIsEdit is true.
     */
    private DysfunctionalThoughtLog mForEdit;
    private boolean mIsEdit = false;
    /**
     * False on the first upload attempt. The first failure sets it and retries once; a failure on
     * the retry then goes to submitLogFailed.
     */
    private boolean mShouldSaveLocally = false;

    /**
     * Optional extra. When present, the screen runs in edit mode, the options menu is hidden, and
     * after a successful sync the record with this identifier is deleted.
     */
    @InjectExtra(value="editIdentifier", optional=true) protected BaseModelIdentifier editIdentifier;

    private ActivityDysfunctionalThoughtLogEntryBinding binding;

    /**
     * Used when the user confirms leaving from the bottom sheet. The button index passed in plays
     * no part; the result is always RESULT_CANCELED.
     */
    private void cancelAndFinish(Integer which) {
        setResult(RESULT_CANCELED);
        finish();
        transitionPopVertical();
    }

    /**
     * Inflates one checkbox row with an info button into the distortions container. The title
     * serves as both the label and the tag. The tag becomes the value sent in "distortions", and
     * setupForEdit matches stored names against the label text.
     */
    private void addDistortionCheckbox(LayoutInflater inflater, String title, String definition) {
        View v = inflater.inflate(R.layout.checkbox_and_info_button, binding.identifyDistoritionsCheckboxContainer, false);
        CheckBox cb = (CheckBox)v.findViewById(R.id.checkbox);
        cb.setText(title);
        cb.setTag(title);
        // Any tick on a box dismisses the soft keyboard so it doesn't cover the list.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hideKeyboard();
            }
        });
        mDistortedCheckboxes.add(cb);

        ImageButton infoButton = (ImageButton)v.findViewById(R.id.infoButton);
        // Shows the definition for this row as a long toast, replacing any toast still on screen.
        infoButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                hideKeyboard();
                if (mToast != null) {
                    mToast.cancel();
                }
                mToast = Toast.makeText(DysfunctionalThoughtLogEntry.this, definition, Toast.LENGTH_LONG);
                mToast.show();
            }
        });

        binding.identifyDistoritionsCheckboxContainer.addView(v);
    }

    /**
     * Lists the nine free-text fields, whether or not their sections are visible.
     * hasSpentSignificantEffort and hideKeyboard scan these.
     */
    private ArrayList<EditText> allEditTexts() {
        ArrayList<EditText> out = new ArrayList<EditText>();

        out.add(binding.situationEdit);
        out.add(binding.automaticThoughtEdit);
        out.add(binding.alternateThoughtsEdit);
        out.add(binding.otherWaysEdit);
        out.add(binding.sayFriendEdit);
        out.add(binding.evidenceForEdit);
        out.add(binding.evidenceAgainstEdit);
        out.add(binding.mostLikelyEdit);
        out.add(binding.helpingOrHurtingEdit);
        
        return out;
    }

    /**
     * Asks the server for an image affirmation with the "supports_gifs" flag set. A failure is
     * ignored, since the result only warms the WebView cache and isn't shown here.
     */
    private void cacheImageAffirmation() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode paramsObjectNode = mapper.createObjectNode();
        paramsObjectNode.put("supports_gifs", "1");
        new SAHTTPRequest<ImageAffirmationResponse>("image_affirmation_for_feelings_only_log", paramsObjectNode, new SAHTTPDelegate<ImageAffirmationResponse>() {
            public void requestFailed(FailureType failureType, String errorFeedback, int httpResponseCode, HashMap<String, Object> parsedJsonResponse) {
            }

            public void requestSuccess(ImageAffirmationResponse parsed, int httpResponseCode) {
                // Load the image once in a throwaway web view so it is cached
                if (parsed.imageAffirmationUrl != null) {
                    WebView wv = new WebView(DysfunctionalThoughtLogEntry.this);
                    wv.loadUrl(parsed.imageAffirmationUrl);
                }
            }
        }, 1, ImageAffirmationResponse.class, app);
    }

    /**
     * Called after a successful upload in edit mode or when launched for a result. A sync that
     * fails, or one that downloads zero models, counts as a failed save, because saveSucceeded
     * needs the new log to be in the local database.
     */
    private void finalizeEditOrSave() {
        app.syncWithServer(new SyncWithServer.SyncDelegateActivity() {
            public void syncFinished(boolean didSucceed, int numberOfModelsDownloaded) {
                if (!didSucceed || numberOfModelsDownloaded == 0) {
                    saveFailed();
                    return;
                }

                saveSucceeded();
            }
        });
    }

    /**
     * Returns true as soon as any of the nine fields holds more than five characters. For example
     * "tired" (5) does not count, while "stress" (6) does. This guards the
     * leave-without-submitting prompt.
     */
    private boolean hasSpentSignificantEffort() {
        for (final EditText et : allEditTexts()) {
            if (et.getText().length() > 5) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hides the keyboard using each field's window token in turn, so it works no matter which
     * field had focus. It does nothing if the input method service is unavailable.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }

        for (final EditText et : allEditTexts()) {
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        }
    }

    private boolean isVisible(ViewGroup v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows a cancelable error dialog with an OK button. The screen stays open so the user can try
     * again.
     */
    private void saveFailed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setMessage(getString(R.string.failed_to_complete_the_edit_please));
        builder.setTitle(R.string.hmmm);
        builder.setPositiveButton(R.string.ok, null);
        safeShowDialog(builder.create());
    }

    /**
     * Stores the request body as a new local log under a fresh local id. It removes the
     * account_v2_long_lived_secret key, if present, before serializing, so neither the stored
     * attributes nor body_string carry it. body_string is the whole remaining object as a JSON
     * string, added before bulkSetAttributes copies the fields. The network listener is started
     * only if the local write succeeds.
     */
    private void saveLocally(ObjectNode paramsObjectNode) {
        int rrId = BaseModel.newLocalrrId(app.db());
        int modelType = BaseModel.ModelType.DYSFUNCTIONAL_THOUGHT_LOG.intValue();
        paramsObjectNode.remove("account_v2_long_lived_secret");

        paramsObjectNode.put("body_string", paramsObjectNode.toString());
        DysfunctionalThoughtLog dtl = new DysfunctionalThoughtLog(app.db(), app.dbCryptoKey(), rrId, modelType, new Date());
        dtl.bulkSetAttributes(paramsObjectNode);
        if (!dtl.saveToDBLocal()) {
            return;
        }
        app.listenForNetworkConnect();
    }

    /**
     * Treats the newest stored log as the one just saved and returns its rrId as the result code.
     * If none is found, it falls back to the failure dialog. In edit mode, the original record is
     * deleted only after the new one is confirmed.
     */
    private void saveSucceeded() {
        BaseModel bm = DysfunctionalThoughtLog.latestDysfunctionalThoughtLog(app.db(), app.dbCryptoKey());
        if (bm == null) {
            saveFailed();
            return;
        }

        if (editIdentifier != null) {
            BaseModel.deleteWithIdentifier(editIdentifier, app.db());
        }

        setResult(bm.rrId());
        finish();
    }

    /**
     * Opens FeelingsSelector with the current selection serialized as JSON, under a fixed title.
     * The answer comes back through onActivityResult with REQUEST_CODE_FEELINGS.
     */
    private void selectFeeling() {
        Intent intent = new Intent(this, FeelingsSelector.class);
        SAMapper<ArrayList<ModelFeeling>> sam = new SAMapper<ArrayList<ModelFeeling>>();
        intent.putExtra("model_feelings_json", sam.toJSON(mFeelingsData));
        intent.putExtra("override_title", "Emotions");
        startActivityForResult(intent, REQUEST_CODE_FEELINGS);
    }

    /**
     * In edit mode, visibility follows the question set stored with the record, so a record keeps
     * the questions it was made with. A new entry follows the current helper configuration.
     * Disabled sections are GONE, which also drops them from submit.
     */
    private void setVisibilityByKey(String key, ViewGroup v) {
        if (mIsEdit) {
            v.setVisibility(mForEdit.enabledQuestions().contains(key) ? View.VISIBLE : View.GONE);
        } else {
            v.setVisibility(mQuestionHelper.isEnabled(key) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Gives each direct child of the section container the card background drawable.
     */
    private void setupCardBackgrounds() {
        for (int i = 0; i < binding.sectionContainer.getChildCount(); ++i) {
            View v = binding.sectionContainer.getChildAt(i);
            v.setBackgroundColor(ContextCompat.getColor(this, R.color.primary_background_color));
            v.setBackgroundResource(R.drawable.log_card_bg);
        }
    }

    /**
     * Titles and definitions are paired by position, so both arrays must stay the same length and
     * order. The title strings are also the stored distortion values.
     */
    private void setupDistortionCheckboxes() {
        String[] distortionTitles = new String[] {
            "All or nothing thinking"
            ,"Overgeneralization"
            ,"Mental filter"
            ,"Discounting the positives"
            ,"Mind reading"
            ,"Fortune telling"
            ,"Personalization"
            ,"Magnification or minimization"
            ,"Emotional reasoning"
            ,"\"Should\" statements"
            ,"Labeling and mislabeling"
        };

        String[] distortionDefinitions = new String[] {

            "You look at things in absolute, black-and white categories"
            ,"You view a negative event as a never-ending pattern of defeat."
            ,"You dwell on the negatives and ignore the positives."
            ,"You insist that your accomplishments or positive qualities \"don’t count.\""
            ,"You assume that people are reacting negatively to you when there’s no definite evidence for this"
            ,"You arbitrarily predict that things will turn out badly."
            ,"You feel personally responsible for situations that are beyond your control"
            ,"You blow things up way out of proportion or you shrink their importance inappropriately."
            ,"You reason from how you feel. \"I feel like an idiot, so I really must be one.\" Or, \"I don’t feel like doing it, so I’ll put it off.\""
            ,"You criticize yourself or other people with \"shoulds\" or \"shouldn’ts.\" \"Musts,\" \"oughts,\" and \"have tos\" are similar offenders"
            ,"You identify with your shortcomings. Instead of saying, \"I made a mistake,\" you tell yourself, \"I’m a jerk,\" \"a fool,\" \"a loser.\""
        };

        mDistortedCheckboxes = new ArrayList<CheckBox>();
        LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int index = 0;
        // The loop count equals the eleven entries in each array. index and i advance together, so
        // each pass adds the pair at the same position.
        for (int i = 0; i < 11; ++i) {
            addDistortionCheckbox(inflater, distortionTitles[index], distortionDefinitions[index]);
            ++index;
        }
    }

    /**
     * Loads the record being edited and copies each answered field into the form. Unanswered
     * fields keep their empty defaults. It must run after setupDistortionCheckboxes and before
     * updateQuestionVisibility, which reads mIsEdit and mForEdit.
     */
    private void setupForEdit() {
        mIsEdit = true;

        mForEdit = (DysfunctionalThoughtLog)DysfunctionalThoughtLog.loadById(editIdentifier, app.db(), app.dbCryptoKey());

        if (mForEdit.answeredSituation()) {
            binding.situationEdit.setText(mForEdit.situation());
        }
        if (mForEdit.answeredAutomaticThought()) {
            binding.automaticThoughtEdit.setText(mForEdit.automaticThought());
        }
        // Radio children are ordered by value, so a stored belief of 7 checks child index 7. A
        // value outside the child range is left unselected rather than indexing out of bounds.
        if (mForEdit.answeredBeliefInAutomaticThought()) {
            int beliefInAutomatic0to10 = mForEdit.beliefInAutomaticThought0to10();
            if (beliefInAutomatic0to10 >= 0 && beliefInAutomatic0to10 < binding.beliefInAutomaticThoughtSegmented.getChildCount()) {
                ((RadioButton)binding.beliefInAutomaticThoughtSegmented.getChildAt(beliefInAutomatic0to10)).setChecked(true);
            }
        }
        // The label uses a singular string for exactly one feeling and a formatted count
        // otherwise, e.g. 3 fills the format with 3. With no answered feelings the label is
        // hidden.
        if (mForEdit.answeredFeelings()) {
            mFeelingsData = mForEdit.feelings();
            binding.feelingsValueLabel.setVisibility(View.VISIBLE);
            if (mFeelingsData.size() == 1) {
                binding.feelingsValueLabel.setText(R.string.one_feeling_selected);
            } else {
                String s = getString(R.string.x_feelings_selected);
                s = String.format(s, mFeelingsData.size());
                binding.feelingsValueLabel.setText(s);
            }
        } else {
            binding.feelingsValueLabel.setVisibility(View.GONE);
        }
        // Each box is checked exactly when its label text appears in the stored list, so names
        // missing from the eleven titles are ignored.
        if (mForEdit.answeredDistortions()) {
            ArrayList<String> distortions = mForEdit.distortions();
            for (CheckBox cb : mDistortedCheckboxes) {
                cb.setChecked(distortions.contains(cb.getText().toString()));
            }
        }
        if (mForEdit.answeredOtherWays()) {
            binding.otherWaysEdit.setText(mForEdit.otherWays());
        }
        if (mForEdit.answeredSayFriend()) {
            binding.sayFriendEdit.setText(mForEdit.sayFriend());
        }
        if (mForEdit.answeredEvidenceFor()) {
            binding.evidenceForEdit.setText(mForEdit.evidenceFor());
        }
        if (mForEdit.answeredEvidenceAgainst()) {
            binding.evidenceAgainstEdit.setText(mForEdit.evidenceAgainst());
        }
        if (mForEdit.answeredMostLikely()) {
            binding.mostLikelyEdit.setText(mForEdit.mostLikely());
        }
        if (mForEdit.answeredHelpingOrHurting()) {
            binding.helpingOrHurtingEdit.setText(mForEdit.helpingOrHurting());
        }
        if (mForEdit.answeredAlternateThoughts()) {
            binding.alternateThoughtsEdit.setText(mForEdit.alternateThoughts());
        }
        if (mForEdit.answeredBeliefInRationalThoughts()) {
            int beliefInRational0to10 = mForEdit.beliefInRationalThoughts0to10();
            if (beliefInRational0to10 >= 0 && beliefInRational0to10 < binding.beliefInRationalThoughtsSegmented.getChildCount()) {
                ((RadioButton)binding.beliefInRationalThoughtsSegmented.getChildAt(beliefInRational0to10)).setChecked(true);
            }
        }
    }

    /**
     * Returns the label of the checked button, or "" when none is checked. submit checks for a
     * selection first, so the empty string never reaches Integer.parseInt.
     */
    String getSelectedRadioButtonText(RadioGroup radioGroup) {
        if (radioGroup.getCheckedRadioButtonId() == -1) {
            return "";
        } else {
            RadioButton radioButton = (RadioButton)radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
            return radioButton.getText().toString();
        }
    }

    /**
     * Feelings results are applied only on RESULT_OK, so cancelling the selector keeps the
     * previous selection. A return from configuration re-applies visibility whatever its result
     * code, since the enabled questions may have changed.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        
        if (requestCode == REQUEST_CODE_FEELINGS && resultCode == RESULT_OK) {
            String json = intent.getStringExtra("model_feelings_json");
            SAMapper<ArrayList<ModelFeeling>> sam = new SAMapper<ArrayList<ModelFeeling>>();
            mFeelingsData = sam.fromJSON(json, new TypeReference<ArrayList<ModelFeeling>>() {});
            // An empty selection hides and clears the label. One emotion uses the singular string,
            // and more use the formatted count.
            if (mFeelingsData.isEmpty()) {
                binding.feelingsValueLabel.setVisibility(View.GONE);
                binding.feelingsValueLabel.setText("");
            } else {
                binding.feelingsValueLabel.setVisibility(View.VISIBLE);
                if (mFeelingsData.size() == 1) {
                    binding.feelingsValueLabel.setText(R.string.one_emotion_selected);
                } else {
                    String s = getString(R.string.x_emotions_selected);
                    s = String.format(s, mFeelingsData.size());
                    binding.feelingsValueLabel.setText(s);
                }
            }
        } else if (requestCode == REQUEST_CODE_CONFIG) {
            updateQuestionVisibility();
        }
    }

    /**
     * Asks for confirmation only when nothing has been submitted, the screen isn't editing, and
     * some field has more than five characters. Otherwise back behaves normally with the vertical
     * pop transition.
     */
    public void onBackPressed() {
        if (!mHasClickedSubmit && !mIsEdit && hasSpentSignificantEffort()) {
            ButtonBottomSheetFragment.Builder builder = new ButtonBottomSheetFragment.Builder(this);
            builder.setButtonNames(new int[] { R.string.leave_without_submitting });
            builder.setHasCancelButton(true);

            builder.setOnButtonClickedListener(which -> {
                cancelAndFinish(which);
            });
            builder.show();
        } else {
            super.onBackPressed();
            transitionPopVertical();
        }
    }

    /**
     * Wires the listeners, then builds the form in a fixed order: checkboxes, optional edit
     * prefill, card backgrounds, cache warm-up, and visibility. For new entries it also fetches
     * the server's enabled questions and re-applies visibility when they arrive.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDysfunctionalThoughtLogEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity("Dysfunctional Thought Record");

        mQuestionHelper = new DysfunctionalThoughtConfigHelper(this);

        binding.submitButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                submit();
            }
        });

        binding.feelingsButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                hideKeyboard();
                selectFeeling();
            }
        });

        binding.automaticThoughtsInfoButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                hideKeyboard();
                if (mToast != null) {
                    mToast.cancel();
                }
                mToast = Toast.makeText(DysfunctionalThoughtLogEntry.this, "Write automatic/negative thought that preceeded emotion", Toast.LENGTH_LONG);
                mToast.show();
            }
        });

        // The done button on the post-log page starts a background sync and closes the screen. The
        // log was already uploaded by submit.
        binding.postLogLayout.postLogDoneButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                app.syncWithServerBackground();
                finish();
            }
        });

        // Choosing a belief value in either radio group dismisses the keyboard.
        binding.beliefInAutomaticThoughtSegmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int id) {
                hideKeyboard();
            }
        });

        binding.beliefInRationalThoughtsSegmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int id) {
                hideKeyboard();
            }
        });

        setupDistortionCheckboxes();
        if (editIdentifier != null) {
            setupForEdit();
        }
        setupCardBackgrounds();
        cacheImageAffirmation();
        updateQuestionVisibility();

        if (!mIsEdit) {
            // Only new entries refresh the configuration. An edit keeps the stored record's
            // question set.
            mQuestionHelper.fetchEnabledQuestions(new DysfunctionalThoughtConfigHelper.OnEnabledQuestionsChanged() {
                public void onEnabledQuestionsChanged() {
                    updateQuestionVisibility();
                }
            });
        }
    }

    /**
     * Returning false hides the configuration menu in edit mode, because changing enabled
     * questions would not affect an existing record.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        if (editIdentifier != null) {
            return false;
        }
        
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.settings_menu_white, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens the question configuration screen for a result, so onActivityResult can refresh
        // section visibility when it returns.
        if (id == R.id.action_configure) {
            Intent i = new Intent(this, ConfigureDysfunctionalThoughtQuestions.class);
            startActivityForResult(i, REQUEST_CODE_CONFIG);
            transitionPushHorizontal();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the post-log page URL from the server base, device credentials and the new log id.
     * Locale.US keeps %d in ASCII digits. JavaScript is enabled and the video bridge is attached
     * before loading. The form is then hidden and the post-log container shown in its place.
     */
    private void showPostLog(int logId) {
        String url = String.format(Locale.US, 
                "%s/rr_patient_post_log_v2/post_dysfunctional_thought_log_webview?account_v2_device_uuid=%s&account_v2_long_lived_secret=%s&log_id=%d",
                app.serverBaseUrl(), app.accountV2DeviceUuid(), app.accountV2LongLivedSecret(), logId
            );
        DarkWebViewHelper.darkenIfNeeded(DysfunctionalThoughtLogEntry.this, binding.postLogLayout.postLogWebView);
        binding.postLogLayout.postLogWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        binding.postLogLayout.postLogWebView.getSettings().setJavaScriptEnabled(true);
        binding.postLogLayout.postLogWebView.addJavascriptInterface(new PlayRewardViewInterface(DysfunctionalThoughtLogEntry.this), "Android");
        binding.postLogLayout.postLogWebView.loadUrl(url);
        binding.scrollView.setVisibility(View.GONE);
        binding.postLogLayout.postLogContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Validates, builds the JSON body, and posts it. Situation is always required. Alternate
     * thoughts are required only while their section is visible. On a missing field, focus and the
     * keyboard move to that field and nothing is sent.
     */
    private void submit() {
        mHasClickedSubmit = true;

        if (binding.situationEdit.getText().toString().trim().isEmpty()) {
            binding.situationEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.situationEdit, InputMethodManager.SHOW_IMPLICIT);
            binding.scrollView.smoothScrollTo(0,0);
            return;
        } else if (binding.alternateThoughtsEdit.getText().toString().trim().isEmpty() && isVisible(binding.alternateThoughtsSection)) {
            binding.alternateThoughtsEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.alternateThoughtsEdit, InputMethodManager.SHOW_IMPLICIT);
            return;
        }

        hideKeyboard();

        ObjectMapper mapper = new ObjectMapper();

        final ObjectNode requestData = mapper.createObjectNode();
        // In edit mode, the body names the record it replaces. The server receives a new
        // submission rather than an in-place update.
        if (mIsEdit) {
            requestData.put("edit_of_dysfunctional_thought_log_id", mForEdit.rrId());
        }

        // Device-local wall-clock time as year-month-day hour:minute:second, formatted with the US
        // locale so the digits stay ASCII.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String localTime = dateFormat.format(new Date());
        requestData.put("local_time", localTime);

        if (!binding.situationEdit.getText().toString().trim().isEmpty()) {
            requestData.put("situation", binding.situationEdit.getText().toString().trim());
        }
        // Each optional answer is included only when it is non-empty after trimming and its
        // section is visible. Hidden sections are left out even if they hold text.
        if (!binding.automaticThoughtEdit.getText().toString().trim().isEmpty() && isVisible(binding.automaticThoughtSection)) {
            requestData.put("automatic_thought", binding.automaticThoughtEdit.getText().toString().trim());
        }
        if (binding.beliefInAutomaticThoughtSegmented.getCheckedRadioButtonId() != -1 && isVisible(binding.beliefInAutomaticThoughtSection)) {
            // The button label is parsed as the number, e.g. a button labelled "4" sends 4. A
            // value is sent only when a button is checked.
            requestData.put("belief_in_automatic_thought_0_to_10", Integer.parseInt(getSelectedRadioButtonText(binding.beliefInAutomaticThoughtSegmented)));
        }
        // Sent whenever the section is visible, so an empty selection goes out as an empty array.
        if (isVisible(binding.feelingsSection)) {
            // For this we actually need to send back json
            requestData.put("feelings", mapper.valueToTree(mFeelingsData));
        }
        if (!binding.alternateThoughtsEdit.getText().toString().trim().isEmpty() && isVisible(binding.alternateThoughtsSection)) {
            requestData.put("alternate_thoughts", binding.alternateThoughtsEdit.getText().toString().trim());
        }
        if (binding.beliefInRationalThoughtsSegmented.getCheckedRadioButtonId() != -1 && isVisible(binding.beliefInRationalThoughtsSection)) {
            requestData.put("belief_in_rational_thoughts_0_to_10", Integer.parseInt(getSelectedRadioButtonText(binding.beliefInRationalThoughtsSegmented)));
        }
        // Sends the tags of checked boxes in display order. A visible section with nothing ticked
        // sends an empty array.
        if (isVisible(binding.identifyDistortionsSection)) {
            ArrayNode checkedDistortions = mapper.createArrayNode();
            for (CheckBox cb : mDistortedCheckboxes) {
                if (cb.isChecked()) {
                    checkedDistortions.add((String)cb.getTag());
                }
            }
            requestData.put("distortions", checkedDistortions);
        }
        if (!binding.otherWaysEdit.getText().toString().trim().isEmpty() && isVisible(binding.otherWaysSection)) {
            requestData.put("other_ways_to_view_situation", binding.otherWaysEdit.getText().toString().trim());
        }
        if (!binding.sayFriendEdit.getText().toString().trim().isEmpty() && isVisible(binding.sayFriendSection)) {
            requestData.put("what_would_you_say_to_a_friend", binding.sayFriendEdit.getText().toString().trim());
        }
        if (!binding.evidenceForEdit.getText().toString().trim().isEmpty() && isVisible(binding.evidenceForSection)) {
            requestData.put("what_evidence_for_thought", binding.evidenceForEdit.getText().toString().trim());
        }
        if (!binding.evidenceAgainstEdit.getText().toString().trim().isEmpty() && isVisible(binding.evidenceAgainstSection)) {
            requestData.put("what_evidence_against_thought", binding.evidenceAgainstEdit.getText().toString().trim());
        }
        if (!binding.mostLikelyEdit.getText().toString().trim().isEmpty() && isVisible(binding.mostLikelySection)) {
            requestData.put("what_is_most_likely_to_happen", binding.mostLikelyEdit.getText().toString().trim());
        }
        if (!binding.helpingOrHurtingEdit.getText().toString().trim().isEmpty() && isVisible(binding.helpingOrHurtingSection)) {
            requestData.put("helping_or_hurting_recovery_goal", binding.helpingOrHurtingEdit.getText().toString().trim());
        }

        // Records which questions were shown: the stored set for an edit, or the helper's current
        // list for a new entry.
        ArrayList<String> enabledQuestions;
        if (mIsEdit) {
            enabledQuestions = mForEdit.enabledQuestions();
        } else {
            enabledQuestions = mQuestionHelper.getEnabledQuestionsList();
        }
        ArrayNode enabledQuestionsJSON = mapper.createArrayNode();
        for (String question : enabledQuestions) {
            enabledQuestionsJSON.add(question);
        }
        requestData.put("enabled_questions", enabledQuestionsJSON);

        binding.throbber.throbber.setVisibility(View.VISIBLE);

        // The throbber is shown for the request and hidden in both callbacks. A failure first sets
        // mShouldSaveLocally and calls submit again, which rebuilds and resends the body. Only a
        // failure on that retry reaches submitLogFailed.
        new SAHTTPRequest<AddDysfunctionalThoughtLogResponse>("add_dysfunctional_thought_log", requestData, new SAHTTPDelegate<AddDysfunctionalThoughtLogResponse>() {
            public void requestFailed(FailureType failureType, String errorFeedback, int httpResponseCode, HashMap<String, Object> parsedJsonResponse) {
                binding.throbber.throbber.setVisibility(View.GONE);
                if (mShouldSaveLocally) {
                    submitLogFailed(requestData);
                } else {
                    mShouldSaveLocally = true;
                    submit();
                }
            }

            public void requestSuccess(AddDysfunctionalThoughtLogResponse parsed, int httpResponseCode) {
                binding.throbber.throbber.setVisibility(View.GONE);
                // Records that a form has been submitted, in the app preferences, on every
                // successful upload.
                app.conf().edit().putBoolean("has_lodged_a_form", true).apply();
                // Editing, or being started for a result, means a caller wants the saved record
                // id, so the screen syncs and finishes. A plain launch shows the post-log page
                // instead.
                if (mIsEdit || getCallingActivity() != null) { 
                    finalizeEditOrSave();
                } else {
                    showPostLog(parsed.logId);
                }
            }
        }, 1, AddDysfunctionalThoughtLogResponse.class, app);
    }

    /**
     * An edit can't fall back to local storage and just reports failure. A new entry is saved
     * locally; the form and submit button are hidden, a toast explains the upload will happen
     * later, and the screen closes without a transition.
     */
    private void submitLogFailed(ObjectNode requestData) {
        if (mIsEdit) {
            saveFailed();
            return;
        }

        saveLocally(requestData);
        binding.submitButton.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.GONE);

        Toast.makeText(this, R.string.offline_log_upload_later, Toast.LENGTH_LONG).show();
        finish();
        transitionNone();
    }

    /**
     * Maps each server question key to its section. Situation has no entry here, so that section
     * is never hidden by configuration. These keys match the JSON field names used in submit.
     */
    private void updateQuestionVisibility() {
        setVisibilityByKey("automatic_thought", binding.automaticThoughtSection);
        setVisibilityByKey("belief_in_automatic_thought_0_to_10", binding.beliefInAutomaticThoughtSection);
        setVisibilityByKey("feelings", binding.feelingsSection);
        setVisibilityByKey("distortions", binding.identifyDistortionsSection);
        setVisibilityByKey("other_ways_to_view_situation", binding.otherWaysSection);
        setVisibilityByKey("what_would_you_say_to_a_friend", binding.sayFriendSection);
        setVisibilityByKey("what_evidence_for_thought", binding.evidenceForSection);
        setVisibilityByKey("what_evidence_against_thought", binding.evidenceAgainstSection);
        setVisibilityByKey("what_is_most_likely_to_happen", binding.mostLikelySection);
        setVisibilityByKey("helping_or_hurting_recovery_goal", binding.helpingOrHurtingSection);
        setVisibilityByKey("alternate_thoughts", binding.alternateThoughtsSection);
        setVisibilityByKey("belief_in_rational_thoughts_0_to_10", binding.beliefInRationalThoughtsSection);
    }
}
