/*
 * Shows the exchange targets attached to a meal photo. Each target gets an inflated row with its
 * name and a target string built for the metric or non-metric setting. Optional lines show how
 * well the targets were met and the reason they were not. findViews must run on the entry's layout
 * before bind, since bind writes into the views it stores.
 */
package com.teldatia.logs.modelview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatia.R;
import com.teldatia.exchangetargets.ExchangeStringUtil;
import com.teldatia.jsonmapped.ModelSimpleExchangeTarget;
import com.teldatia.jsonmapped.UploadPhotoExtras;

public class ExchangeTargetEntry implements Entry {

    private Context ctx;
    private TextView meetsExchangeTargetsTextView;
    private TextView reasonTextView;
    private LinearLayout exchangeTargetHolder;
    /**
     * Passed to ExchangeStringUtil so each target string uses the chosen units.
     */
    private boolean mUseMetric;

    /**
     * Holds the target list and the two optional texts that bind reads.
     */
    private UploadPhotoExtras.UploadPhotoExchangeExtras extras;

    public ExchangeTargetEntry(Context ctx, UploadPhotoExtras.UploadPhotoExchangeExtras extras, boolean useMetric) {
        this.extras = extras;
        this.ctx = ctx;
        mUseMetric = useMetric;
    }

    @Override
    public void bind() {
        // The holder is cleared first, so each bind on the same views shows only this entry's rows.
        exchangeTargetHolder.removeAllViews();
        // A null target list adds no rows.
        if (extras.targets != null) {
            ExchangeStringUtil stringUtil = new ExchangeStringUtil(ctx, mUseMetric);
            for (ModelSimpleExchangeTarget target : extras.targets) {
                LayoutInflater inflater = LayoutInflater.from(ctx);
                // Inflated with attachToRoot false so the row gets the holder's layout params but
                // is added by the explicit addView below.
                View view = inflater.inflate(R.layout.list_item_meal_photo_exchange, exchangeTargetHolder, false);

                TextView exchangeName = (TextView) view.findViewById(R.id.exchange_name);
                TextView exchangeTarget = (TextView) view.findViewById(R.id.exchange_target);

                exchangeName.setText(target.name);
                exchangeTarget.setText(stringUtil.getSimpleTarget(target));

                exchangeTargetHolder.addView(view);
            }
        }

        // The line is shown only when text is present; otherwise its visibility is left as the
        // layout sets it.
        if (!TextUtils.isEmpty(extras.howWellMeetTargetsText)) {
            meetsExchangeTargetsTextView.setText(ctx.getString(R.string.meets_exchange_targets_arg, extras.howWellMeetTargetsText));
            meetsExchangeTargetsTextView.setVisibility(View.VISIBLE);
        }


        // Same rule as above: shown only when there is a reason text.
        if (!TextUtils.isEmpty(extras.reasonNotMetTargetText)) {
            reasonTextView.setText(ctx.getString(R.string.reason_arg, extras.reasonNotMetTargetText));
            reasonTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void findViews(View rootView) {
        exchangeTargetHolder = (LinearLayout) rootView.findViewById(R.id.target_exchange_holder);

        meetsExchangeTargetsTextView = (TextView) rootView.findViewById(R.id.meets_exchange_targets_text);
        reasonTextView = (TextView) rootView.findViewById(R.id.reason_text);
    }

    @Override
    public Type getType() {
        return Type.EXCHANGE_TARGETS;
    }

    @Override
    public int getLayout() {
        return R.layout.meal_view_entry_exchange_extras;
    }
}
