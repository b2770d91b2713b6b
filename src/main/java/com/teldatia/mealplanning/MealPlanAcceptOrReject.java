package com.teldatia.mealplanning;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivity;
import com.teldatia.binding.InjectExtra;
import com.teldatia.databinding.MealPlanAcceptRejectBinding;
import com.teldatia.dialog.GenericNetworkFailureDialog;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.MealPlan;
import com.teldatia.jsonmapped.SAMapper;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.codehaus.jackson.node.ObjectNode;
import org.jetbrains.annotations.NotNull;

public class MealPlanAcceptOrReject extends RRNoDrawActivity implements SAHTTPDelegate<EmptyResponse> {

    private MealPlanAcceptRejectBinding binding;

    private int theTag;
    private static final int TAG_ACCEPT = 1;
    private static final int TAG_DECLINE = 2;

    @InjectExtra("mealPlanJSON")
	private String mealPlanJSON;

    @InjectExtra("physicianId")
    private Integer physicianId;

    private static class Entry {
        public MealPlan.Meal meal;
        public String header;
        public Entry(String header) {
            this.header = header;
        }
        public Entry(MealPlan.Meal meal) {
            this.meal = meal;
        }
    }
    private ArrayList<Entry> entries;

    private void retryRequest() {
        if (this.theTag == TAG_DECLINE) {
            this.reject();
        } else {
            this.accept();

        }
    }

    private void accept() {
        theTag = TAG_ACCEPT;
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        ObjectNode n = SAMapper.objectMapperInstance().createObjectNode();
        n.put("physician_id", physicianId);
        new SAHTTPRequest<>("accept_physician_meal_plan", n, this, TAG_ACCEPT, EmptyResponse.class, app);
    }

    private void addEntries(ArrayList<MealPlan.Meal> meals) {
        if (meals == null) return;

        int nMeals = countMeals(meals);
        if (nMeals == 0) {
            return;
        }
        for (MealPlan.Meal m : meals) {
            this.entries.add(new Entry(m));
        }
    }

    private int countMeals(ArrayList<MealPlan.Meal> meals) {
        int nMeals = 0;
        for (MealPlan.Meal m : meals) {
            if (m.foods != null) {
                for (String str : m.foods) {
                    if (str != null && str.trim().length() > 0) {
                        nMeals = nMeals + 1;
                        break;
                    }
                }
            }
        }
        return nMeals;
    }

    private void reject() {
        theTag = TAG_DECLINE;
        binding.throbber.throbber.setVisibility(View.VISIBLE);
        ObjectNode n = SAMapper.objectMapperInstance().createObjectNode();
        n.put("physician_id", physicianId);
        new SAHTTPRequest<>("decline_physician_meal_plan", n, this, TAG_DECLINE, EmptyResponse.class, app);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        binding = MealPlanAcceptRejectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity(getString(R.string.meal_plan_suggestion));

        SAMapper<MealPlan> mapper = new SAMapper<>();
        registerThrobber(binding.throbber.throbber);
        MealPlan mp = mapper.fromJSON(mealPlanJSON, MealPlan.class);
        entries = new ArrayList<>();
        if (Locale.getDefault().getLanguage().equals("da")) {
            entries.add(new Entry(getString(R.string.monday)));
            addEntries(mp.monday_da);
            entries.add(new Entry(getString(R.string.tuesday)));
            addEntries(mp.tuesday_da);
            entries.add(new Entry(getString(R.string.wednesday)));
            addEntries(mp.wednesday_da);
            entries.add(new Entry(getString(R.string.thursday)));
            addEntries(mp.thursday_da);
            entries.add(new Entry(getString(R.string.friday)));
            addEntries(mp.friday_da);
            entries.add(new Entry(getString(R.string.saturday)));
            addEntries(mp.saturday_da);
            entries.add(new Entry(getString(R.string.sunday)));
            addEntries(mp.sunday_da);
            

        } else if (Locale.getDefault().getLanguage().equals("de")) {
                entries.add(new Entry(getString(R.string.monday)));
                addEntries(mp.monday_de);
                entries.add(new Entry(getString(R.string.tuesday)));
                addEntries(mp.tuesday_de);
                entries.add(new Entry(getString(R.string.wednesday)));
                addEntries(mp.wednesday_de);
                entries.add(new Entry(getString(R.string.thursday)));
                addEntries(mp.thursday_de);
                entries.add(new Entry(getString(R.string.friday)));
                addEntries(mp.friday_de);
                entries.add(new Entry(getString(R.string.saturday)));
                addEntries(mp.saturday_de);
                entries.add(new Entry(getString(R.string.sunday)));
                addEntries(mp.sunday_de);
            } else {
            entries.add(new Entry(getString(R.string.monday)));
            addEntries(mp.monday);
            entries.add(new Entry(getString(R.string.tuesday)));
            addEntries(mp.tuesday);
            entries.add(new Entry(getString(R.string.wednesday)));
            addEntries(mp.wednesday);
            entries.add(new Entry(getString(R.string.thursday)));
            addEntries(mp.thursday);
            entries.add(new Entry(getString(R.string.friday)));
            addEntries(mp.friday);
            entries.add(new Entry(getString(R.string.saturday)));
            addEntries(mp.saturday);
            entries.add(new Entry(getString(R.string.sunday)));
            addEntries(mp.sunday);
        }
		binding.listView.setAdapter(new Adapter(this, entries));

		binding.acceptButton.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v) {
                accept();
            }
        });
		binding.rejectButton.setOnClickListener(new View.OnClickListener() {
            public void onClick (View v) {
                reject();
            }
        });

	}

    public void requestFailed(SAHTTPDelegate.FailureType type,
            String errorMsg,
            int errorCode,
            HashMap<String,Object> errorDetails) {
        binding.throbber.throbber.setVisibility(View.GONE);
        GenericNetworkFailureDialog.createDialog(this, () -> retryRequest()).show();
    }

    public void requestSuccess(EmptyResponse response, int theTag) {
        binding.throbber.throbber.setVisibility(View.GONE);
        Toast.makeText(this, "  " + getString(R.string.done) + "  ", Toast.LENGTH_LONG).show();
        app.notificationAckedPhysicianId("meal_plan", physicianId);
        app.resetAlarms();
        finish();
    }


    private class Adapter extends ArrayAdapter<Entry>{
        private final Context context;
        private final ArrayList<Entry> entries;
        public Adapter(Context context, ArrayList<Entry> entries) {
            super(context, R.layout.questionnaires, entries);
            this.context = context;
            this.entries = entries;
        }

        private String formatDetails(MealPlan.Meal m) {
            ArrayList<String> m1 = new ArrayList<>();
            if (m.planType.equals("foods")) {
                m1 = m.foods;
                if (m1 == null) m1 = new ArrayList<>();
            }
            return TextUtils.join("\n", m1);
        }

        @Override
        @NotNull
        public View getView(int position, View convertView, @NotNull ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Entry e = entries.get(position);
            if (e.header != null) {
                TextView tv = (TextView) inflater.inflate(R.layout.meal_plan_accept_or_reject_header, parent, false);
                tv.setText(e.header);
                return tv;
            }
            MealPlan.Meal m = e.meal;

            View v = inflater.inflate(R.layout.meal_day_entry, parent, false);
            ((TextView) v.findViewWithTag("mealName")).setText(MealPlanDataHolder.realTimeMealTranslate(app, m.mealName));
            ((TextView) v.findViewWithTag("mealDetails")).setText(formatDetails(m));
            return v;
        }
    }

}
