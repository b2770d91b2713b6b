/*
 * Runs a five-step self-esteem exercise inside one fragment by swapping a single view into a
 * ScrollView. The steps are: pick "now" domains, give them percentages, pick domains for six
 * months ahead, give those percentages, then compare both charts. currentSubScreen is the shared
 * cursor, and the bottom buttons move it. Each forward move passes selections from earlier views
 * into the next view before showing it. Saved answers are loaded back into each view once, the
 * first time it is shown. Moving past the last step calls handleNext().
 */
package com.teldatia.review7;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import com.teldatia.R;
import com.teldatia.jsonmapped.review7.PieGraphSegment;
import com.teldatia.jsonmapped.review7.SelfEsteemScreen;
import com.teldatia.review7.interfaces.IValidate;
import com.teldatia.review7.view.ChooseDomainsView;
import com.teldatia.review7.view.CompareChartsView;
import com.teldatia.review7.view.CreateChartWithPickerView;
import com.teldatia.review7.view.CreateChartWithPickerView.StatusUpdateListener;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Holds one view per step, keyed by the 1-based value of currentSubScreen.
 */
public class SelfEsteemFragment extends Review7Fragment<SelfEsteemScreen> {

	/**
	 * Sub-screens are numbered 1 to NUM_SCREENS, and getCurrentView maps each number to a view.
	 */
	private static final int NUM_SCREENS = 5;

	private int currentSubScreen = 1;

	private ScrollView mScrollView;

	private Button mPreviousButton, mMiddleButton, mNextButton;
	private ChooseDomainsView mNowDomainView, mSixMonthDomainView;
	private CreateChartWithPickerView mNowPickerView, mSixMonthPickerView;
	private CompareChartsView mCompareChartsView;

	/**
	 * One-shot latches, so saved data is loaded into each view at most once. Without them, going
	 * back and then forward again would replace the user's edits with the saved values.
	 */
	private boolean mLatchRestoreScreenNowDomainView = false;
	private boolean mLatchRestoreScreenSixMonthsDomainView = false;
	private boolean mLatchRestoreSixMonthsValuesView = false;
	private boolean mLatchRestoreNowValuesView = false;

	/**
	 * Builds a new PieGraphSegment from each item, so the six-month domain view gets segment
	 * objects separate from those in the now-domain list.
	 */
	private List<PieGraphSegment> createSegmentListCopy(
			List<PieGraphSegment> list) {
		List<PieGraphSegment> result = new ArrayList<PieGraphSegment>(list.size());
		for (PieGraphSegment segment : list) {
			result.add(new PieGraphSegment(segment));
		}
		return result;
	}

	/**
	 * Returns null for any value outside 1..5. Callers treat null as "no step to show" or "not
	 * handling back".
	 */
	private View getCurrentView() {
		switch (currentSubScreen) {
		case 1:
			return mNowDomainView;
		case 2:
			return mNowPickerView;
		case 3:
			return mSixMonthDomainView;
		case 4:
			return mSixMonthPickerView;
		case 5:
			return mCompareChartsView;
		default:
			return null;
		}
	}

	/**
	 * Turns segments into an array of {domain_id, domain_name, percentage} objects and skips any
	 * value of 0 or below. For example, values 60, 40 and 0 give two entries.
	 */
	private ArrayNode getDomainPercentages(ObjectMapper mapper,
			List<PieGraphSegment> selectedDomains) {
		ArrayNode arrayNode = mapper.createArrayNode();
		for (PieGraphSegment segment : selectedDomains) {
			if (segment.value <= 0) {
				continue;
			}
			ObjectNode on = mapper.createObjectNode();
			on.put("domain_id", segment.id);
			on.put("domain_name", segment.pieLabel);
			on.put("percentage", segment.value);
			arrayNode.add(on);
		}
		return arrayNode;
	}

	/**
	 * Views that do not implement IValidate never block Next.
	 */
	private boolean isCurrentViewValid() {
		View currentView = getCurrentView();
		if (currentView instanceof IValidate) {
			return ((IValidate) currentView).isValid();
		}
		return true;
	}

	/**
	 * Ticks saved domains in the given view, reading the array under saveDataKeyForDomains from
	 * the per-model save object. The method stops quietly when any level is missing or the value
	 * is not an array.
	 */
	private void restoreDomainView(String saveDataKeyForDomains,
			ChooseDomainsView view) {
		ObjectNode screenRestoreData = getScreenRestoreData();
		if (screenRestoreData == null) {
			return;
		}
		ObjectNode saveData = screenRestoreData.with(String.format("save_%s",
				mModel.id));
		if (saveData == null) {
			return;
		}

		JsonNode domainsNode = saveData.get(saveDataKeyForDomains);
		if (domainsNode == null || !domainsNode.isArray()) {
			return;
		}

		// Skips entries without domain_id. path() is used for the name so that a missing name does
		// not give a null node.
		for (JsonNode domainNode : domainsNode) {
			JsonNode domainId = domainNode.get("domain_id");
			if (domainId == null) {
				continue;
			}
			view.setTicked(domainId.getTextValue(),
					domainNode.path("domain_name").getTextValue());
		}
	}

	private void restoreNowValuesView() {
		if (mLatchRestoreNowValuesView) {
			return;
		}
		mLatchRestoreNowValuesView = true;

		restorePickerView("now_domains", mNowPickerView);
	}

	/**
	 * Applies saved percentages to a picker view after its data has been set. Entries with no id,
	 * no percentage, or a percentage of 0 or below are skipped.
	 */
	private void restorePickerView(String saveDataKeyForDomains,
			CreateChartWithPickerView view) {
		ObjectNode screenRestoreData = getScreenRestoreData();
		if (screenRestoreData == null) {
			return;
		}
		ObjectNode saveData = screenRestoreData.with(String.format("save_%s",
				mModel.id));
		if (saveData == null) {
			return;
		}

		JsonNode domainsNode = saveData.get(saveDataKeyForDomains);
		if (domainsNode == null || !domainsNode.isArray()) {
			return;
		}

		for (JsonNode domainNode : domainsNode) {
			JsonNode domainId = domainNode.get("domain_id");
			JsonNode percentage = domainNode.get("percentage");
			if (domainId == null || percentage == null
					|| percentage.getIntValue() <= 0) {
				continue;
			}
			view.opportunisticallySetPercentage(domainId.getTextValue(),
					percentage.getIntValue());
		}
	}

	private void restoreScreenNowDomainView() {
		if (mLatchRestoreScreenNowDomainView) {
			return;
		}
		mLatchRestoreScreenNowDomainView = true;

		restoreDomainView("now_domains", mNowDomainView);
	}

	private void restoreScreenSixMonthsDomainView() {
		if (mLatchRestoreScreenSixMonthsDomainView) {
			return;
		}
		mLatchRestoreScreenSixMonthsDomainView = true;

		restoreDomainView("six_month_time_domains", mSixMonthDomainView);
	}

	private void restoreSixMonthsValuesView() {
		if (mLatchRestoreSixMonthsValuesView) {
			return;
		}
		mLatchRestoreSixMonthsValuesView = true;

		restorePickerView("six_month_time_domains", mSixMonthPickerView);
	}

	/**
	 * Sets the button labels and actions for the current step, so it must run after every change
	 * to currentSubScreen. On step 1 the left button acts as "write your own" for the now-domain
	 * view. On every other step it goes back one step without refreshing data.
	 */
	private void updateButtonsForSubScreen() {
		if (currentSubScreen == 1) {
			mPreviousButton.setText(getString(R.string.review7_write_your_own));
			mPreviousButton.setOnClickListener(mNowDomainView
					.getWriteYourOwnOnClickListener());
		} else {
			mPreviousButton.setText(getString(R.string.review7_previous));
			mPreviousButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					currentSubScreen = currentSubScreen - 1;
					updateButtonsForSubScreen();
					updateSubScreen(false);
				}
			});
		}

		// NUM_SCREENS - 2 is step 3, the six-month domain picker, which uses the middle button for
		// its own "write your own" action. On steps 2 and 4 the picker views' status listener can
		// also write to this button.
		if (currentSubScreen == NUM_SCREENS - 2) {
			mMiddleButton.setText(R.string.review7_write_your_own);
			updateMiddleButton(getString(R.string.review7_write_your_own),
					getResources().getColor(R.color.theme_color_primary),
					View.VISIBLE);
			mMiddleButton.setOnClickListener(mSixMonthDomainView
					.getWriteYourOwnOnClickListener());
		} else {
			updateMiddleButton("", 0, View.GONE);
			mMiddleButton.setOnClickListener(null);
		}

		// Only on the last step does the right button read "next", because the next click there
		// leaves the exercise through handleNext().
		if (currentSubScreen == NUM_SCREENS) {
			mNextButton.setText(getString(R.string.review7_next));
		} else {
			mNextButton.setText(getString(R.string.review7_continue));
		}
	}

	/**
	 * Shows the current step's view. When animate is true, which happens on forward moves and
	 * first display, it first fills that view from the selections made on earlier steps. Backward
	 * moves pass false, so each view keeps its state. For example, going from step 1 to step 2
	 * gives the now picker the domains ticked on step 1.
	 */
	private void updateSubScreen(boolean animate) {
		View currentView = getCurrentView();
		if (currentView == null) {
			return;
		}

		if (currentView.equals(mNowPickerView) && animate) {
			mNowPickerView
					.setData(getModel().assignPercentagesHtml,
							mNowDomainView.getSelectedItems());
			// Runs after setData, so saved percentages are applied to the domains just passed in.
			restoreNowValuesView();
		} else if (currentView.equals(mSixMonthDomainView) && animate) {
			mSixMonthDomainView.setData(
					getModel().inSixMonthsHtml,
					createSegmentListCopy(mNowDomainView.getAllItems()),
					getModel().minSelectedDomainOptions,
					getModel().maxSelectedDomainOptions);
			restoreScreenSixMonthsDomainView();
		} else if (currentView.equals(mSixMonthPickerView) && animate) {
			mSixMonthPickerView.setData(getModel().inSixMonthsPercentagesHtml,
					mSixMonthDomainView.getSelectedItems());
			restoreSixMonthsValuesView();
		} else if (currentView.equals(mCompareChartsView) && animate) {
			mCompareChartsView.setData(getModel().comparisonHtml,
					getModel().comparisonNowHeading,
					mNowDomainView.getSelectedItems(),
					getModel().comparisonSixMonthsHeading,
					mSixMonthDomainView.getSelectedItems());
		}
		// The ScrollView holds only one child at a time, so the old step's view is removed first.
		// Scrolling to the top puts the new step at its start.
		mScrollView.removeAllViews();
		mScrollView.addView(currentView);
		mScrollView.scrollTo(0, 0);
	}

	@Override
	protected ObjectNode getSaveData() {
		ObjectMapper om = new ObjectMapper();
		ObjectNode result = om.createObjectNode();
		ObjectNode actualData = om.createObjectNode();
		actualData.put("six_month_time_domains", getDomainPercentages(om,
				mSixMonthDomainView.getSelectedItems()));
		actualData.put("now_domains",
				getDomainPercentages(om, mNowDomainView.getSelectedItems()));
		result.put("save_self_esteem", actualData);
		return result;
	}

	@Override
	public String getTitle() {
		return getModel().title;
	}

	@Override
	protected int getValidationFailureCount() {
		return mNowPickerView.getValidationFailureCount()
				+ mSixMonthPickerView.getValidationFailureCount();
	}

	@Override
	public void onBackPressed() {
		currentSubScreen = currentSubScreen - 1;
		updateButtonsForSubScreen();
		updateSubScreen(false);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View result = inflater.inflate(
				R.layout.fragment_multiscreen_with_bottom_bar, container, false);
		mScrollView = (ScrollView) result.findViewById(R.id.scroll_view);
		mPreviousButton = (Button) result
				.findViewById(R.id.multiscreen_previous_button);
		mMiddleButton = (Button) result
				.findViewById(R.id.multiscreen_middle_button);
		mNextButton = (Button) result.findViewById(R.id.multiscreen_next_button);

		// Views are built in code. Only the now-domain view gets data here; the others get theirs
		// when first reached through Next.
		mNowDomainView = new ChooseDomainsView(getContext());
		mNowDomainView.setData(getModel().introHtml, getModel().domainOptions,
				getModel().minSelectedDomainOptions, getModel().maxSelectedDomainOptions);
		mNowDomainView.setScrollView(mScrollView);

		// One listener is shared by both picker views, so either one can set the middle button's
		// text, color and visibility.
		StatusUpdateListener statusUpdateListener = new StatusUpdateListener() {

			@Override
			public void showStatus(String text, int textColor, int visibility) {
				updateMiddleButton(text, textColor, visibility);
			}
		};

		mNowPickerView = new CreateChartWithPickerView(getContext());
		mNowPickerView.setScrollView(mScrollView);
		mNowPickerView.setStatusUpdateListener(statusUpdateListener);

		mSixMonthDomainView = new ChooseDomainsView(getContext());
		mSixMonthDomainView.setScrollView(mScrollView);

		mSixMonthPickerView = new CreateChartWithPickerView(getContext());
		mSixMonthPickerView.setScrollView(mScrollView);
		mSixMonthPickerView.setStatusUpdateListener(statusUpdateListener);

		mCompareChartsView = new CompareChartsView(getContext());

		mNextButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// An invalid step keeps the user where they are. Otherwise the cursor moves
				// forward, and going past step 5 finishes the fragment instead of showing a view.
				if (!isCurrentViewValid()) {
					return;
				}
				currentSubScreen = currentSubScreen + 1;
				if (currentSubScreen > NUM_SCREENS) {
					handleNext();
				} else {
					updateButtonsForSubScreen();
					updateSubScreen(true);
				}
			}
		});

		// Builds step 1. Saved now-domain ticks are applied after its view has been shown.
		updateButtonsForSubScreen();
		updateSubScreen(true);

		restoreScreenNowDomainView();

		return result;
	}

	public void updateMiddleButton(String text, int textColor, int visiblity) {
		mMiddleButton.setText(text);
		mMiddleButton.setTextColor(textColor);
		mMiddleButton.setVisibility(visiblity);
	}

	@Override
	public boolean willHandleBackPress() {
		View currentView = getCurrentView();
		return currentView != null && !currentView.equals(mNowDomainView);
	}

	@Override
	public boolean shouldHideBottomBarOnKeyboardShown() {
		return true;
	}

	@Override
	public boolean shouldShowBottomBar() {
		return false;
	}

	@Override
	public boolean shouldShowNextButtonTopRightOnKeyboardShown() {
		return true;
	}

	@Override
	public boolean validateFragment() {
		return true;
	}
}
