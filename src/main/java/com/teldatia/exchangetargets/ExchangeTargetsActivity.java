/*
 * Loads the exchange-target configuration from the server each time the screen starts, shows it in
 * a RecyclerView, and sends it back on every pause. fetchConfig starts the request, and
 * fetchConfigHandler converts the reply to imperial units when metric is off. It then stores the
 * result in the binding, attaches the property callbacks and builds an adapter through
 * updateAdapter. Changes to enabled, useRange or typeDailyGoal rebuild the adapter, and a change
 * on any exchange recomputes the day total. In meal mode, tapping a row opens mealExchangeView
 * over the list, and a back press closes it again.
 */
package com.teldatia.exchangetargets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.Application;
import com.teldatia.FailureRetryHandler;
import com.teldatia.BR;
import com.teldatia.R;
import com.teldatia.RRBindingActivity;
import com.teldatia.databinding.ExchangeTargetsBinding;
import com.teldatia.jsonmapped.EmptyResponse;
import com.teldatia.jsonmapped.ExchangeTargetResponse;
import com.teldatia.jsonmapped.ModelExchange;
import com.teldatia.jsonmapped.ModelExchangeConfiguration;
import com.teldatia.jsonmapped.ModelMealExchangeTargets;
import com.teldatia.sahttp.SAHTTPDelegate;
import com.teldatia.sahttp.SAHTTPRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ObjectNode;

public class ExchangeTargetsActivity extends RRBindingActivity {

    private static final String TAG = ExchangeTargetsActivity.class.getSimpleName();

    private ExchangeTargetsBinding mBinding;
    private ExchangeStringUtil mStringUtil;

    private Observable.OnPropertyChangedCallback mOnExchangeSetupChanged;
    private Observable.OnPropertyChangedCallback mOnExchangeValueChanged;

    @Override
    protected View getThrobber() {
        return mBinding.throbberLayout.throbber;
    }

    @Override
    protected Toolbar getToolbar() {
        return mBinding.toolbarLayout.toolbar;
    }

    /**
     * Only MealTargetsAdapter registers callbacks on the model exchanges, so only it needs them
     * removed before a new adapter replaces it. Otherwise the old adapter's callbacks would keep
     * firing from the shared model objects.
     */
    private void cleanupPreviousAdapter(RecyclerView.Adapter adapter) {
        if (adapter instanceof MealTargetsAdapter) {
            ((MealTargetsAdapter) adapter).removeCallbacks();
        }
    }

    /**
     * Shows the throbber; fetchConfigHandler hides it whether the request succeeds or fails. Runs
     * from onStart and from the failure retry, so every return to the screen reloads the
     * configuration from the server.
     */
    private void fetchConfig() {
        getThrobber().setVisibility(View.VISIBLE);
        ObjectMapper objectMapper = new ObjectMapper();
        ObjectNode params = objectMapper.createObjectNode();
        new SAHTTPRequest<>("get_exchange_targets_config", params, fetchConfigHandler, 1, ExchangeTargetResponse.class, app);
    }

    @Override
    public void onBackPressed() {
        // While the meal editor overlay is open, a back press only closes it and shows the nav bar
        // again; the activity stays.
        if (mBinding != null && mBinding.mealExchangeView.isVisible()) {
            mBinding.mealExchangeView.onDone();
            setNavBarHidden(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.exchange_targets);
        // The layout reads configHandler, and config is set later, only when the fetch succeeds.
        mBinding.setConfigHandler(new ExchangeConfigHandlers());
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        setupActivity(getString(R.string.exchange_targets));

        mStringUtil = new ExchangeStringUtil(this, Application.useMetricUnits());

        // Registered on the configuration object itself in fetchConfigHandler and removed in
        // onStop. Any other property change is ignored here.
        mOnExchangeSetupChanged = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Binding property ids that change the layout of the configuration
                if (i == BR.enabled || i == BR.useRange || i == BR.typeDailyGoal) {
                    updateAdapter(mBinding.getConfig());
                }
            }
        };

        // Fires for any property of any exchange it is registered on; setupTotalCalculation
        // attaches it to every daily exchange and every meal exchange.
        mOnExchangeValueChanged = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                updateDayTotal();
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Sends the whole configuration on every pause, changed or not. onStart fetches it again
        // afterwards.
        saveConfig();
    }

    @Override
    protected void onStart() {
        super.onStart();

        fetchConfig();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The config is still null if the fetch has not yet succeeded, for example when the screen
        // stops before the reply arrives.
        if (mBinding.getConfig() != null) {
            mBinding.getConfig().removeOnPropertyChangedCallback(mOnExchangeSetupChanged);
            removeTotalCalculation(mBinding.getConfig());
        }
    }

    /**
     * Walks the same two collections as setupTotalCalculation, so the daily exchanges and every
     * meal's exchanges lose mOnExchangeValueChanged.
     */
    private void removeTotalCalculation(ModelExchangeConfiguration config) {
        for (ModelExchange exchange : config.dailyExchangeTargets) {
            exchange.removeOnPropertyChangedCallback(mOnExchangeValueChanged);
        }

        for (ModelMealExchangeTargets mealExchange : config.mealToMealTargets) {
            for (ModelExchange exchange : mealExchange.exchangeTargets) {
                exchange.removeOnPropertyChangedCallback(mOnExchangeValueChanged);
            }
        }
    }

    private void saveConfig() {
        if (mBinding != null && mBinding.getConfig() != null) {
            getThrobber().setVisibility(View.VISIBLE);
            ObjectMapper objectMapper = new ObjectMapper();
            ObjectNode params = objectMapper.createObjectNode();
            ModelExchangeConfiguration configuration = mBinding.getConfig();
            // The server takes metric values. In imperial mode the result of convertToMetric is
            // serialized, and the bound configuration keeps its imperial values for the screen.
            params.put("exchange_configuration", objectMapper.valueToTree(Application.useMetricUnits() ? configuration : ExchangeTargetConversion.convertToMetric(mBinding.getConfig())));
            new SAHTTPRequest<>("set_exchange_targets_config", params, saveConfigHandler, 1, EmptyResponse.class, app);
        }
    }

    /**
     * Attaches the day-total callback to each daily exchange and to each exchange of every meal.
     * updateAdapter removes before it adds, which keeps this from stacking registrations.
     */
    private void setupTotalCalculation(ModelExchangeConfiguration config) {
        for (ModelExchange exchange : config.dailyExchangeTargets) {
            exchange.addOnPropertyChangedCallback(mOnExchangeValueChanged);
        }

        for (ModelMealExchangeTargets mealExchange : config.mealToMealTargets) {
            for (ModelExchange exchange : mealExchange.exchangeTargets) {
                exchange.addOnPropertyChangedCallback(mOnExchangeValueChanged);
            }
        }
    }

    private SAHTTPDelegate<EmptyResponse> saveConfigHandler = new SAHTTPDelegate<EmptyResponse>() {
        @Override
        public void requestSuccess(EmptyResponse result, int bytes) {
            // Empty success
            getThrobber().setVisibility(View.GONE);
        }

        @Override
        public void requestFailed(SAHTTPDelegate.FailureType type, String rawResponse, int bytes, HashMap<String, Object> otherData) {
            // A toast, as the screen may already be gone when the answer comes
            getThrobber().setVisibility(View.GONE);
            // Uses the application context, so the toast can show even after the activity is gone.
            Toast.makeText(app, R.string.failed_to_save_try_again, Toast.LENGTH_LONG).show();
        }
    };

    private SAHTTPDelegate<ExchangeTargetResponse> fetchConfigHandler = new SAHTTPDelegate<ExchangeTargetResponse>() {
        @Override
        public void requestSuccess(ExchangeTargetResponse result, int bytes) {
            getThrobber().setVisibility(View.GONE);
            // The reply is in metric units; in imperial mode it is converted before anything is
            // bound, so every screen value is in the user's units.
            ModelExchangeConfiguration config = Application.useMetricUnits() ? result.exchangeConfiguration : ExchangeTargetConversion.convertToImperial(result.exchangeConfiguration);
            // setConfig must come before updateAdapter, because updateDayTotal reads the config
            // back from the binding.
            mBinding.setConfig(config);
            config.addOnPropertyChangedCallback(mOnExchangeSetupChanged);
            setupTotalCalculation(config);
            updateAdapter(config);
        }

        @Override
        public void requestFailed(SAHTTPDelegate.FailureType type, String rawResponse, int bytes, HashMap<String, Object> otherData) {
            getThrobber().setVisibility(View.GONE);
            // The retry calls fetchConfig again, which shows the throbber and sends a fresh
            // request through this same handler.
            genericNetworkFailureWithRetry(type, new FailureRetryHandler() {
                @Override
                public void retry() {
                    fetchConfig();
                }
            });
        }
    };

    /**
     * Picks the list for the current mode. A disabled configuration gets no adapter, so the list
     * is empty. Daily-goal mode uses ExchangeTargetsAdapter over dailyExchangeTargets, and meal
     * mode uses MealTargetsAdapter. The day total is refreshed in every case.
     */
    private void updateAdapter(ModelExchangeConfiguration config) {
        cleanupPreviousAdapter(mBinding.recyclerView.getAdapter());

        // fetchConfigHandler has already called setupTotalCalculation, so removing first keeps the
        // day-total callback registered no more than once per exchange across rebuilds.
        removeTotalCalculation(config);
        setupTotalCalculation(config);

        if (!config.isEnabled()) {
            mBinding.recyclerView.setAdapter(null);
        } else if (config.isTypeDailyGoal()) {
            ExchangeTargetsAdapter exchangeTargetsAdapter = new ExchangeTargetsAdapter(this, config.dailyExchangeTargets, config, mStringUtil);
            mBinding.recyclerView.setAdapter(exchangeTargetsAdapter);
        } else {
            MealTargetsAdapter mealTargetsAdapter = new MealTargetsAdapter(this, config);
            // The meal adapter's callbacks must be in place before it is shown, so that enabling
            // an exchange rebuilds its rows.
            mealTargetsAdapter.addCallbacks();
            mBinding.recyclerView.setAdapter(mealTargetsAdapter);
        }

        updateDayTotal();
    }

    private void updateDayTotal() {
        // Needs a bound config; the callbacks that call this are only registered after setConfig.
        mBinding.targetTotal.setText(mStringUtil.getDayTotal(mBinding.getConfig()));
    }

    /**
     * Flattens every meal into rows: a divider, a name row, one row per enabled exchange, and a
     * total row if at least one exchange is enabled. For example, a meal with 3 exchanges of which
     * 2 are enabled gives divider, name, 2 exchange rows and a total, 5 rows. A meal with none
     * enabled gives just 2 rows.
     */
    public class MealTargetsAdapter extends RecyclerView.Adapter<BindingHolder> {

        private Context mContext;
        private ModelExchangeConfiguration mConfig;

        private ArrayList<MealRow> mRows;

        /**
         * Rebuilds the rows when an exchange is enabled or disabled, since that adds or removes
         * its row and possibly the meal's total row.
         */
        private Observable.OnPropertyChangedCallback mEnableChangeCallback;

        /**
         * Records every callback this adapter put on each exchange, including the total-row
         * callbacks, so removeCallbacks can undo them all.
         */
        private Map<ModelExchange, ArrayList<Observable.OnPropertyChangedCallback>> mCallbackMap = new HashMap<>();

        MealTargetsAdapter(Context context, ModelExchangeConfiguration config) {
            mContext = context;
            mConfig = config;
            createRows();
            mEnableChangeCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    if (i == BR.enabled) {
                        createRows();
                        MealTargetsAdapter.this.notifyDataSetChanged();
                    }
                }
            };
        }

        /**
         * Appends to the exchange's list without checking for duplicates, so each registration is
         * recorded once per add.
         */
        private void addToMap(ModelExchange observable, Observable.OnPropertyChangedCallback callback) {
            if (mCallbackMap.containsKey(observable)) {
                mCallbackMap.get(observable).add(callback);
            } else {
                ArrayList<Observable.OnPropertyChangedCallback> callbacks = new ArrayList<>();
                callbacks.add(callback);
                mCallbackMap.put(observable, callbacks);
            }
        }

        /**
         * Replaces the row list rather than editing it. ExchangeRow keeps the index into the
         * meal's full exchange list, disabled entries included. useRange is read once here, and a
         * change to it makes the activity build a new adapter.
         */
        private void createRows() {
            mRows = new ArrayList<>();
            for (ModelMealExchangeTargets mealTargets : getAllMealTargets()) {
                mRows.add(new MealDividerRow(mealTargets));
                mRows.add(new MealNameRow(mealTargets));
                boolean hasEnabled = false;
                for (int i = 0; i < mealTargets.exchangeTargets.size(); i++) {
                    ModelExchange exchange = mealTargets.exchangeTargets.get(i);
                    if (exchange.isEnabled()) {
                        mRows.add(new ExchangeRow(mealTargets, i, useRange()));
                        hasEnabled = true;
                    }
                }

                if (hasEnabled) {
                    mRows.add(new TotalExchangeRow(mealTargets, useRange()));
                }
            }
        }

        private MealRow getRowForPosition(int position) {
            return mRows.get(position);
        }

        /**
         * Must be called after construction; the activity calls it before setAdapter.
         */
        void addCallbacks() {
            for (ModelMealExchangeTargets targets : getAllMealTargets()) {
                for (ModelExchange exchange : targets.exchangeTargets) {
                    exchange.addOnPropertyChangedCallback(mEnableChangeCallback);
                    addToMap(exchange, mEnableChangeCallback);
                }
            }
        }

        ArrayList<ModelMealExchangeTargets> getAllMealTargets() {
            return mConfig.mealToMealTargets;
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return getRowForPosition(position).getType();
        }

        /**
         * Removes every callback recorded by addToMap from its exchange. The map itself is left as
         * it is.
         */
        void removeCallbacks() {
            for (ModelExchange exchange : mCallbackMap.keySet()) {
                for (Observable.OnPropertyChangedCallback callback : mCallbackMap.get(exchange)) {
                    exchange.removeOnPropertyChangedCallback(callback);
                }
            }
        }

        public boolean useRange() {
            return mConfig.useRange;
        }

        /**
         * The first bind of a total row creates its callback and registers it on every exchange of
         * that meal; later binds keep it. This lets the row re-render when any of them changes.
         * Tapping any row opens the meal editor for that row's meal.
         */
        @Override
        public void onBindViewHolder(BindingHolder holder, int position) {
            final MealRow row = getRowForPosition(position);
            row.setVariables(holder);
            if (row instanceof TotalExchangeRow) {
                TotalExchangeRow totalRow = (TotalExchangeRow) row;
                if (totalRow.getCallback() == null) {
                    totalRow.setCallback();
                    for (ModelExchange exchange : row.getMealTargets().exchangeTargets) {
                        exchange.addOnPropertyChangedCallback(totalRow.getCallback());
                        addToMap(exchange, totalRow.getCallback());
                    }
                }
            }
            // Set again on each bind, because holders are recycled and the row captured here
            // changes with the position.
            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ModelMealExchangeTargets targets = row.getMealTargets();
                    // The editor gets the tapped meal and the whole configuration; setOnDone shows
                    // the nav bar again when the editor finishes.
                    mBinding.mealExchangeView.setData(targets, mConfig);
                    mBinding.mealExchangeView.animateSlideLeft();
                    mBinding.mealExchangeView.setOnDone(new Runnable() {
                        @Override
                        public void run() {
                            setNavBarHidden(false);
                        }
                    });
                }
            });
        }

        @Override
        public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId = getLayoutId(viewType);

            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), layoutId, parent, false);
            return new BindingHolder(binding);
        }

        /**
         * The cases must match the getType values of the four row classes: 0 divider, 1 name, 2
         * exchange, 3 total. Any other type yields 0.
         */
        private int getLayoutId(int viewType) {
            switch (viewType) {
                case 0:
                    return R.layout.list_item_meal_divider;
                case 1:
                    return R.layout.list_item_meal_name;
                case 2:
                    return R.layout.list_item_meal_exchange;
                case 3:
                    return R.layout.list_item_total_meal_exchange;
            }

            return 0;
        }
    }

    /**
     * Binds the exchange found at mIndex in the meal's list, resolved on each bind, together with
     * the shared string util and the range flag.
     */
    public class ExchangeRow implements MealRow {
        private boolean mUseRange;
        private int mIndex;
        private ModelMealExchangeTargets mMealTargets;

        ExchangeRow(ModelMealExchangeTargets targets, int index, boolean useRange) {
            mMealTargets = targets;
            mIndex = index;
            mUseRange = useRange;
        }

        @Override
        public ModelMealExchangeTargets getMealTargets() {
            return mMealTargets;
        }

        @Override
        public void setVariables(BindingHolder holder) {
            holder.getBinding().setVariable(BR.exchange, mMealTargets.exchangeTargets.get(mIndex));
            holder.getBinding().setVariable(BR.stringUtil, mStringUtil);
            holder.getBinding().setVariable(BR.useRange, mUseRange);
        }

        @Override
        public int getType() {
            return 2;
        }
    }

    /**
     * The divider layout needs no bound data, so setVariables does nothing.
     */
    public class MealDividerRow implements MealRow {

        private ModelMealExchangeTargets mMealTargets;

        MealDividerRow(ModelMealExchangeTargets targets) {
            mMealTargets = targets;
        }

        @Override
        public ModelMealExchangeTargets getMealTargets() {
            return mMealTargets;
        }

        @Override
        public int getType() {
            return 0;
        }

        @Override
        public void setVariables(BindingHolder holder) {
        }
    }

    public class MealNameRow implements MealRow {

        private ModelMealExchangeTargets mMealTargets;

        MealNameRow(ModelMealExchangeTargets targets) {
            mMealTargets = targets;
        }

        @Override
        public ModelMealExchangeTargets getMealTargets() {
            return mMealTargets;
        }

        @Override
        public void setVariables(BindingHolder holder) {
            holder.getBinding().setVariable(BR.name, mMealTargets.mealName);
        }

        @Override
        public int getType() {
            return 1;
        }
    }

    /**
     * getType must return one of the view types that getLayoutId maps to a layout.
     */
    public interface MealRow {
        ModelMealExchangeTargets getMealTargets();

        void setVariables(BindingHolder holder);

        int getType();
    }

    /**
     * Keeps the binding it was last bound into, so its callback can push the meal's exchange list
     * again when one of the exchanges changes.
     */
    public class TotalExchangeRow implements MealRow {

        private ModelMealExchangeTargets mMealTargets;
        private Observable.OnPropertyChangedCallback mCallback;
        private boolean mUseRange;
        /**
         * Inside this class, mBinding means this field, which shadows the activity's binding of
         * the same name.
         */
        private ViewDataBinding mBinding;

        TotalExchangeRow(ModelMealExchangeTargets targets, boolean useRange) {
            mMealTargets = targets;
            mUseRange = useRange;
        }

        public Observable.OnPropertyChangedCallback getCallback() {
            return mCallback;
        }

        @Override
        public ModelMealExchangeTargets getMealTargets() {
            return mMealTargets;
        }

        void setCallback() {
            mCallback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    // The callback can fire before the row has ever been bound; then there is
                    // nothing to update.
                    if (mBinding == null) {
                        return;
                    }
                    // Assigns the list again so the total row's layout expressions run again with
                    // the exchanges' new values.
                    mBinding.setVariable(BR.exchangeList, mMealTargets.exchangeTargets);
                }
            };
        }

        @Override
        public void setVariables(BindingHolder holder) {
            holder.getBinding().setVariable(BR.exchangeList, mMealTargets.exchangeTargets);
            holder.getBinding().setVariable(BR.stringUtil, mStringUtil);
            holder.getBinding().setVariable(BR.useRange, mUseRange);
            mBinding = holder.getBinding();
        }

        @Override
        public int getType() {
            return 3;
        }
    }
}
