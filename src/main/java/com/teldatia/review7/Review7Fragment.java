/*
 * Abstract base for review7 wizard screens hosted by Review7WizardActivity. createFragment picks
 * the subclass for a screen type and packs the screen model, optional inter-screen data and save
 * id into arguments, which onCreate reads back before resetting the wizard and setting the title.
 * Subclasses supply the title, validation, save data and bottom-bar choice, and must call
 * setupBottomToolbar with their view to wire Next. save() posts the screen data wrapped with
 * timing and validation metrics. The fragment is its own HTTP delegate, and mIsSaving blocks
 * overlapping saves. Time on screen is banked at each pause and restarted at each resume.
 */
package com.teldatia.review7;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.teldatia.Application;
import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.review7.Review7Screen;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.KeyboardUtil;
import com.teldatia.util.OnSingleClickListener;

import java.io.File;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

// base fragment for review7 wizard screens: bottom toolbar buttons and saving of screen data
public abstract class Review7Fragment<Screen extends Review7Screen> extends Fragment implements SAHTTPDelegate<EmptyResponse> {

    /**
     * Argument keys written by createFragment and read by onCreate; both sides must use the same
     * constants.
     */
    protected static final String SCREEN_ARG = "screen";
    protected static final String INTER_SCREEN_DATA_ARG = "inter_screen_data";
    protected static final String SAVE_ID = "save_id";

    /**
     * Filled from the arguments in onCreate. It stays null when the fragment was created without
     * arguments.
     */
    protected Screen mModel;
    private String mSaveId;

    private View mBottomToolbar;
    private Button mLeftButton;
    private Button mSkipButton;
    private Button mNextButton;

    protected Parcelable mInterScreenData;
    /**
     * Run after a successful save, or at once when getSaveData returns null. It is not run when
     * the request fails.
     */
    private Runnable mOnSaveComplete;

    /**
     * Incremented each time validateFragment rejects a move to the next screen, and sent as
     * validation_fail_count.
     */
    private int mValidationFailureCount = 0;
    private long mOnScreenStartTime;
    /**
     * Seconds banked at previous pauses. The running interval since mOnScreenStartTime is added on
     * top when totals are read.
     */
    private long mSecondsOnScreen = 0;

    // true when initiated and not finished
    private boolean mIsSaving = false;

    /**
     * Returns null for any screen type without a case below, so callers must handle null. The
     * model goes in as a Parcelable and the save id is stored even when null.
     */
    public static Review7Fragment createFragment(Review7Screen model, Parcelable interScreenData, String saveId) {
        Review7Fragment fragment;

        // factory pattern for creating review fragment based on screen, then set the screen i.e. model and any inter-screen data as arguments
        switch (model.getScreenType()) {
            case THINKING_BACK:
                fragment = new ThinkBackFragment();
                break;
            case REFLECT:
                fragment = new ReflectFragment();
                break;
            case LIFE_BALANCE:
                fragment = new LifeBalanceFragment();
                break;
            case SELF_ESTEEM:
                fragment = new SelfEsteemFragment();
                break;
            case BREAK_NATURE_RELAX:
                fragment = new BreakNatureRelaxFragment();
                break;
            case DEEP_BREATHING:
                fragment = new DeepBreathingFragment();
                break;
            case SAVE_SUCCESSES:
                fragment = new SaveSuccessesFragment();
                break;
            case GOALS_REVIEW:
                fragment = new GoalsReviewFragment();
                break;
            case COPING_SKILLS_REVIEW:
                fragment = new CopingSkillsReviewFragment();
                break;
            case FILL_GAPS:
                fragment = new FillGapsFragment();
                break;
            case EVENTS_CHART:
                fragment = new EventsChartFragment();
                break;
            case INSIGHT_CHART:
                fragment = new InsightChartFragment();
                break;
            case BREAK_BETTER_PHOTO:
                fragment = new BreakBetterPhotoFragment();
                break;
            case MENTAL_EXERCISE:
                fragment = new MentalExerciseFragment();
                break;
            case PICK_GOALS:
                fragment = new PickGoalsFragment();
                break;
            case OBSTACLES:
                fragment = new ObstaclesFragment();
                break;
            case GOAL_REMINDERS:
                fragment = new GoalRemindersFragment();
                break;
            case COPING_SKILLS:
                fragment = new CopingSkillsFragment();
                break;
            case THINKING_FORWARD:
                fragment = new ThinkingForwardFragment();
                break;
            case PICK_REVIEW_DAY_AND_TIME:
                fragment = new PickReviewDayAndTimeFragment();
                break;
            case MESSAGE_TO_YOURSELF:
                fragment = new MessageToYourselfFragment();
                break;
            case REASONS_TO_RECOVER:
                fragment = new ReasonsToRecoverFragment();
                break;
            case REASONS_TO_RECOVER_REMINDER:
                fragment = new ReasonsToRecoverReminderFragment();
                break;
            case PICK_PAYOR:
                fragment = new PickPayorFragment();
                break;
            case COMPLETE:
                fragment = new CompleteFragment();
                break;
            case PROGRAM_DESCRIPTION:
                fragment = new ProgramDescriptionFragment();
                break;
            case PROGRAM_DESCRIPTION_SCREEN_2:
                fragment = new ProgramDescriptionScreen2Fragment();
                break;
            case RESEARCH_CONSENT:
                fragment = new ResearchConsentFragment();
                break;
            case RISK_ASSESSMENT:
                fragment = new RiskAssessmentFragment();
                break;
            case DEMOGRAPHICS:
                fragment = new DemographicsFragment();
                break;
            case RANDOMIZED_RESULT:
                fragment = new RandomizedResultFragment();
                break;
            case CAPTURE_EMAIL:
                fragment = new CaptureEmailFragment();
                break;
            default:
                return null;
        }

        Bundle args = new Bundle();
        args.putParcelable(SCREEN_ARG, model);
        if (interScreenData != null) {
            args.putParcelable(INTER_SCREEN_DATA_ARG, interScreenData);
        }
        args.putString(SAVE_ID, saveId);
        fragment.setArguments(args);
        return fragment;
    }


    // lifecycle

    @Override
    public void onPause() {
        super.onPause();
        // Banks the seconds of the interval that just ended. onResume then resets the start time,
        // so the same time is not counted twice.
        mSecondsOnScreen = getTotalSecondsOnScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // store current time as on screen start time
        mOnScreenStartTime = new Date().getTime();
    }

    protected void cleanup() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mModel = getArguments().getParcelable(SCREEN_ARG);
            if (getArguments().containsKey(INTER_SCREEN_DATA_ARG)) {
                mInterScreenData = getArguments().getParcelable(INTER_SCREEN_DATA_ARG);
            }
            mSaveId = getArguments().getString(SAVE_ID);
        }

        // reset the wizard's defaults for every fragment
        getWizardActivity().resetToDefaults();

        if (shouldShowBottomBar()) {
            setBottomBarVisibility(View.VISIBLE);
        } else {
            setBottomBarVisibility(View.GONE);
        }

        // getTitle is the subclass's abstract title, pushed to the wizard activity on every
        // creation.
        setTitle(getTitle());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // -- title

    public abstract String getTitle();


    // -- save data

    protected abstract ObjectNode getSaveData();

    /**
     * Returns what the wizard holds for this screen id, which save() writes before each request.
     * Returns null when there is no model or no host activity.
     */
    public ObjectNode getScreenRestoreData() {
        if (mModel != null && getWizardActivity() != null) {
            return getWizardActivity().getScreenRestoreData(mModel.id);
        } else {
            return null;
        }
    }

    /**
     * Uses the raw offset, which leaves out daylight saving, and TimeUnit.convert truncates toward
     * zero. For example, +5:30 (19,800,000 ms) gives 5, and -3:30 gives -3.
     */
    public long getTimezoneOffsetHours() {
        GregorianCalendar cal = new GregorianCalendar();
        long offset = cal.getTimeZone().getRawOffset();
        return TimeUnit.HOURS.convert(offset, TimeUnit.MILLISECONDS);
    }

    /**
     * By default this passes nothing on. Subclasses override it to hand data to later screens,
     * keyed by screen type.
     */
    public Map<Review7Screen.ScreenType, Parcelable> buildInterScreenData() {
        return null;
    }

    private long getSecondsSinceStartTime() {
        long endTime = new Date().getTime();
        // Integer division drops the fraction of each interval. For example, two visible spells of
        // 1.9 s each bank 1 + 1 = 2 seconds, not 3.
        return (endTime - mOnScreenStartTime) / 1000;
    }

// Interscreen data (passed in the fragment arguments)

    protected Parcelable getInterScreenData() {
        return mInterScreenData;
    }

    // -- seconds on screen
    private long getTotalSecondsOnScreen() {
        return mSecondsOnScreen + getSecondsSinceStartTime();
    }


    /**
     * Read by getCompleteSaveData when building the save payload.
     */
    protected int getValidationFailureCount() {
        return mValidationFailureCount;
    }

// -- keyboard

    // override if the fragment does not have lots of text input (and keyboard covers up all/some of screen)
    public boolean shouldHideBottomBarOnKeyboardShown() {
        return true;
    }

    public boolean shouldAdjustHeightOnKeyboardShown() {
        return true;
    }

    // override if the fragment should show the next button at the top right on the action bar when the keyboard is shown
    public boolean shouldShowNextButtonTopRightOnKeyboardShown() {
        return false;
    }

    // override this if you want to do something when the keyboard is toggled
    public void keyboardToggled(boolean visible) {

    }


    // -- resources

    public boolean hasAllNeededResources(Context ctx, Review7Screen model) {
        // override if the fragment requires additional resources from the server (audio files, video files, etc.)
        return true;
    }


    // -- bottom toolbar

    public abstract boolean shouldShowBottomBar();

    @LayoutRes
    protected int getBottomToolbarLayoutId() {
        // Subclasses may swap the layout, but setupBottomToolbar expects the ids bottom_toolbar,
        // left_button, skip_button and next_button inside the view it is given.
        return R.layout.toolbar_default_review7;
    }

    /**
     * Does nothing until setupBottomToolbar has found the toolbar view.
     */
    public void setBottomBarVisibility(int visibility) {
        if (mBottomToolbar == null) {
            return;
        }

        mBottomToolbar.setVisibility(visibility);
    }

    /**
     * Reports GONE while no toolbar has been found.
     */
    public int getBottomBarVisibility() {
        if (mBottomToolbar == null) {
            return View.GONE;
        }
        return mBottomToolbar.getVisibility();
    }

    protected Button getLeftButton() {
        return mLeftButton;
    }

    protected Button getSkipButton() {
        return mSkipButton;
    }

    protected Button getNextButton() {
        return mNextButton;
    }

    /**
     * Precondition: setupBottomToolbar must have run, or getNextButton returns null here.
     */
    protected void setNextButtonText(String text) {
        getNextButton().setText(text);
    }

    protected void setupBottomToolbar(Activity activity, View parent) {
        // Only Next gets a listener here; left and skip are exposed through getters for subclasses
        // to wire.
        mBottomToolbar = parent.findViewById(R.id.bottom_toolbar);

        mLeftButton = parent.findViewById(R.id.left_button);
        mSkipButton = parent.findViewById(R.id.skip_button);
        mNextButton = parent.findViewById(R.id.next_button);

        mNextButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                handleNext();
            }
        });
    }

    protected void setNextButtonTextColor(int color) {
        // Takes a color resource id, not a packed color value, and resolves it through
        // getResources().
        mNextButton.setTextColor(getResources().getColor(color));
    }

    // e.g. #RRGGBB or #AARRGGBB
    protected void setNextButtonTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        mNextButton.setTextColor(Color.parseColor(color));
    }

    protected void setBottomBarColor(int color) {
        mBottomToolbar.setBackgroundColor(getResources().getColor(color));
    }

    protected void setBottomBarBackground(Drawable background) {
        mBottomToolbar.setBackground(background);
    }

    // -- top toolbar

    protected Toolbar getTopToolBar() {
        return getWizardActivity().getTopToolbar();
    }

// -- Action bar

    protected ActionBar getActionBar() {
        return getWizardActivity().getSupportActionBar();
    }

    protected void showActionBar() {
        getWizardActivity().showActionBar();
    }

    protected void hideActionBar() {
        getWizardActivity().hideActionBar();
    }

    protected void setTitle(String title) {
        getWizardActivity().setTitle(title);
    }

    protected void setTitle(@StringRes int title) {
        setTitle(getString(title));
    }

    /**
     * Returns null while detached; save() passes this value straight into SAHTTPRequest.
     */
    protected Application getApplication() {
        if (getActivity() == null) {
            return null;
        }
        return (Application)getActivity().getApplication();
    }

    // -- Action bar colors

    protected void setActionBarColor(int color) {
        // Only this helper and informKeyboardHidden check for a missing host. The other wizard
        // helpers dereference it directly and need the fragment attached.
        if (getWizardActivity() == null) {
            return;
        }
        getWizardActivity().setActionBarColor(color);
    }

    protected void setActionBarTextColor(int color) {
        getWizardActivity().setActionBarTextColor(color);

    }

    // -- status bar colors

    protected void setStatusBarColor(int color) {
        getWizardActivity().setStatusBarColor(color);
    }


    // -- actions

    protected void informKeyboardHidden() {
        if (getActivity() == null) {
            return;
        }
        getWizardActivity().keyboardHidden();
    }

    // keyboard action listener for text inputs: next moves on, done hides the keyboard
    protected TextView.OnEditorActionListener getEditorActionListener() {
        // Returns false for any other action, so the system's default handling for it still runs.
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    // treat next like handle proceed
                    handleNext();
                    handled = true;
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // done hides the keyboard
                    KeyboardUtil.hideKeyboard(getContext(), v);
                    informKeyboardHidden();
                    handled = true;
                }
                return handled;
            }
        };
    }

    protected void handleNext() {
        getWizardActivity().handleNext();
    }

    protected void handleSkip() {
        getWizardActivity().handleSkip();
    }

    protected void handleFinish() {
        getWizardActivity().handleFinish();
    }

    protected void handleCancel() {
        getWizardActivity().handleCancel();
    }

    /**
     * Finishes the wizard activity directly instead of going through its handleCancel.
     */
    protected void abortReview() {
        getWizardActivity().finish();
    }

    // override to provide custom validation of fragment

    protected abstract boolean validateFragment();

    // validates the fragment and only allows moving on when it is valid
    public boolean onMoveToNextFragment() {
        // Order matters: a rejection only counts the failure, and cleanup runs only when the
        // screen is really being left.
        if (!validateFragment()) {
            mValidationFailureCount += 1;
            return false;
        }
        // cleanup fragment when we are moving to the next one
        cleanup();
        return true;
    }

// -- audio + video utilities (abstracted so the files are stored in the exact same location)

    protected File getAudioFile(Context context, String name) {
        // getExternalFilesDir can return null when external storage is unavailable. Audio and
        // video share this directory, so "intro" maps to intro.mp3 and intro.mp4 side by side.
        File musicDirectory = context.getExternalFilesDir(null);
        if (musicDirectory == null) {
            return null;
        }
        String filePath = musicDirectory.getAbsolutePath() + "/" + name + ".mp3";
        return new File(filePath);
    }

    protected File getVideoFile(Context context, String name) {
        File musicDirectory = context.getExternalFilesDir(null);
        if (musicDirectory == null) {
            return null;
        }
        String filePath = musicDirectory.getAbsolutePath() + "/" + name + ".mp4";
        return new File(filePath);
    }

    protected File getAudioFile(String name) {
        // Uses getActivity, so calling this while detached passes a null context.
        return getAudioFile(getActivity(), name);
    }

    protected File getVideoFile(String name) {
        return getVideoFile(getActivity(), name);
    }

    protected void showThrobber() {
        getWizardActivity().showThrobber();
    }

    protected void hideThrobber() {
        getWizardActivity().hideThrobber();
    }

    public void setOnSaveComplete(Runnable r) {
        mOnSaveComplete = r;
    }

    // kick off a save of this screen's data to the server
    protected void save() {
        // prevent duplicate concurrent saves
        if (mIsSaving) {
            return;
        }

        // getSaveData is read fresh on every call, including a retry after failure, so a retry
        // sends the screen's current state.
        ObjectNode saveData = getSaveData();
        // With nothing to save, no request is sent and no restore cache is written; the completion
        // callback runs immediately.
        if (saveData == null) {
            // nothing to save, so just run complete
            if (mOnSaveComplete != null) {
                mOnSaveComplete.run();
            }
        } else {
            // save screen as cache, also
            if (getWizardActivity() != null) {
                // The restore cache is written before the request, so it holds this attempt's data
                // even if the request later fails.
                getWizardActivity().setScreenRestoreData(mModel.id, saveData);
            }

            mIsSaving = true;

            // only show the throbber if the save is still running after 400ms
            Handler handler = new Handler();
            // The Handler posts to the calling thread's looper. If the request finishes within 400
            // ms, mIsSaving is already false and the throbber never appears.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mIsSaving && getWizardActivity() != null) {
                        getWizardActivity().showThrobber();
                    }
                }
            }, 400);

            // The endpoint comes from the screen type, the body wraps the data with metrics, and
            // this fragment receives the callbacks.
            new SAHTTPRequest<>(getSaveEndpoint(), getCompleteSaveData(saveData), this, 0, EmptyResponse.class, getApplication());
        }

    }

    @Override
    public void requestFailed(SAHTTPDelegate.FailureType failureType, String errorMessage, int responseCode, HashMap<String, Object> errorData) {
        // The flag is cleared first so that the retry's save() call is not blocked by the
        // duplicate guard.
        mIsSaving = false;
        if (getWizardActivity() == null) {
            return;
        }
        getWizardActivity().hideThrobber();
        GenericNetworkFailureDialog d = GenericNetworkFailureDialog.createDialog(getContext(), new FailureRetryHandler() {
            @Override
            public void retry() {
                save();
            }
        });
        d.show();
    }

    @Override
    public void requestSuccess(EmptyResponse response, int responseCode) {
        // The completion callback runs even when the host activity is gone; only the throbber call
        // is skipped.
        mIsSaving = false;
        if (getWizardActivity() != null) {
            getWizardActivity().hideThrobber();
        }
        if (mOnSaveComplete != null) {
            mOnSaveComplete.run();
        }
    }

    private Review7WizardActivity getWizardActivity() {
        return (Review7WizardActivity)getActivity();
    }

    protected void skipFragmentTypes(List<Review7Screen.ScreenType> types) {
        getWizardActivity().skipFragmentTypes(types);
    }

    protected String getSaveEndpoint() {
        // Builds review7/screen/<screen name>/save from the model's screen type, so it needs
        // mModel to be set.
        return "review7/screen/" + this.getModel().getScreenType().getScreenName() + "/save";
    }

    protected ObjectNode getCompleteSaveData(ObjectNode screenSaveData) {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode node = mapper.createObjectNode();
        // Every metric is computed when the request is built, so seconds_on_screen includes the
        // time up to the moment of saving.
        node.put("validation_fail_count", getValidationFailureCount());
        node.put("seconds_on_screen", getTotalSecondsOnScreen());
        node.put("timezone_offset_to_nearest_hour", getTimezoneOffsetHours());
        node.put("save_id", mSaveId);
        node.put("screen_save_data",screenSaveData);
        return node;
    }

    protected Screen getModel() {
        return mModel;
    }

    // return true to handle the hardware back press in onBackPressed
    public boolean willHandleBackPress() {
        return false;
    }

    // handle hardware button only if willHandleBackPress returns true
    public void onBackPressed() {

    }
}
