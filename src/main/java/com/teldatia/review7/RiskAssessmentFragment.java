/*
 * Shows an HTML question with a list of tick boxes and a single bottom button whose label and
 * action depend on the tick state. With nothing ticked the button moves to the next screen. With
 * any box ticked it stores eligibility flags in shared preferences, sends the ticked ids to the
 * server, then swaps the question for high-risk information. After that swap, mShowingRiskInfo
 * stays true, so the button ends the flow and back presses are claimed by this fragment.
 */
package com.teldatia.review7;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.teldatia.R;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.review7.RiskAssessmentScreen;
import com.teldatia.jsonmapped.review7.TextWithId;
import com.teldatia.review7.view.CheckboxContainerView;
import com.teldatia.review7.view.DelayedWebViewClient;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public class RiskAssessmentFragment extends Review7Fragment<RiskAssessmentScreen> {

    private WebView mQuestionWebView;
    private CheckboxContainerView<AppCompatCheckBox> mCheckboxContainerView;
    private WebView mHighRiskInfoWebView;
    private Button mNextButton;
    private View mMainContainer;

    /**
     * Set once by updateUIForRiskInfo and never cleared here; updateButtonText, handleClick and
     * willHandleBackPress all read it.
     */
    private boolean mShowingRiskInfo = false;

    @Override
    protected ObjectNode getSaveData() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode saveScreenData = mapper.createObjectNode();
        // The screen's saved payload is an empty object under "save_risk_assessment"; ticked ids
        // go to the server separately in saveCheckedData.
        saveScreenData.put("save_risk_assessment", mapper.createObjectNode());
        return saveScreenData;
    }

    @Override
    public String getTitle() {
        return getModel().title;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_risk_assessment, container, false);

        mMainContainer = view.findViewById(R.id.main_container);

        mQuestionWebView = view.findViewById((R.id.questionWebView));
        mQuestionWebView.loadDataWithBaseURL(null, getModel().questionSentenceHtml, "text/html", "UTF-8", null);
        // DelayedWebViewClient is given the main container, not this WebView.
        mQuestionWebView.setWebViewClient(new DelayedWebViewClient(mMainContainer));

        mCheckboxContainerView = view.findViewById(R.id.checkbox_container);
        for (final TextWithId tuple: getModel().tickBoxQuestions) {

            AppCompatCheckBox checkbox = new AppCompatCheckBox(getContext());
            // The tag carries the question id; saveCheckedData later casts it back to String to
            // build the request.
            checkbox.setTag(tuple.id);
            checkbox.setText(tuple.text);
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Any tick or untick swaps the button label between the model's plain and
                    // at-risk texts.
                    RiskAssessmentFragment.this.updateButtonText();
                }
            });
            mCheckboxContainerView.addCheckbox(checkbox);
        }

        mHighRiskInfoWebView = view.findViewById((R.id.highRiskInfoWebView));

        // mNextButton must already have been assigned by setupBottomToolbar, so the base class has
        // to call that before onCreateView.
        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RiskAssessmentFragment.this.handleClick();
            }
        });
        // Sets the initial label before any box is touched; with none ticked this is
        // nextButtonText.
        updateButtonText();
        return view;
    }

    @Override
    protected void setupBottomToolbar(Activity activity, View view) {
        mNextButton = view.findViewById(R.id.nextButton);
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean willHandleBackPress() {
        // True only after the risk information is shown, and onBackPressed above does nothing, so
        // from then on back presses are claimed here but have no effect.
        return mShowingRiskInfo;
    }

    @Override
    public boolean shouldShowBottomBar() {
        return true;
    }

    @Override
    protected boolean validateFragment() {
        return true;
    }

    private void handleClick() {
        // Once the risk information is shown, the same button cancels instead of advancing.
        if (mShowingRiskInfo) {
            handleCancel();
            return;
        }
        if (mCheckboxContainerView.getSelectedCheckboxes().isEmpty()) {
            handleNext();
        } else {
            // The flags are written and the request is sent before the UI switches, and the switch
            // does not wait for the server's reply.
            SharedPreferences.Editor editor = getApplication().conf().edit();
            editor.putBoolean("review7_eligibility", false);
            editor.putBoolean("review7_at_risk", true);
            editor.apply();
            saveCheckedData();
            updateUIForRiskInfo();
        }
    }

    @Override
    protected int getBottomToolbarLayoutId() {
        return R.layout.toolbar_program_setup_one_button;
    }

    private void saveCheckedData() {

        ObjectMapper mapper = new ObjectMapper();
        ArrayNode checked = mapper.createArrayNode();
        // Only ticked boxes are sent; with boxes tagged "a", "b" and "c" and "a" and "c" ticked,
        // the body is {"at_risk_selected_ids":["a","c"]}.
        for (AppCompatCheckBox checkBox : mCheckboxContainerView.getSelectedCheckboxes()) {
            checked.add((String)checkBox.getTag());
        }
        ObjectNode data = mapper.createObjectNode();
        data.put("at_risk_selected_ids", checked);

        new SAHTTPRequest<>("review7_screened_at_risk", data, mSaveCheckedHandler, 1, EmptyResponse.class,
                getApplication());
    }
    /**
     * Both callbacks are empty, so a failed save leaves no trace and the screen still shows the
     * risk information.
     */
    private SAHTTPDelegate<EmptyResponse> mSaveCheckedHandler = new SAHTTPDelegate<EmptyResponse>() {
        @Override
        public void requestFailed(SAHTTPDelegate.FailureType type, String errorString, int responseCode, HashMap<String, Object> errorBody) {
            // Ignored.
        }

        @Override
        public void requestSuccess(EmptyResponse response, int statusCode) {
        }
    };

    /**
     * Chooses among three labels: "done" while risk information is shown, otherwise the at-risk
     * text if any box is ticked, else the plain next text.
     */
    private void updateButtonText() {
        if (mShowingRiskInfo) {
            mNextButton.setText(getString(R.string.done));
            return;
        }
        if (mCheckboxContainerView.getSelectedCheckboxes().isEmpty()) {
            mNextButton.setText(getModel().nextButtonText);
        } else {
            mNextButton.setText(getModel().nextButtonAtRiskText);
        }
    }

    private void updateUIForRiskInfo() {
        // The flag is set before updateButtonText runs so that the button reads "done".
        mShowingRiskInfo = true;
        mQuestionWebView.setVisibility(View.GONE);
        mCheckboxContainerView.setVisibility(View.GONE);
        mHighRiskInfoWebView.setVisibility(View.VISIBLE);
        mHighRiskInfoWebView.loadDataWithBaseURL(null, getModel().screenedHighRiskInformationHtml, "text/html", "UTF-8", null);
        mHighRiskInfoWebView.setWebViewClient(new DelayedWebViewClient(mMainContainer));
        updateButtonText();
    }
}
