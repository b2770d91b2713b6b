/*
 * Runs a step-by-step flow for sending an appreciation letter to a physician: description, choose
 * image or skip, choose title, write message, server preview, then send. Each step is a fragment
 * whose listener this activity implements. Each callback stores the user's choice in a field and
 * opens the next step through switchToFragment, which pushes onto the back stack so Back returns
 * to the earlier step. The letter assets are fetched in onCreate while the description is showing.
 * The image step opens only when the assets have arrived and the user has pressed send, whichever
 * comes last. A back stack listener keeps the toolbar title matched to the visible step.
 */
package com.teldatia.appreciation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.databinding.ActivityAppreciationLetterSolitBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.AppreciationLetterAssets;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.PreviewAppreciationLetterResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.HashMap;

import org.codehaus.jackson.node.ObjectNode;

public class AppreciationLetterSolicitationActivity extends RRNoDrawActivity
        implements AppreciationLetterDescriptionFragment.DescriptionEventListener,
        AppreciationLetterChooseImageFragment.ChooseImageEventListener,
        AppreciationLetterChooseTitleFragment.ChooseTitleEventListener,
        AppreciationLetterWriteMessageFragment.WriteMessageEventListener,
        AppreciationLetterPreviewFragment.PreviewEventListener {

    private ActivityAppreciationLetterSolitBinding binding;

    /**
     * Intent extra keys. PHYSICIAN_ID is also reused as the JSON field name in every request body.
     */
    public static final String PHYSICIAN_ID = "physician_id";
    public static final String PHYSICIAN_FIRST_NAME = "physician_first_name";
    public static final String PHYSICIAN_FULL_NAME = "physician_full_name";
    public static final String PHYSICIAN_PROFESSION = "physician_profession";

    private static final String DESCRIPTION_FRAGMENT_TAG = "description";

    /**
     * Filled from the intent only when it carries PHYSICIAN_ID; otherwise all four stay null.
     */
    private Integer mPhysicianId;
    private String mPhysicianFirstName;
    private String mPhysicianFullName;
    private String mPhysicianProfession;

    /**
     * Letter content gathered across the steps and read by getLetterData. After a skip, mChosenUrl
     * is null.
     */
    private String mMessage;
    private String mChosenUrl;
    private String mChosenTitle;

    /**
     * Null until fetchAssets succeeds; it gates the image step in showChooseImageFragment.
     */
    private AppreciationLetterAssets mAssets;

    /**
     * Kept so setTitleForFragment can tell which step is showing by comparing with equals. The
     * preview fragment is not kept, because a new one is built for each preview, so it is matched
     * by type instead.
     */
    private AppreciationLetterDescriptionFragment mDescriptionFragment;
    private AppreciationLetterChooseImageFragment mChooseImageFragment;
    private AppreciationLetterChooseTitleFragment mChooseTitleFragment;
    private AppreciationLetterWriteMessageFragment mWriteMessageFragment;

    private FragmentManager.OnBackStackChangedListener mBackStackChangedListener;
    /**
     * Set when the user presses send on the description. Together with mAssets it decides when the
     * image step may open.
     */
    private boolean wantsToSendAppreciation = false;

    /**
     * Requests the assets for this physician, sending empty letter fields. On failure a retry
     * dialog calls this method again. On success the assets are stored and the image step is
     * tried, but it only opens if the user has already pressed send.
     */
    private void fetchAssets() {
        ObjectNode bodyNode = SAMapper.objectMapperInstance().createObjectNode();
        bodyNode.put(PHYSICIAN_ID, mPhysicianId);
        bodyNode.put("body_message", "");
        bodyNode.put("title", "");
        bodyNode.put("image_url", "");

        new SAHTTPRequest<>(
                "appreciation_letter_image_and_text_assets",
                bodyNode,
                new SAHTTPDelegate<AppreciationLetterAssets>() {
                    @Override
                    public void requestFailed(FailureType type, String errorMessage, int statusCode, HashMap<String, Object> responseDict) {
                        // The spinner is hidden here even though this method never shows it,
                        // because onDescriptionEvent shows it while waiting for the assets.
                        binding.throbber.throbber.setVisibility(View.GONE);
                        GenericNetworkFailureDialog.createDialog(AppreciationLetterSolicitationActivity.this, new FailureRetryHandler() {
                            @Override
                            public void retry() {
                                fetchAssets();
                            }
                        }).show();
                    }

                    @Override
                    public void requestSuccess(AppreciationLetterAssets responseObject, int statusCode) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        mAssets = responseObject;
                        // If send hasn't been pressed yet this is a no-op, and onDescriptionEvent
                        // opens the step later instead.
                        showChooseImageFragment();
                    }
                },
                1,
                AppreciationLetterAssets.class,
                app);
    }

    /**
     * Builds a fresh body from the current choices each time, with the same keys fetchAssets uses.
     * A retry therefore sends the choices as they stand at the time of the retry.
     */
    private ObjectNode getLetterData() {
        ObjectNode bodyNode = SAMapper.objectMapperInstance().createObjectNode();
        bodyNode.put(PHYSICIAN_ID, mPhysicianId);
        bodyNode.put("body_message", mMessage);
        bodyNode.put("title", mChosenTitle);
        bodyNode.put("image_url", mChosenUrl);
        return bodyNode;
    }

    /**
     * Shows the spinner and posts the letter. On success it opens a new preview fragment with the
     * URL the server returns. On failure it offers a retry that posts again.
     */
    private void previewLetter() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>("preview_appreciation_letter",
                getLetterData(),
                new SAHTTPDelegate<PreviewAppreciationLetterResponse>() {
                    @Override
                    public void requestFailed(FailureType type,
                                              String errorMessage, int statusCode,
                                              HashMap<String, Object> responseDict) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        GenericNetworkFailureDialog.createDialog(AppreciationLetterSolicitationActivity.this,
                                new FailureRetryHandler() {
                                    @Override
                                    public void retry() {
                                        previewLetter();
                                    }
                                }).show();
                    }

                    @Override
                    public void requestSuccess(PreviewAppreciationLetterResponse responseObject,
                                               int statusCode) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        // A new preview fragment is pushed for each successful preview, so
                        // previewing twice leaves two preview entries on the back stack.
                        showPreviewFragment(responseObject.previewUrl);
                    }
                },
                1,
                PreviewAppreciationLetterResponse.class,
                app);
    }

    /**
     * Posts the final letter. On failure it hides the spinner and offers a retry. On success it
     * closes the activity and leaves the spinner showing, since the screen is going away.
     */
    private void sendLetter() {
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        new SAHTTPRequest<>("send_appreciation_letter",
                getLetterData(),
                new SAHTTPDelegate<EmptyResponse>() {
                    @Override
                    public void requestFailed(FailureType type, String errorMessage, int statusCode,
                                              HashMap<String, Object> responseDict) {
                        binding.throbber.throbber.setVisibility(View.GONE);
                        GenericNetworkFailureDialog.createDialog(AppreciationLetterSolicitationActivity.this,
                                new FailureRetryHandler() {
                                    @Override
                                    public void retry() {
                                        sendLetter();
                                    }
                                }).show();
                    }

                    @Override
                    public void requestSuccess(EmptyResponse responseObject, int statusCode) {
                        finish();
                    }
                },
                1,
                EmptyResponse.class,
                app);
    }

    /**
     * Picks the toolbar title for the step shown. The null and description branches set the title
     * directly and leave titleRes at 0, so the final check skips them. A fragment that matches no
     * branch leaves the current title unchanged.
     */
    private void setTitleForFragment(Fragment fragment) {
        int titleRes = 0;
        if (fragment == null) {
            resetTitle("");
        } else if (fragment.equals(mDescriptionFragment)) {
            // The physician's first name fills the placeholder in send_x_gratitude.
            resetTitle(String.format(getString(R.string.send_x_gratitude), mPhysicianFirstName));
        } else if (fragment.equals(mChooseImageFragment)) {
            titleRes = R.string.step_1_image;
        } else if (fragment.equals(mChooseTitleFragment)) {
            titleRes = R.string.step_2_title;
        } else if (fragment.equals(mWriteMessageFragment)) {
            titleRes = R.string.step_3_message;
        } else if (fragment instanceof AppreciationLetterPreviewFragment) {
            titleRes = R.string.preview_letter;
        }
        if (titleRes != 0) {
            resetTitle(getString(titleRes));
        }
    }

    /**
     * Requires both the assets and the user's send request. It is called from fetchAssets' success
     * and from onDescriptionEvent, so whichever of the two happens second opens the step. The
     * fragment is built once, and later calls reuse it with its original arguments.
     */
    private void showChooseImageFragment() {

        if (mAssets != null) {
            if (wantsToSendAppreciation) {
                if (mChooseImageFragment == null) {
                    mChooseImageFragment = new AppreciationLetterChooseImageFragment();

                    Bundle args = new Bundle();
                    args.putStringArrayList(AppreciationLetterChooseImageFragment.IMAGE_URLS_ARG, mAssets.imageUrls);
                    mChooseImageFragment.setArguments(args);
                }

                switchToFragment(mChooseImageFragment);
            }
        }
    }

    /**
     * Dereferences mAssets without a check. This is only reached from the image step's callbacks,
     * and that step is shown only after the assets are loaded.
     */
    private void showChooseTitleFragment() {
        if (mChooseTitleFragment == null) {
            mChooseTitleFragment = new AppreciationLetterChooseTitleFragment();

            Bundle args = new Bundle();
            args.putStringArrayList(AppreciationLetterChooseTitleFragment.TITLES_ARG,
                    mAssets.messageTitles);
            mChooseTitleFragment.setArguments(args);
        }

        switchToFragment(mChooseTitleFragment);
    }

    /**
     * A fresh fragment each time, because every preview carries its own URL.
     */
    private void showPreviewFragment(String previewUrl) {
        Fragment fragment = new AppreciationLetterPreviewFragment();

        Bundle args = new Bundle();
        args.putString(AppreciationLetterPreviewFragment.PREVIEW_URL_ARG,
                previewUrl);
        fragment.setArguments(args);

        switchToFragment(fragment);
    }

    /**
     * Built once. The templates and maximum length from the first creation stay, even if the user
     * goes back and comes here again.
     */
    private void showWriteMessageFragment() {
        if (mWriteMessageFragment == null) {
            mWriteMessageFragment = new AppreciationLetterWriteMessageFragment();

            Bundle args = new Bundle();
            args.putStringArrayList(AppreciationLetterWriteMessageFragment.MESSAGE_TEMPLATES_ARG,
                    mAssets.messageTemplates);
            args.putInt(AppreciationLetterWriteMessageFragment.MAX_MESSAGE_LENGTH_ARG,
                    mAssets.maxMessageLength);
            mWriteMessageFragment.setArguments(args);
        }

        switchToFragment(mWriteMessageFragment);
    }

    /**
     * Replaces the container with slide animations: entering from the right and leaving to the
     * left, reversed when Back pops the entry. Each step goes onto the back stack.
     * commitAllowingStateLoss lets a network callback that arrives after the state was saved still
     * switch steps without throwing, but that transaction may not survive a restore.
     */
    private void switchToFragment(Fragment fragment) {

        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right)
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();

        // Set right away for pushes; the back stack listener handles titles after pops.
        setTitleForFragment(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAppreciationLetterSolitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("");

        Intent intent = getIntent();
        // The extras are read only when the ID is present, so the default 0 for the ID is never
        // used.
        if (intent != null && intent.hasExtra(PHYSICIAN_ID)) {
            mPhysicianId = getIntent().getIntExtra(PHYSICIAN_ID, 0);
            mPhysicianFirstName = getIntent().getStringExtra(PHYSICIAN_FIRST_NAME);
            mPhysicianFullName = getIntent().getStringExtra(PHYSICIAN_FULL_NAME);
            mPhysicianProfession = getIntent().getStringExtra(PHYSICIAN_PROFESSION);
        }
        // Title shown before any fragment is committed. The first name is null if the intent had
        // no extras.
        resetTitle(String.format(getString(R.string.send_x_gratitude), mPhysicianFirstName));


        // start with the description fragment. After a recreation it is the restored one, whose
        // text was lost with the old instance.
        if (savedInstanceState == null) {
            // On a recreation the fragment manager restores the description fragment itself, so it
            // is looked up by tag instead of built again.
            mDescriptionFragment = new AppreciationLetterDescriptionFragment();
        } else {
            mDescriptionFragment = (AppreciationLetterDescriptionFragment) getSupportFragmentManager()
                    .findFragmentByTag(DESCRIPTION_FRAGMENT_TAG);
        }

        // Runs on both fresh and restored creation, because the info text is not kept across
        // recreation.
        mDescriptionFragment.setInfoText(String.format(getString(R.string.appreciation_letter_description),
                mPhysicianFullName, mPhysicianFirstName));

        // Added only on first creation. Adding it again after a restore would stack a second copy
        // in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, mDescriptionFragment, DESCRIPTION_FRAGMENT_TAG)
                    .commit();
        }

        // Runs on every push and pop, and takes the title from whichever fragment now fills the
        // container.
        mBackStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                setTitleForFragment(getSupportFragmentManager().findFragmentById(R.id.fragment_container));
            }
        };

        getSupportFragmentManager().addOnBackStackChangedListener(mBackStackChangedListener);

        // Runs on every creation, including recreation, so the assets are always fetched again.
        fetchAssets();
    }

    @Override
    public void onDescriptionEvent(int event) {
        // Only NO_THANKS closes the activity; any other code counts as a send request.
        if (event == AppreciationLetterDescriptionFragment.EVENT_NO_THANKS) {
            finish();
        } else {
            wantsToSendAppreciation = true;
            // If the assets are still loading, the spinner shows until fetchAssets' success hides
            // it and opens the image step.
            if (mAssets == null) {
                binding.throbber.throbber.setVisibility(View.VISIBLE);
            } else {
                showChooseImageFragment();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed so the fragment manager stops calling into this destroyed activity.
        getSupportFragmentManager().removeOnBackStackChangedListener(mBackStackChangedListener);
    }

    @Override
    public void onMessageWritten(String message) {
        // Stored before previewLetter so that getLetterData includes the message.
        mMessage = message;
        previewLetter();
    }

    @Override
    public void onSend() {
        sendLetter();
    }

    @Override
    public void onSkip() {
        // Clears any image picked earlier, for example when the user went back and then pressed
        // skip.
        mChosenUrl = null;
        showChooseTitleFragment();
    }

    @Override
    public void onTitleChosen(String title) {
        mChosenTitle = title;
        showWriteMessageFragment();
    }

    @Override
    public void onUrlChosen(String imageUrl) {
        // Overwrites any earlier choice, since going back and picking again comes through here.
        mChosenUrl = imageUrl;
        showChooseTitleFragment();
    }
}
