/*
 * Lists the surveys parsed from the surveysJSON extra by their text. Tapping one sends that text
 * to the server as the level of care. On success the activity sets a result and closes. If the
 * request fails, the user can retry with the same choice.
 */
package com.teldatia.dynamicsurveys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.teldatia.FailureRetryHandler;
import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.SelectLevelOfCareBinding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.jsonmapped.dynamicsurveys.Survey;
import com.teldatia.jsonmapped.dynamicsurveys.Surveys;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.HashMap;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class SelectLevelOfCare extends RRNoDrawActivity {

    private SelectLevelOfCareBinding binding;

    @InjectExtra("surveysJSON")
    private String surveysJSON;

    private Surveys surveys;

    /**
     * Holds the last tapped survey text so that a retry sends the same value.
     */
    private String levelOfCare;

    private SAHTTPDelegate<EmptyResponse> setLevelOfCareHandler = new SAHTTPDelegate<EmptyResponse>() {
        @Override
        public void requestFailed(FailureType failureType, String s, int i, HashMap<String, Object> hashMap) {
            binding.throbber.throbber.setVisibility(View.GONE);

            genericNetworkFailureWithRetry(failureType, new FailureRetryHandler() {
                @Override
                public void retry() {
                    submitLevelOfCare();
                }
            });

        }

        @Override
        public void requestSuccess(EmptyResponse result, int serverTag) {
            binding.throbber.throbber.setVisibility(View.GONE);
            app.notificationAckedType("survey_request");
            Toast.makeText(SelectLevelOfCare.this, "Thank you", Toast.LENGTH_LONG).show();
            // The result code is 0 with no data.
            setResult(0, null);
            finish();
            transitionPopVertical();
        }
    };

    private void submitLevelOfCare() {
        ObjectMapper mapper = new ObjectMapper();
        ObjectNode data = mapper.createObjectNode();
        data.put("level_of_care", levelOfCare);

        new SAHTTPRequest<EmptyResponse>("set_level_of_care", data, setLevelOfCareHandler, 0, EmptyResponse.class, app);
        binding.throbber.throbber.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        this.finish();
        transitionNone();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectLevelOfCareBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActivity("");

        SAMapper<Surveys> saMapper = new SAMapper<>();
        surveys = saMapper.fromJSON(surveysJSON, Surveys.class);
        resetTitle(surveys.title);

        // choices is filled in list order, so a tapped row index is also the index into
        // surveys.surveyList.
        String[] choices = new String[surveys.surveyList.size()];
        int i=0;

        for (Survey survey : surveys.surveyList) {
            choices[i++] = survey.text;
        }


        binding.listView.setAdapter(new ArrayAdapter<String>(this, R.layout.sa_simple_list_item_1, choices));
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The survey's display text is what is sent as level_of_care, not its id.
                levelOfCare = surveys.surveyList.get(i).text;
                submitLevelOfCare();
            }
        });


    }


}
