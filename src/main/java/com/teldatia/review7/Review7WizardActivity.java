/*
 * Runs a multi-screen review wizard in which each screen of a server-supplied model is shown in
 * turn as a fragment in one container. The model comes either from a JSON intent extra or from a
 * network request. A response that arrives while the activity is stopped is parked and replayed
 * from onStart. Forward motion goes through the fragment's save callback, which merges any data
 * the fragment hands on to later screens and then advances the index. Screens that are skipped,
 * that have no fragment, or that lack their resources are passed over in the current direction.
 * Screen-specific bottom toolbars, soft-keyboard reactions and action bar colours are also managed
 * here and exposed to fragments through public helpers.
 */
package com.teldatia.review7;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.teldatia.Application;
import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.SoftKeyboardHandledLinearLayout;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.review7.EdeqScreen;
import com.teldatia.jsonmapped.review7.Review7Model;
import com.teldatia.jsonmapped.review7.Review7Screen;
import com.teldatia.jsonmapped.review7.Review7Screen.ScreenType;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;
import com.teldatia.util.FileDownloadAsyncTask;
import com.teldatia.util.LogWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class Review7WizardActivity extends AppCompatActivity {

    /**
     * Int extra that holds the review number shown in the title; it defaults to 1 when absent.
     */
    public static final String REVIEW_NUMBER_EXTRA = "review_number_extra";
    /**
     * Result code set when the last screen is passed or a fragment calls handleFinish.
     */
    public static final int REVIEW_DONE = 2223;
    /**
     * Request code for the Edeq activity; onActivityResult advances the wizard on this code when
     * no fragment is in the container.
     */
    public static final int EDEQ_RESULT = 9421;
    private Toolbar mTopToolbar;
    private ProgressBar mProgressBar;
    private View mFragmentContainer;

    /**
     * Model whose screens list drives navigation; it must be set before showNextFragment runs,
     * since every navigation step reads it.
     */
    private Review7Model mModel;
    /**
     * Response held back while the activity was stopped; onStart clears it and replays it through
     * the handler.
     */
    private Review7Model mPendingModel;
    /**
     * Model JSON passed in by the caller; when present, no request is made.
     */
    private String mPrefetchedModelJSON;
    /**
     * Per-endpoint JSON that fragments store and read back through the get/set helpers; a second
     * put for the same endpoint replaces the first.
     */
    private HashMap<String, ObjectNode> mScreenRestoreData = new HashMap<>();

    /**
     * When true, onCreateOptionsMenu inflates the top-right Next item.
     */
    private boolean mShowNextTopRight;
    private RelativeLayout mRootLayout;

    private int mReviewNumber = 1;

    /**
     * Starts at -1 so the first showNextFragment lands on screen 0.
     */
    private int mCurrentFragmentIndex = -1;

    /**
     * Direction of the last move, which decides whether a skipped screen continues forward or
     * backward.
     */
    private boolean mMovingBack;

    /**
     * Data handed from earlier screens to later ones, keyed by the receiving screen type; later
     * puts for the same type overwrite earlier ones.
     */
    private Map<ScreenType, Parcelable> mInterScreenData = new HashMap<>();

    /**
     * Screen types to pass over; this class only adds to it through skipFragmentTypes.
     */
    private List<ScreenType> mScreensToSkip = new ArrayList<>();

    /**
     * True until onStart, so a model response that arrives before the activity is started, or
     * after it stops, is held until onStart.
     */
    private boolean mIsStopped = true;

    /**
     * Pixel dimensions of one downloadable video variant, compared against the display area.
     */
    private static class VideoSize {
        public int width;
        public int height;

        public VideoSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    private SoftKeyboardHandledLinearLayout mMainViewport;

    /**
     * Screen names sent to the server as supported_screens so the returned model only needs to
     * contain these types.
     */
    private static final String[] mSupportedScreens = new String[] {
            "life_balance",
            "self_esteem",
            "thinking_back",
            "break_nature_relax",
            "reflect",
            "save_successes",
            "goals_review",
            "coping_skills_review",
            "fill_gaps",
            "events_chart",
            "insight_chart",
            "break_better_photo",
            "mental_exercise",
            "deep_breathing",
            "pick_goals",
            "obstacles",
            "goal_reminders",
            "coping_skills",
            "thinking_forward",
            "pick_review_day_and_time",
            "message_to_yourself",
            "complete",
            "reasons_to_recover",
            "pick_payor",
            "program_description",
            "edeq",
            "risk_assessment",
            "program_description_screen_2",
            "research_consent",
            "reasons_to_recover_reminder",
    };

    private static final String ENDPOINT = "review7/model";

    /**
     * Remembers whether the bottom bar was visible when the keyboard hid it, so keyboardHidden
     * only restores a bar that was showing.
     */
    private boolean mWasBottomToolbarVisiblePriorToKeyboardShow;

    /**
     * Shared across instances and filled lazily by getAvailableSizes, largest first.
     */
    private static ArrayList<VideoSize> sAvailableVideoSizes = null;

    /**
     * Receives the model request: a failure shows a retry dialog and a success shows the first
     * screen, unless the activity is stopped.
     */
    private SAHTTPDelegate<Review7Model> review7ModelHandler = new SAHTTPDelegate<Review7Model>() {
        @Override
        public void requestFailed(SAHTTPDelegate.FailureType failureType, String s, int i, HashMap<String, Object> stringObjectHashMap) {

            // Retry reissues the same request with this same handler, so a later success also goes
            // through the stopped check.
            GenericNetworkFailureDialog.createDialog(Review7WizardActivity.this, new FailureRetryHandler() {
                @Override
                public void retry() {
                    fetchReview7Model();
                }
            }).show();
        }

        @Override
        public void requestSuccess(Review7Model review7Model, int i) {

            // Deferring the response avoids fragment and view changes while stopped. The model is
            // kept and shown from onStart in that case.
            if (mIsStopped) {
                mPendingModel = review7Model;
                return;
            }

            // Swaps the progress bar for the fragment container before the first screen is added.
            mProgressBar.setVisibility(View.GONE);
            mFragmentContainer.setVisibility(View.VISIBLE);

            mModel = review7Model;
            showNextFragment();

            // Downloads start only after the first screen is requested, so they do not hold up the
            // wizard.
            preLoadVideosAssets(review7Model.preLoadVideoAssetIds);
            preLoadAudioAssets(review7Model.preLoadAudioAssetIds);

        }
    };

    private static final String TAG = Review7WizardActivity.class.getSimpleName();

    /**
     * Downloads one URL into the given file; the result is only passed on to the base class.
     */
    private class AVDownloadAsyncTask extends FileDownloadAsyncTask {

        public AVDownloadAsyncTask(String downloadUrlStr, File fileToSaveTo) {
            super(downloadUrlStr, fileToSaveTo);
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
        }

    }

    /**
     * Starts one download task per audio id whose target file is missing. Ids are skipped when
     * there is no external files directory.
     */
    private void preLoadAudioAssets(ArrayList<String> assetIds) {
        for (String uuid : assetIds) {
            File audioFile = getAudioFile(uuid);
            // no external storage available, or already downloaded
            if (audioFile == null || audioFile.exists()) {
                continue;
            }
            // download it
            String urlStr = "https://media-cdn.example/meditations/audio/" + uuid + ".mp3";
            AVDownloadAsyncTask task = new AVDownloadAsyncTask(urlStr, audioFile);
            task.execute();
        }
    }

    /**
     * Returns <external files dir>/<uuid>.mp3, or null when external storage is unavailable; the
     * preload step and callers share this path so a downloaded file is found again.
     */
    public File getAudioFile(String uuid) {
        File externalFilesDir = getExternalFilesDir(null);
        if (externalFilesDir == null) {
            return null;
        }

        String filePath = externalFilesDir.getAbsolutePath() + "/" + uuid + ".mp3";
        return new File(filePath);
    }

    /**
     * Chooses one size suffix for all videos from the display area, then starts a download for
     * each missing file.
     */
    private void preLoadVideosAssets(ArrayList<String> assetIds) {

        VideoSize bestAvailableSize = getBestAvailableSize();
        // pick the file suffix matching the closest video size
        String fileSizeSuffix;
        // A null size, which an empty size list would give, falls back to the largest variant.
        if (bestAvailableSize == null || bestAvailableSize.height == 1334) {
            fileSizeSuffix = "-750x1334.mp4";
        } else if (bestAvailableSize.height == 1136) {
            fileSizeSuffix = "-640x1136.mp4";
        } else {
            fileSizeSuffix = "-640x960.mp4";
        }

        for (String uuid : assetIds) {

            File videoFile = getVideoFile(uuid);

            // no external storage available, or already downloaded
            if (videoFile == null || videoFile.exists()) {
                continue;
            }

            // download it
            String urlStr = "https://media-cdn.example/meditations/videos/" + uuid + fileSizeSuffix;

            // "_tree_" assets come in a single size only
            if (uuid.contains("_tree_")) {
                urlStr = "https://media-cdn.example/meditations/videos/" + uuid + ".mp4";
            }

            AVDownloadAsyncTask task = new AVDownloadAsyncTask(urlStr, videoFile);
            task.execute();
        }
    }

    /**
     * Returns <external files dir>/<uuid>.mp4, or null without external storage. The local name
     * has no size suffix, so whichever variant was downloaded is reused.
     */
    public File getVideoFile(String uuid) {
        File externalFilesDir = getExternalFilesDir(null);
        if (externalFilesDir == null) {
            return null;
        }

        String filePath = externalFilesDir.getAbsolutePath() + "/" + uuid + ".mp4";
        return new File(filePath);
    }

    /**
     * Fills the static list once, ordered largest first.
     */
    private ArrayList<VideoSize> getAvailableSizes() {
        if (sAvailableVideoSizes == null) {
            sAvailableVideoSizes = new ArrayList<>(3);
            sAvailableVideoSizes.add(new VideoSize(750, 1334));
            sAvailableVideoSizes.add(new VideoSize(640, 1136));
            sAvailableVideoSizes.add(new VideoSize(640, 960));
        }

        return sAvailableVideoSizes;
    }

    /**
     * Picks the variant whose pixel area is closest to the display's. For example, 720x1280
     * (921600) is 78900 from 750x1334 but 194560 from 640x1136, so 750x1334 wins. Any display
     * larger than 750x1334 also maps to 750x1334.
     */
    private VideoSize getBestAvailableSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        ArrayList<VideoSize> availableSizes = getAvailableSizes();

        int bestScore = Integer.MAX_VALUE;
        VideoSize bestVideoSize = null;
        for (VideoSize size : availableSizes) {
            // Comparing areas makes the result independent of orientation, since swapping width
            // and height keeps the product.
            int diff = Math.abs(size.width*size.height - screenWidth*screenHeight);
            // Strict less-than keeps the earlier, larger variant when two differences tie.
            if (diff < bestScore) {
                bestScore = diff;
                bestVideoSize = size;
            }
        }

        return bestVideoSize;
    }

    /**
     * Builds a body of other_defect_fixed set to true and the supported screen names, and sends it
     * to the model endpoint. The reply is delivered to review7ModelHandler.
     */
    private void fetchReview7Model() {

        ObjectMapper mapper = new ObjectMapper();
        ObjectNode json = mapper.createObjectNode();

        json.put("other_defect_fixed", true);
        ArrayNode supportedScreensNode = mapper.createArrayNode();
        for (String screenTypeVal : mSupportedScreens) {
            supportedScreensNode.add(screenTypeVal);
        }

        json.put("supported_screens", supportedScreensNode);

        // The request object is not kept; its outcome arrives only through the handler.
        new SAHTTPRequest<Review7Model>(ENDPOINT, json, review7ModelHandler, 0, Review7Model.class, getRRApplication());
    }

    private Application getRRApplication() {
        return (Application) getApplication();
    }

    /**
     * Builds the callback a fragment runs after a successful save: it merges the fragment's
     * hand-on data, then advances.
     */
    private Runnable getOnSaveComplete(final Review7Fragment fragment) {
        return new Runnable() {
            @Override
            public void run() {

                // A null map means the fragment passes nothing on; existing entries stay.
                Map<ScreenType, Parcelable> interScreenData = fragment.buildInterScreenData();
                if (interScreenData != null) {
                    mInterScreenData.putAll(interScreenData);
                }

                showNextFragment();
            }
        };
    }

    /**
     * Advances one screen and clears the backward flag. Passing the last index finishes with
     * REVIEW_DONE; for example, with 5 screens the move from index 4 to 5 ends the activity.
     */
    private void showNextFragment() {

        mCurrentFragmentIndex++;
        mMovingBack = false;

        if (mCurrentFragmentIndex >= mModel.screens.size()) {
            setResult(REVIEW_DONE);
            finish();
            return;
        }

        // hide "Next" button if currently showing
        mShowNextTopRight = false;
        // Rebuilds the menu so onCreateOptionsMenu, now seeing false, drops the top-right Next
        // item.
        invalidateOptionsMenu();
        switchFragmentByIndex();
    }

    /**
     * Decrements before checking, so stepping back from screen 0 leaves the index at -1 and
     * returns false for the caller to exit.
     */
    private boolean showPreviousFragment() {

        mCurrentFragmentIndex--;

        if (mCurrentFragmentIndex < 0) {
            return false;
        }

        mMovingBack = true;
        switchFragmentByIndex();

        return true;
    }

    /**
     * Shows the screen at mCurrentFragmentIndex, or moves on when it is skipped, has no fragment,
     * or lacks resources.
     */
    private void switchFragmentByIndex() {
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        // Keyboard-visibility changes are ignored during the swap and re-enabled 1000 ms after the
        // fragment is committed.
        mMainViewport.setIgnoreChanges(true);

        Review7Screen screen = mModel.screens.get(mCurrentFragmentIndex);

        // Skipping continues in the current direction, so several skipped screens in a row are
        // passed in one call chain.
        if (mScreensToSkip.contains(screen.getScreenType())) {
            LogWrapper.i(TAG, "Skipping screen for " + screen.getScreenType().getScreenName());
            skipCurrentScreen();
            return;
        }

        // The fragment receives whatever earlier screens stored under its own type, which may be
        // null, plus the model's save id.
        Review7Fragment fragment = Review7Fragment.createFragment(screen, mInterScreenData.get(screen.getScreenType()), mModel.saveId);
        // Only an EdeqScreen gets handling here; any other null result returns with nothing new
        // shown.
        if (fragment == null) {
            if (screen instanceof EdeqScreen) {
                // remove current fragment, start Edeq activity for result
                Review7Fragment currentFragment = getCurrentFragment();
                if (currentFragment != null) {
                    // Removing the old fragment makes getCurrentFragment return null, so
                    // onActivityResult advances itself instead of forwarding the Edeq result.
                    getSupportFragmentManager().beginTransaction().remove(currentFragment).commitAllowingStateLoss();
                }
                // The review number comes from the model here, not from the intent extra.
                startActivityForResult(new EdeqIntent(this, (EdeqScreen) screen, mModel.reviewNumber), EDEQ_RESULT);
            }
            return;
        }

        // A window with FLAG_FULLSCREEN does not resize for the soft keyboard, so screens that
        // need a height adjustment run non-fullscreen.
        if (fragment.shouldAdjustHeightOnKeyboardShown()) {
            // show status bar
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            // hide status bar
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // A screen whose resources are missing is skipped in the current direction rather than
        // shown broken.
        if (!fragment.hasAllNeededResources(this, screen)) {

            LogWrapper.i(TAG, "Skipping " + fragment.getClass().getSimpleName() + " because expansion files are not delivered.");

            skipCurrentScreen();
            return;
        }

        // Each screen inflates its own bottom bar, so the previous one is removed first.
        removeBottomToolbar();

        fragment.setupBottomToolbar(this, addBottomToolbar(fragment.getBottomToolbarLayoutId()));

        // The save callback must be set before the fragment can advance; handleNext only calls
        // save.
        fragment.setOnSaveComplete(getOnSaveComplete(fragment));

        // The commit is allowed after state has been saved, at the cost of losing it if the
        // activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mMainViewport.setIgnoreChanges(false);
            }
        }, 1000);
    }

    /**
     * Continues in the current direction. Going back past screen 0 finishes the activity; for
     * example, a skipped screen at index 0 reached by Back ends it.
     */
    private void skipCurrentScreen() {
        if (!mMovingBack) {
            showNextFragment();
        } else if (!showPreviousFragment()) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The model request, when needed, is sent before views exist; this works because
        // mIsStopped holds the reply until onStart.
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            mPrefetchedModelJSON = getIntent().getStringExtra("prefetchedModelJSON");
        }

        if (mPrefetchedModelJSON == null) {
            // fetch the model if it wasn't passed in
            getRRApplication().conf().edit().putBoolean("review7_enrolled", true).apply();
            fetchReview7Model();
        }

        setContentView(R.layout.activity_review7_wizard);

        if (getIntent() != null) {
            mReviewNumber = getIntent().getIntExtra(REVIEW_NUMBER_EXTRA, 1);
        }

        mRootLayout = (RelativeLayout) findViewById(R.id.rootView);

        mTopToolbar = (Toolbar) findViewById(R.id.top_toolbar);
        setSupportActionBar(mTopToolbar);

        // The title is formatted from a string resource using the review number.
        setTitle(getString(R.string.review7_title_review_num, mReviewNumber));

        mProgressBar = (ProgressBar) findViewById(R.id.progress_bar);

        mFragmentContainer = findViewById(R.id.fragment_container);

        mMainViewport = (SoftKeyboardHandledLinearLayout) findViewById(R.id.mainViewport);
        if (mMainViewport != null) {
            // disregard changes for now; the listener is set up later
            mMainViewport.setIgnoreChanges(true);
        }

        // The keyboard listener is attached 1000 ms after creation; until then changes are
        // ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setupMainViewportSoftKeyboardListener();
            }
        }, 1000);

        // A passed-in model is parsed synchronously and shown at once, so no stopped check
        // applies.
        if (mPrefetchedModelJSON != null) {
            SAMapper<Review7Model> mapper = new SAMapper<>();
            mModel = mapper.fromJSON(mPrefetchedModelJSON, Review7Model.class);
            mProgressBar.setVisibility(View.GONE);
            mFragmentContainer.setVisibility(View.VISIBLE);
            showNextFragment();

            preLoadVideosAssets(mModel.preLoadVideoAssetIds);
            preLoadAudioAssets(mModel.preLoadAudioAssetIds);

        }
    }

    /**
     * Attaches show/hide handling that consults the current fragment. A null fragment makes show
     * do nothing, while hide still clears the viewport's shown state.
     */
    private void setupMainViewportSoftKeyboardListener() {
        mMainViewport.setOnSoftKeyboardVisibilityChangeListener(new SoftKeyboardHandledLinearLayout.SoftKeyboardVisibilityChangeListener() {
            @Override
            public void onSoftKeyboardShow() {
                Review7Fragment fragment = getCurrentFragment();
                if (fragment != null) {
                    if (fragment.shouldShowNextButtonTopRightOnKeyboardShown()) {
                        // The top-right Next item replaces the bottom bar's Next only when that
                        // bar is actually visible.
                        if (getCurrentFragment().getBottomBarVisibility() == View.VISIBLE) {
                            mShowNextTopRight = true;
                            invalidateOptionsMenu();
                        }
                    }

                    if (fragment.shouldHideBottomBarOnKeyboardShown()) {
                        // hide bottom bar
                        mWasBottomToolbarVisiblePriorToKeyboardShow = getCurrentFragment().getBottomBarVisibility() == View.VISIBLE;
                        getCurrentFragment().setBottomBarVisibility(View.GONE);
                    }
                    fragment.keyboardToggled(true);
                }
            }

            @Override
            public void onSoftKeyboardHide() {
                keyboardHidden();
            }
        });
        mMainViewport.setIgnoreChanges(false);
    }

    /**
     * Returning false leaves no options menu, which is how the Next item is hidden.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        if (mShowNextTopRight) {
            getMenuInflater().inflate(R.menu.next_menu, menu);
            return true;
        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores non-fullscreen flags that switchFragmentByIndex may have changed.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_next) {
            handleNext();
        }
        // Every item is reported as handled, including ones other than Next.
        return true;
    }

    public void hideThrobber() {
        mProgressBar.setVisibility(View.GONE);
    }

    public void showThrobber() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Lets the current fragment handle Back, otherwise goes to the previous fragment.
     */
    @Override
    public void onBackPressed() {
        // A fragment that claims Back handles it fully; otherwise the wizard steps back, and only
        // at the first screen does the activity close.
        if (getCurrentFragment() != null && getCurrentFragment().willHandleBackPress()) {
            getCurrentFragment().onBackPressed();
        } else {
            if (!showPreviousFragment()) {
                super.onBackPressed();
            }
        }
    }

    /**
     * Advances without saving and without collecting hand-on data.
     */
    public void handleSkip() {
        showNextFragment();
    }

    /**
     * The fragment may veto the move; otherwise save runs, and its completion callback performs
     * the advance.
     */
    public void handleNext() {
        Review7Fragment currentFragment = getCurrentFragment();
        if (currentFragment == null) {
            return;
        }

        if (!currentFragment.onMoveToNextFragment()) {
            return;
        }

        currentFragment.save();
    }

    public void handleFinish() {
        // Ends with REVIEW_DONE even if screens remain.
        setResult(REVIEW_DONE);
        finish();
    }

    public void handleCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Returns null when the container is empty or holds another fragment type, for example after
     * the Edeq handoff removed it.
     */
    private Review7Fragment getCurrentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof Review7Fragment) {
            return (Review7Fragment) fragment;
        }
        return null;
    }

    public Toolbar getTopToolbar() {
        return mTopToolbar;
    }

    /**
     * Adds the bottom toolbar to the layout, and returns the View of the toolbar.
     */
    public View addBottomToolbar(@LayoutRes int layoutResource) {

        // Inflated with the root only for layout params, then added at a fixed bar height aligned
        // to the bottom.
        View bottomToolbar = LayoutInflater.from(this).inflate(layoutResource, mRootLayout, false);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.review7_bar_height));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mRootLayout.addView(bottomToolbar, layoutParams);

        return bottomToolbar;
    }

    /**
     * Removes the bottom toolbar if it is on the layout.
     */
    public void removeBottomToolbar() {
        // Found by id, so a toolbar layout whose root lacks bottom_toolbar will never be removed.
        View bottomToolbar = findViewById(R.id.bottom_toolbar);

        if (bottomToolbar != null) {
            mRootLayout.removeView(bottomToolbar);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A present fragment receives every result; only an empty container advances, and only on
        // EDEQ_RESULT.
        if (getCurrentFragment() != null) {
            getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        } else {
            // if edeq completed, do what you'd do on movement to next fragment
            if (requestCode == EDEQ_RESULT) {
                showNextFragment();
            }
        }
    }

    /**
     * Resolves colorPrimaryDark from the theme and returns its raw data value.
     */
    private int getPrimaryDarkColor() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
        return typedValue.data;
    }

    /**
     * Changes the action bar color to the given resource color.
     */
    public void setActionBarColor(@ColorRes int colorRes) {
        if (getSupportActionBar() != null) {
            // Resolved through getResources, ignoring the activity theme.
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(colorRes)));
        }
    }

    /**
     * Returns the default color of the action bar.
     */
    @ColorInt
    public int getPrimaryColor() {
        // Resolves colorPrimary from the activity theme, the value setActionBarColorToDefault
        // applies.
        TypedValue tv = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.colorPrimary, tv, true);
        return tv.data;
    }

    private void setActionBarColorToDefault() {
        if (getSupportActionBar() == null) {
            return;
        }
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getPrimaryColor()));
    }

    /**
     * Hides the action bar.
     */
    public void hideActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    /**
     * Shows the action bar.
     */
    public void showActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    /**
     * Sets the title of the activity.
     */
    public void setTitle(String title) {
        if (getSupportActionBar() == null) {
            return;
        }
        getSupportActionBar().setTitle(title);
    }

    /**
     * Changes the color of the status bar to the given resource color.
     */
    public void setStatusBarColor(@ColorRes int colorRes) {
        // Status bar colour can only be set from API 21; earlier versions keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(colorRes));
        }
    }

    private void setStatusBarColorToDefault() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Resets to black rather than to a theme value.
            getWindow().setStatusBarColor(Color.BLACK);
        }
    }

    /**
     * Changes the color of the action bar's text to the given resource color.
     */
    public void setActionBarTextColor(@ColorRes int colorRes) {
        // Applies to the toolbar directly, so it works even when no support action bar is set.
        mTopToolbar.setTitleTextColor(getResources().getColor(colorRes));
    }

    private void setActionBarTextColorToDefault() {
        mTopToolbar.setTitleTextColor(getResources().getColor(R.color.primary_background_color));
    }

    /**
     * Resets the action bar to the default theme values.
     */
    public void resetToDefaults() {
        // Without an action bar, nothing is reset, including the status bar and title colour.
        if (getSupportActionBar() == null) {
            return;
        }
        showActionBar();
        setActionBarColorToDefault();
        setActionBarTextColorToDefault();
        setStatusBarColorToDefault();
    }

    public ObjectNode getScreenRestoreData(String endpoint) {
        return mScreenRestoreData.get(endpoint);
    }

    public void setScreenRestoreData(String endpoint, ObjectNode restoreData) {
        mScreenRestoreData.put(endpoint, restoreData);
    }

    /**
     * Clears keyboard-driven changes: hides the top-right Next and restores the bottom bar after
     * 200 ms if it had been visible. It is public so fragments can call it when they hide the
     * keyboard themselves.
     */
    public void keyboardHidden() {
        if (mMainViewport != null) {
            // Keeps the viewport's own keyboard state in step when hiding is triggered from
            // outside the listener.
            mMainViewport.forceSetKeyboardShown(false);
        }
        Review7Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            if (fragment.shouldShowNextButtonTopRightOnKeyboardShown()) {
                mShowNextTopRight = false;
                invalidateOptionsMenu();
            }

            if (fragment.shouldHideBottomBarOnKeyboardShown()) {
                // then show it again
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delay lets the keyboard finish closing before the bar reappears.
                        if (mWasBottomToolbarVisiblePriorToKeyboardShow) {
                            getCurrentFragment().setBottomBarVisibility(View.VISIBLE);
                        }
                    }
                }, 200);
            }

            fragment.keyboardToggled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The application's transition timer is stopped while this activity is in front and
        // started again on pause.
        getRRApplication().stopActivityTransitionTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();

        getRRApplication().startActivityTransitionTimer();
    }

    @Override
    protected void onRestart() {
        // Set before super so the flag is already cleared when onRestart runs.
        mIsStopped = false;

        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();

        mIsStopped = false;

        // Cleared before replaying so the handler, now seeing a started activity, shows it instead
        // of parking it again.
        if (mPendingModel != null) {
            Review7Model pendingModel = mPendingModel;
            mPendingModel = null;
            review7ModelHandler.requestSuccess(pendingModel, 0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // From here any arriving model is parked until the next onStart.
        mIsStopped = true;
    }

    /**
     * Adds to the skip list; types already passed are not revisited, and duplicates are harmless.
     */
    public void skipFragmentTypes(List<ScreenType> screens) {
        mScreensToSkip.addAll(screens);
    }
}
