/*
 * Feeds the daily-goal list: one row per daily exchange target, then a final row for adding a
 * custom exchange. For example, 4 targets give 5 items, and position 4 has view type 1. Exchange
 * rows get the exchange, the fluid unit label and the fluid step. The final row gets a
 * CustomExchangeHandler built from the same configuration. The exchange-row layout depends on
 * useRange and is picked when a holder is inflated.
 */
package com.teldatia.exchangetargets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.Application;
import com.teldatia.BR;
import com.teldatia.R;
import com.teldatia.jsonmapped.ModelExchange;
import com.teldatia.jsonmapped.ModelExchangeConfiguration;
import com.teldatia.util.ContextUtil;

import java.util.ArrayList;

public class ExchangeTargetsAdapter extends RecyclerView.Adapter<BindingHolder> {
    private Context mContext;
    private ArrayList<ModelExchange>  mExchangeTargets;
    private ModelExchangeConfiguration mConfig;
    private CustomExchangeHandler mCustomHandler;
    private Application mApp;
    private ExchangeStringUtil mStringUtil;

    /**
     * Fluid step in millilitres when metric units are used; in imperial mode the step is 1.
     */
    private static final int TARGET_ML_CHANGE = 50;

    public ExchangeTargetsAdapter(Context context, ArrayList<ModelExchange> targets, ModelExchangeConfiguration config, ExchangeStringUtil stringUtil) {
        mContext = context;
        mExchangeTargets = targets;
        mConfig = config;
        mStringUtil = stringUtil;

        mApp = ContextUtil.getApp(mContext);
        // Construction fails fast if ContextUtil cannot find the app for the given context.
        if (mApp == null) {
            throw new IllegalStateException("App can't be null");
        }

        mCustomHandler = new CustomExchangeHandler(mContext, mConfig, Application.useMetricUnits());
    }

    private int getFluidChange() {
        return Application.useMetricUnits() ? TARGET_ML_CHANGE : 1;
    }

    @Override
    public int getItemCount() {
        // The extra item is the add-custom row after the last target.
        return mExchangeTargets.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position one past the last target gets type 1; onCreateViewHolder sends any
        // type other than 0 to the add-custom layout.
        if (position == mExchangeTargets.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    public boolean useRange() {
        return mConfig.useRange;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        if (position < mExchangeTargets.size()) {
            ModelExchange exchange = mExchangeTargets.get(position);
            holder.getBinding().setVariable(BR.exchange, exchange);
            holder.getBinding().setVariable(BR.fluidUnits, mStringUtil.getFluidUnits());
            holder.getBinding().setVariable(BR.fluidChange, getFluidChange());
        } else {
            holder.getBinding().setVariable(BR.customHandler, mCustomHandler);
        }
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        switch (viewType) {
            case 0: {
                // useRange is read at inflation, so a change only takes effect when the activity
                // builds a new adapter, which it does when useRange changes.
                layoutId = useRange() ? R.layout.list_item_exchange_target_range : R.layout.list_item_exchange_target;
                break;
            }
            default: {
                layoutId = R.layout.list_item_add_custom_exchange;
                break;
            }
        }

        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(mContext), layoutId, parent, false);
        return new BindingHolder(binding);
    }
}
