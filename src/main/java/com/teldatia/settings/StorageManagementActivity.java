/*
 * Fills a spinner with the allowed photo counts from the string array and preselects the value
 * MealPhotoStorageHandler reports. When the user picks a different value, it is written to conf
 * under the handler's key and UpdateStorageAsyncTask is started to apply it.
 */
package com.teldatia.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.teldatia.R;
import com.teldatia.RRNoDrawActivityWithHomeAction;
import com.teldatia.databinding.ActivitySettingsStorageBinding;
import com.teldatia.util.MealPhotoStorageHandler;
import com.teldatia.util.UpdateStorageAsyncTask;

/**
 * Lets the user choose how many meal photos stay on the device (one of R.array.num_photos_stored).
 * A new choice is saved in conf and the photo storage is brought in line with it at once.
 */
public class StorageManagementActivity extends RRNoDrawActivityWithHomeAction {

    private ActivitySettingsStorageBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySettingsStorageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActivity("Storage");

        final String[] options = getResources().getStringArray(R.array.num_photos_stored);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, options);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinner.setAdapter(adapter);
        String current = new MealPhotoStorageHandler(app).getNumPhotosStoredLocally();
        // The loop does not stop at a match. If nothing matches, the spinner stays on its first
        // option. Passing false to setSelection skips the animation.
        for (int i = 0; i < options.length; i++) {
            if (options[i].equals(current)) {
                binding.spinner.setSelection(i, false);
            }
        }
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A spinner reports its selection when it is first laid out. Comparing with the
                // stored value turns that report, and any re-pick of the current value, into a
                // no-op, so storage changes only when the choice really changes.
                if (options[position].equals(new MealPhotoStorageHandler(app).getNumPhotosStoredLocally())) {
                    return;
                }
                // The new count is saved first, then the storage update is run in the background.
                app.conf().edit().putString(MealPhotoStorageHandler.KEY_NUM_PHOTOS_STORED_LOCALLY, options[position]).apply();
                new UpdateStorageAsyncTask(app).execute();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
