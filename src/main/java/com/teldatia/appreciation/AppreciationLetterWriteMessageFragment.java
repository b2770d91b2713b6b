/*
 * Collects the text of an appreciation letter, which the user either types or picks from a list of
 * templates passed in the fragment arguments, and hands it to the hosting activity. onAttach
 * stores the host as the listener, onCreate reads the templates and the length limit, and
 * onViewCreated wires a radio group that switches between the text field and the template list.
 * Picking a template switches back to the text field and copies the template into it so it can be
 * edited. The done button passes the text on only after validate rejects empty input.
 */
package com.teldatia.appreciation;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatia.R;
import com.teldatia.databinding.FragmentAppreciationLetterWriteMessageBinding;
import com.teldatia.linking.TextViewHolder;
import com.teldatia.logs.viewholders.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AppreciationLetterWriteMessageFragment extends Fragment {

	/**
	 * Implemented by the host activity: onAttach casts the context to it, and the done button
	 * calls it with the final text.
	 */
	public interface WriteMessageEventListener {
		public void onMessageWritten(String message);
	}

	/**
	 * Argument keys read in onCreate: a string ArrayList of templates and an int character limit
	 * for the edit field.
	 */
	public static final String MESSAGE_TEMPLATES_ARG = "message_templates";
	public static final String MAX_MESSAGE_LENGTH_ARG = "max_message_length";

	private FragmentAppreciationLetterWriteMessageBinding binding;

	private WriteMessageEventListener mListener;

	private Integer mMaxMessageLength;
	private ArrayList<String> mMessageTemplates;

	/**
	 * Shows a dismissable alert and returns false when the field is empty. TextUtils.isEmpty
	 * treats both null and zero-length text as empty, while whitespace-only text passes.
	 */
	private boolean validate() {
		if(TextUtils.isEmpty(binding.editMessage.getText())) {
			new AlertDialog.Builder(getContext())
					.setMessage(R.string.non_empty_message_required)
					.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
			return false;
		}
		return true;
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
		try {
			// Fails at attach time if the host lacks the callback, rather than later when done is
			// tapped, and the rethrown exception names the host.
			mListener = (WriteMessageEventListener)context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement WriteMessageEventListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMessageTemplates = getArguments().getStringArrayList(MESSAGE_TEMPLATES_ARG);
		// getInt returns 0 when the key is absent, so callers must supply a positive limit for the
		// LengthFilter to allow any typing.
		mMaxMessageLength = getArguments().getInt(MAX_MESSAGE_LENGTH_ARG);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull          LayoutInflater inflater,
	                         @Nullable ViewGroup container,
	                         @Nullable Bundle savedInstanceState) {
		binding = FragmentAppreciationLetterWriteMessageBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Caps typed and pasted text at the limit. setText also runs these filters, so a template
		// longer than the limit is cut when copied in.
		binding.editMessage.setFilters(new InputFilter[] {new InputFilter.LengthFilter(mMaxMessageLength)});

		binding.writeOrTemplateGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(checkedId == R.id.write_own_button) {
					binding.editMessage.setVisibility(View.VISIBLE);
					binding.recyclerView.setVisibility(View.GONE);
				}
				else if(checkedId == R.id.template_button) {
					binding.editMessage.setVisibility(View.GONE);
					binding.recyclerView.setVisibility(View.VISIBLE);
				}
			}
		});

		// Selecting after the listener is attached lets that listener set the initial visibility,
		// unless the layout already has this button checked.
		binding.writeOrTemplateGroup.check(R.id.write_own_button);

		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// A tap on a template flips the toggle back to the text field before filling it, so the
		// user lands on editable text rather than the list.
		binding.recyclerView.setAdapter(new MessageAdapter(mMessageTemplates, new OnTemplateSelectedListener() {
			@Override
			public void onTemplateSelected(String template) {
				binding.writeOrTemplateGroup.check(R.id.write_own_button);
				binding.editMessage.setText(template);
			}
		}));

		Drawable drawable = getResources().getDrawable(R.drawable.grey_line);
		binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration(drawable));

		binding.doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(validate()) {
					// Runs only for non-empty text, and sends the text as shown, after any cut by
					// the length filter.
					mListener.onMessageWritten(binding.editMessage.getText().toString());
				}
			}
		});
	}

	private interface OnTemplateSelectedListener {
		void onTemplateSelected(String template);
	}

	/**
	 * Shows each template string in a TextViewHolder row and reports taps through the listener.
	 * Row positions map directly to list indices.
	 */
	private class MessageAdapter extends RecyclerView.Adapter<TextViewHolder> {

		private List<String> messageTemplates;
		private OnTemplateSelectedListener listener;

		public MessageAdapter(List<String> messageTemplates, OnTemplateSelectedListener listener) {
			this.messageTemplates = messageTemplates;
			this.listener = listener;
		}

		private String getTemplate(int position) {
			return messageTemplates.get(position);
		}

		@Override
		public int getItemCount() {
			return messageTemplates.size();
		}

		@Override
		public void onBindViewHolder(@NonNull TextViewHolder holder, int position) {
			// The template is captured on each bind, so a recycled holder gets a new click
			// listener for its current row.
			String template = getTemplate(position);
			holder.bind(template);
			holder.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					listener.onTemplateSelected(template);
				}
			});
		}

		@NonNull
		@Override
		public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
		                                         int viewType) {
			View view = LayoutInflater.from(getContext())
					.inflate(R.layout.list_item_letter_message, parent, false);
			return new TextViewHolder(view);
		}
	}
}
