/*
 * Shows a day's exchange targets as a list whose rows let the user step each target's amount up or
 * down, and packs those amounts into a ModelSubmitExchangeDetails for submission.
 * setExchangeDayTargets must be called before setMealTarget, showMealTargets or getSubmitDetails,
 * since each of them reads mExchangeDayTargets. Setting targets, or changing the meal index,
 * rebuilds the adapter through updateAdapter. The inner adapter owns the edited amounts, keyed by
 * target name and seeded from the consumed data, and the outer view reads them back when it builds
 * the submission. The list's height is set to the sum of its rows' heights and is recomputed
 * whenever the adapter reports a change.
 */
package com.teldatia.logs;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.teldatia.Application;
import com.teldatia.R;
import com.teldatia.jsonmapped.ModelExchangeDayTarget;
import com.teldatia.jsonmapped.ModelExchangeDayTargets;
import com.teldatia.jsonmapped.ModelExchangeMealMinMax;
import com.teldatia.jsonmapped.ModelMealExchangesConsumed;
import com.teldatia.jsonmapped.ModelSubmitExchangeDetails;
import com.teldatia.units.MetricImperialConversion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LogExchangesListView extends ListView {
	/**
	 * Meal-by-meal data is used only when a target has exactly this many meal entries and
	 * mMealIndex lies in 0 to NUM_MEALS - 1.
	 */
	private static final Integer NUM_MEALS = 6;
	private ModelExchangeDayTargets mExchangeDayTargets;
	private ModelMealExchangesConsumed mExchangesConsumed;
	private Application mApp;
	/**
	 * -1 means no meal is selected, so showMealTargets stays false until setMealTarget supplies an
	 * index in range.
	 */
	private int mMealIndex = -1;
	
	
	/**
	 * Rows are the enabled targets, then either one "show more" row (view type 1) or, once
	 * expanded, the disabled targets. Edited amounts live in mExchangeValues. A rebuilt adapter
	 * starts again from the consumed data, so edits are lost whenever updateAdapter runs.
	 */
	private class ExchangesListAdapter extends BaseAdapter {
		/**
		 * Step for a fluid target in millilitres; in fluid ounces the step is 1.
		 */
		private static final int ML_FLUID_CHANGE = 50;
		private ArrayList<ModelExchangeDayTarget> mEnabledDayTargets;
		private boolean mUseMetric = true;
		private Map<String, Integer> mExchangeValues;
		private ArrayList<ModelExchangeDayTarget> mDisabledDayTargets;
		/**
		 * When true, the disabled targets are listed and the show-more row is dropped.
		 */
		private boolean mShowDisabled;
		
		public ExchangesListAdapter(ArrayList<ModelExchangeDayTarget> enabledTargets, ArrayList<ModelExchangeDayTarget> disabledTargets, boolean useMetric) {
			this.mExchangeValues = new HashMap<>();
			this.mEnabledDayTargets = enabledTargets;
			this.mDisabledDayTargets = disabledTargets;
			this.mShowDisabled = false;
			
			// if nothing to show, automatically show them all
			if (this.mDisabledDayTargets.isEmpty()) this.mShowDisabled = true;
			
			this.mUseMetric = useMetric;
		}
		
		/**
		 * Fluid amounts arrive in millilitres and are turned into fluid ounces when the app uses
		 * imperial units, so every stored fluid amount is in the display unit. A negative result
		 * is dropped by putValueForTarget, and a later item with the same name overwrites an
		 * earlier one.
		 */
		public void setConsumed(ArrayList<ModelMealExchangesConsumed.ModelExchangeTargetAndConsumed> consumed) {
			for (ModelMealExchangesConsumed.ModelExchangeTargetAndConsumed item : consumed) {
				int valueConsumed = item.valueConsumed;
				if (!Application.useMetricUnits() && item.isFluidExchange) {
					valueConsumed = MetricImperialConversion.convertMlToFlOz(valueConsumed);
				}
				putValueForTarget(item.name, valueConsumed);
			}			
		}
		
		@Override
		public int getCount() {
			// Example: 4 enabled and 3 disabled targets give 5 rows while collapsed, the fifth
			// being the show-more row, and 7 once expanded. With no disabled targets the
			// constructor has already expanded the list, so no show-more row appears.
			if (mShowDisabled) {
				return this.mEnabledDayTargets.size() + this.mDisabledDayTargets.size();
			}
			return this.mEnabledDayTargets.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			if (position < this.mEnabledDayTargets.size()) {
				return this.mEnabledDayTargets.get(position);
			} else if (this.mShowDisabled) {
				position -= this.mEnabledDayTargets.size();
				return this.mDisabledDayTargets.get(position);
			}
			// Reached only for the show-more row, which getView handles before it ever calls
			// getItem.
			return null; // should be button, not item
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
		
		@Override
		public int getItemViewType(int position) {
			// Only the row just past the enabled targets, and only while collapsed, is the
			// show-more row.
			if (position == this.mEnabledDayTargets.size() && !this.mShowDisabled) {
				return 1;
			} 
			return 0;
		}
		
		private void decreaseValueForTarget(ModelExchangeDayTarget target) {
			Integer value;
			value = getValueForTarget(target.name);
			int change = getTargetChange(target);
			// A result below zero is clamped to zero. For example, 30 ml minus 50 gives 0.
			putValueForTarget(target.name, Math.max(0, value - change));
		}

		private int getFluidChange() {
			// Imperial steps by one fluid ounce; metric steps by ML_FLUID_CHANGE.
			int change = 1;
			if (this.mUseMetric) change = ML_FLUID_CHANGE;
			
			return change;
		}

		/**
		 * Zero shows as a bare "0" with no unit; any other value gets getFluidUnits appended, so
		 * 250 becomes "250" followed by the ml string.
		 */
		private String getFluidString(int value) {
			if (value == 0) {
				return String.format(Locale.US, "%d", value);
			}
			return String.format(Locale.US, "%d%s" , value, getFluidUnits());
		}

		private String getFluidUnits() {
			// The imperial unit is preceded by a space, while the metric one is appended as it is.
			String units = " " + LogExchangesListView.this.getContext().getString(R.string.floz);
			if (this.mUseMetric) units = LogExchangesListView.this.getContext().getString(R.string.ml);
			return units;
		}

		/**
		 * Formats what is left of a min/max target after consumed, and a max of 0 gives an empty
		 * string. Example for the range branch: min 2, max 4 and consumed 3 give rangeStart -1,
		 * clamped to 0, and rangeEnd 1, so "0 - 1". Consumed 6 gives rangeEnd -2, which is shown
		 * as -2 only when allowDailyRemainingToGoNegative is set, and as 0 otherwise.
		 */
		private String getStringForMinMax(int consumed, boolean isFluid, int min, int max) {
			String value;
			if (max == 0) {
				value = "";
			} else if (max == min) {
				// just one number, so show number as remaining
				int remaining = max - consumed;
				// Example: min = max = 3 with 5 consumed gives -2, shown only if the targets allow
				// negative remaining, otherwise 0.
				if (remaining < 0 && !LogExchangesListView.this.mExchangeDayTargets.allowDailyRemainingToGoNegative) {
					remaining = 0;
				} 
				value = getStringForValue(remaining, isFluid);
			} else {
				// non-zero min and max, so show range of remaining
				int rangeStart = min - consumed;
				// The lower bound is always clamped; only the upper bound can show a negative
				// value.
				if (rangeStart < 0) rangeStart = 0;
				int rangeEnd = max - consumed;
				if (rangeEnd <= 0) {
					if (LogExchangesListView.this.mExchangeDayTargets.allowDailyRemainingToGoNegative) {
						value = getStringForValue(rangeEnd, isFluid);
					} else {
						value = getStringForValue(0, isFluid);
					}
				} else {
					value = 
						String.format("%s - %s",
							getStringForValue(rangeStart, isFluid),
								getStringForValue(rangeEnd, isFluid)
							);
				} 
			}
			
			return value;
		}
		
		private String getStringForValue(int value, boolean isFluid) {
			String str;
			if (isFluid) {
				str = getFluidString(value);
			} else {
				str = String.valueOf(value);
			}
			return str;
		}

		private int getTargetChange(ModelExchangeDayTarget target) {
			// Non-fluid targets always step by one exchange.
			int change = 1;
			if (target.isFluidExchange) {
				change = getFluidChange();
			}
			return change;
		}

		/**
		 * No upper limit is applied, so an amount may pass the daily maximum. setRemainingText
		 * then shows the overshoot, clamped or negative as getStringForMinMax decides.
		 */
		private void increaseValueForTarget(ModelExchangeDayTarget target) {
			Integer value;
			value = getValueForTarget(target.name);
			int change = getTargetChange(target);
				
			putValueForTarget(target.name, value + change);
		}

		/**
		 * Caches a target row's views in the row's tag, so rebinding a recycled row skips
		 * findViewById.
		 */
		private class TargetViewHolder {
			public TextView nameText;
			public TextView valueText;
			public TextView remainingMealValueText;
			public TextView remainingValueText;
			public ImageView addValue;
			public ImageView removeValue;
		}

		/**
		 * Returns 0 for a name never stored, so untouched targets read as zero.
		 */
		public Integer getValueForTarget(String key) {
			int value = 0;
			if (this.mExchangeValues.containsKey(key)) {
				value = this.mExchangeValues.get(key);
			}
			return value;
		}
		
		private void putValueForTarget(String key, Integer value) {
			// A negative amount is ignored, and any value already stored stays in place.
			if (value < 0) return;
			this.mExchangeValues.put(key, value);
		}
		
		private void setRemainingMealText(final ModelExchangeDayTarget target, final TargetViewHolder holder) {
			if (!hasMealValues(target)) {
				holder.remainingMealValueText.setText("");
				return;
			}
			
			// hasMealValues ensures mealTargets has an entry at mMealIndex. Consumed is passed as
			// 0, so this shows the meal's whole target.
			int min = target.mealTargets.get(mMealIndex).min;
			int max = target.mealTargets.get(mMealIndex).max;
			String remainingText = getStringForMinMax(0, target.isFluidExchange, min, max);
			holder.remainingMealValueText.setText(remainingText);
		}

		private void setRemainingText(final ModelExchangeDayTarget target, final TargetViewHolder holder) {
			int consumed = getValueForTarget(target.name) + target.countOnDate;
			// countOnDate accounts for items already logged, while getValueForTarget accounts for items edited but not logged
			
			String remainingText = getStringForMinMax(consumed, target.isFluidExchange, target.dailyMin, target.dailyMax);
			holder.remainingValueText.setText(remainingText);
		}

		private void setValueText(final ModelExchangeDayTarget target,
				final TargetViewHolder viewHolder) {
			int value = getValueForTarget(target.name);
			viewHolder.valueText.setText(getStringForValue(value, target.isFluidExchange));
		}
		

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (getItemViewType(position) == 1) {
				// this is last item - show more button
				TextView showMoreButton; 
				// A recycled target row is a ViewGroup rather than a TextView, so only a matching
				// view is reused here.
				if (convertView != null && convertView instanceof TextView) {
					showMoreButton = (TextView) convertView;
				} else {
					showMoreButton = new TextView(getContext());
				}
				
				showMoreButton.setText(R.string.show_more);
				showMoreButton.setTextColor(getResources().getColor(R.color.theme_color_primary));
				showMoreButton.setOnClickListener(new View.OnClickListener()  {
					@Override
					public void onClick(View v) {
						// Expanding changes getCount. notifyDataSetChanged also fires the observer
						// registered in updateAdapter, which resizes the list.
						mShowDisabled = true;
						notifyDataSetChanged();
					}}
				);
				return showMoreButton;
				
			}
			
			ViewGroup rootView;
			final TargetViewHolder viewHolder;
			if (convertView != null && convertView instanceof ViewGroup) {
				rootView = (ViewGroup) convertView;
				// Relies on every ViewGroup handed back here having been inflated below and tagged
				// with its holder.
				viewHolder = (TargetViewHolder) rootView.getTag();
			} else {
				rootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.list_item_exchange_target_with_remove, parent, false);
				viewHolder = new TargetViewHolder();
				viewHolder.nameText = (TextView) rootView.findViewById(R.id.name);
				viewHolder.valueText = (TextView) rootView.findViewById(R.id.value);
				viewHolder.remainingMealValueText = (TextView) rootView.findViewById(R.id.remaining_meal_value);
				// The meal column is hidden only on newly inflated rows, when no meal is selected.
				if (!LogExchangesListView.this.showMealTargets()) {
					viewHolder.remainingMealValueText.setVisibility(View.GONE);
				}
				viewHolder.remainingValueText = (TextView) rootView.findViewById(R.id.remaining_value);
				viewHolder.addValue = (ImageView) rootView.findViewById(R.id.add_button);
				viewHolder.removeValue = (ImageView) rootView.findViewById(R.id.remove_button);
			
				rootView.setTag(viewHolder);				
			}
			
			
			// The show-more position returned earlier, so getItem yields a target here.
			final ModelExchangeDayTarget target = (ModelExchangeDayTarget) getItem(position);
			viewHolder.nameText.setText(target.name);
			setValueText(target, viewHolder);
			setRemainingText(target, viewHolder);
			setRemainingMealText(target, viewHolder);
			
			// Listeners are reset on every bind because a recycled row may now show a different
			// target. They refresh only this row's texts, so the list height is not recomputed.
			viewHolder.addValue.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					increaseValueForTarget(target);
					setValueText(target, viewHolder);
					setRemainingText(target, viewHolder);
				}
			});
			
			viewHolder.removeValue.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					decreaseValueForTarget(target);
					setValueText(target, viewHolder);
					setRemainingText(target, viewHolder);
				}
			});
			
			return rootView;
		}
	}


	public LogExchangesListView(Context context) {
		super(context);
	}

	public LogExchangesListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LogExchangesListView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	/**
	 * Returns one [min, max] pair per meal entry, in the target's order, converting from fluid
	 * ounces to millilitres when asked.
	 */
	private ArrayList<ArrayList<Integer>> getAllMealTargets(ModelExchangeDayTarget target, boolean isMetricConversionNeeded) {
		ArrayList<ArrayList<Integer>> result = new ArrayList<>();

		for (ModelExchangeMealMinMax mealMinMax : target.mealTargets) {
			ArrayList<Integer> singleMealTarget = new ArrayList<>();
			if (isMetricConversionNeeded) {
				singleMealTarget.add(MetricImperialConversion.convertFlOzToMl(mealMinMax.min));
				singleMealTarget.add(MetricImperialConversion.convertFlOzToMl(mealMinMax.max));
			} else {
				singleMealTarget.add(mealMinMax.min);
				singleMealTarget.add(mealMinMax.max);
			}
			result.add(singleMealTarget);
		}
		
		return result;
	}
	
	/**
	 * Null when no meal is selected or the target lacks NUM_MEALS meal entries.
	 */
	private Integer getMealMaxValue(ModelExchangeDayTarget target) {
		if (!hasMealValues(target)) return null;
		return target.mealTargets.get(mMealIndex).max;
	}

	private Integer getMealMinValue(ModelExchangeDayTarget target) {
		if (!hasMealValues(target)) return null;
		return target.mealTargets.get(mMealIndex).min;
	}
	
	/**
	 * Builds one entry per target that passes isInteresting, taking the edited amount from the
	 * adapter and, when meal values exist, the selected meal's min and max. Fluid entries go
	 * through MetricImperialConversion.convertToMetric when the app shows imperial units, since
	 * the adapter holds them in fluid ounces. Expects the current adapter to be the
	 * ExchangesListAdapter set by updateAdapter.
	 */
	private ArrayList<ModelSubmitExchangeDetails.ModelSubmitExchanges> getSubmitExchanges() {
		ArrayList<ModelSubmitExchangeDetails.ModelSubmitExchanges> exchanges = new ArrayList<>();
		ExchangesListAdapter adapter = ((ExchangesListAdapter) getAdapter());
		
		for (ModelExchangeDayTarget target: this.mExchangeDayTargets.exchangeDayTargets) {
			if (!isInteresting(target)) continue;
			
			ModelSubmitExchangeDetails.ModelSubmitExchanges exchangeDetails = new ModelSubmitExchangeDetails.ModelSubmitExchanges();
			exchangeDetails.isFluidExchange = target.isFluidExchange;
			exchangeDetails.name = target.name;
			exchangeDetails.dailyMin = target.dailyMin;
			exchangeDetails.dailyMax = target.dailyMax;
			exchangeDetails.value = adapter.getValueForTarget(exchangeDetails.name);
			
			if (hasMealValues(target)) {
				Integer mealMin = getMealMinValue(target);
				Integer mealMax = getMealMaxValue(target);
				
				exchangeDetails.mealMin = mealMin == null ? 0 : mealMin;
				exchangeDetails.mealMax = mealMax == null ? 0 : mealMax;
			}
			
			if (needsMetricConversion(target)) {
				exchangeDetails = MetricImperialConversion.convertToMetric(exchangeDetails);
			}
						
			exchanges.add(exchangeDetails);
		}
	
		return exchanges;
	}

	private boolean needsMetricConversion(ModelExchangeDayTarget target) {
		return target.isFluidExchange && !Application.useMetricUnits();
	}

	/**
	 * Unlike getSubmitExchanges, this includes every target; its targets list is filled only when
	 * the day has meal-by-meal targets.
	 */
	private ArrayList<ModelSubmitExchangeDetails.ModelSubmitMealTargets> getSubmitMealByMealTargets() {
		ArrayList<ModelSubmitExchangeDetails.ModelSubmitMealTargets> targets = new ArrayList<>();
		
		for (ModelExchangeDayTarget target : this.mExchangeDayTargets.exchangeDayTargets) {
			ModelSubmitExchangeDetails.ModelSubmitMealTargets mealTarget = new ModelSubmitExchangeDetails.ModelSubmitMealTargets();
			mealTarget.name = target.name;
			mealTarget.isFluidExchange = target.isFluidExchange;
			if (this.mExchangeDayTargets.hasMealByMeal) { 
				mealTarget.targets = getAllMealTargets(target, needsMetricConversion(target));
			}
			
			targets.add(mealTarget);
		}
		
		return targets;
	}
	
	public ModelSubmitExchangeDetails getSubmitDetails() {
		ModelSubmitExchangeDetails log = new ModelSubmitExchangeDetails();
		
		log.hasMealByMeal = mExchangeDayTargets.hasMealByMeal;
		// Stays -1 when no meal has been selected.
		log.mealIdx = mMealIndex;
		log.exchanges = getSubmitExchanges();
		log.allMealByMealTargets = getSubmitMealByMealTargets();
		
		return log;
	}
	
	private int getValue(ModelExchangeDayTarget target) {
		return ((ExchangesListAdapter)this.getAdapter()).getValueForTarget(target.name);
	}
	
	private boolean hasMealValues(ModelExchangeDayTarget target) {
		// True only when a meal is selected and the target has exactly NUM_MEALS meal entries.
		return showMealTargets() 
				&& target.mealTargets != null 
				&& target.mealTargets.size() == NUM_MEALS;
	}

	/**
	 * Example: dailyMin 0, dailyMax 0 and nothing entered, but the selected meal's max is 2, so
	 * the target is kept.
	 */
	private boolean isInteresting(ModelExchangeDayTarget target) {
		
		// is not interesting when all values are zero
		// unless it has a meal target other than zeroes
		if (target.dailyMin != 0 || target.dailyMax != 0 || getValue(target) != 0) {
			return true;
		}
		if (!showMealTargets()) {
			return false;
		}
			
		Integer mealMin = getMealMinValue(target);
		Integer mealMax = getMealMaxValue(target);
		if (mealMin != null && mealMin > 0) return true;
		if (mealMax != null && mealMax > 0) return true;
		
		return false;
	}

	/**
	 * Measures every row with a fresh view from getView and unspecified measure specs (0, 0), then
	 * adds one divider between each pair of rows. For example, three rows of 40 px with 1 px
	 * dividers give 122.
	 */
	private void setListViewHeightBasedOnChildren() {
	    ListAdapter listAdapter = this.getAdapter();
	    if (listAdapter == null) {
	        return;
	    }
	
	    int totalHeight = 0;
	    for (int i = 0; i < listAdapter.getCount(); i++) {
	        View listItem = listAdapter.getView(i, null, this);
	        listItem.measure(0, 0);
	        totalHeight += listItem.getMeasuredHeight();
	    }
	
	    ViewGroup.LayoutParams params = this.getLayoutParams();
	    params.height = totalHeight
	            + (this.getDividerHeight() * (listAdapter.getCount() - 1));
	    this.setLayoutParams(params);
	    this.requestLayout();
	}
	
	public void setApp(Application app) {
		this.mApp = app;
	}
	
	/**
	 * mealsConsumed may be null, in which case no amounts are seeded.
	 */
	public void setExchangeDayTargets(ModelExchangeDayTargets targets, ModelMealExchangesConsumed mealsConsumed) {
		this.mExchangeDayTargets = targets;
		this.mExchangesConsumed = mealsConsumed;
		updateAdapter();
	}
	
	public void setMealTarget(int mealIndex) {
		// Returning early also keeps the user's edits, which updateAdapter would discard.
		if (mealIndex == mMealIndex) return; // won't change anything
		
		mMealIndex = mealIndex;
		updateAdapter();
	}
	
	public boolean showMealTargets() {
		// Requires mExchangeDayTargets to have been set.
		return mExchangeDayTargets.hasMealByMeal && mMealIndex >= 0 && mMealIndex < NUM_MEALS;
	}

	private void updateAdapter() {
		ArrayList<ModelExchangeDayTarget> enabledTargets = new ArrayList<>();
		ArrayList<ModelExchangeDayTarget> disabledTargets = new ArrayList<>();
		
		for (ModelExchangeDayTarget target: this.mExchangeDayTargets.exchangeDayTargets) {
			// A target with dailyMax above 0 is enabled; zero or less puts it behind the show-more
			// row.
			if (target.dailyMax > 0) {
				enabledTargets.add(target);
			} else {
				disabledTargets.add(target);
			}
		}
		
		ExchangesListAdapter adapter = new ExchangesListAdapter(enabledTargets, disabledTargets, Application.useMetricUnits());
		
		// The adapter's amounts start at zero when there is no consumed data.
		if (mExchangesConsumed != null && mExchangesConsumed.exchangesConsumed != null && !mExchangesConsumed.exchangesConsumed.isEmpty()) {
			adapter.setConsumed(mExchangesConsumed.exchangesConsumed);
		}
		
		setAdapter(adapter);
		// Each new adapter gets its own observer, so that expanding the list resizes it.
		getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				setListViewHeightBasedOnChildren();
			}			
		});
		// The observer fires only on later changes, so the first sizing is done here.
		setListViewHeightBasedOnChildren();
	}
}
