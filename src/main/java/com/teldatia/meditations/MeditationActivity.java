/*
 * Hosts the meditation screen. It wraps the Meditation passed in the intent into
 * MeditationVideoData and gives it to the activity-scoped MeditationViewModel that its fragments
 * share. It then adds MeditationFragment, and finishes when the view model reports the meditation
 * closed.
 */
package com.teldatia.meditations;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.teldatia.R;
import com.teldatia.databinding.ActivityFragmentBinding;
import com.teldatia.jsonmapped.meditation.Meditation;
import com.teldatia.viewmodel.AllFlavorsViewModelFactory;

public class MeditationActivity extends AppCompatActivity {

    public static final String MEDITATION_EXTRA = "meditation_extra";

    /**
     * Only a true value finishes the activity; false leaves it open.
     */
    private void onMeditationClosed(Boolean isClosed) {
        if (isClosed) {
            finish();
        }
    }

    private Meditation getMeditation() {
        return getIntent().getParcelableExtra(MEDITATION_EXTRA);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityFragmentBinding binding = ActivityFragmentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        MeditationViewModel viewModel =
                new ViewModelProvider(this, new AllFlavorsViewModelFactory(this))
                        .get(MeditationViewModel.class);
        viewModel.setMeditation(new MeditationVideoData(getMeditation()));

        viewModel.isMeditationClosed().observe(this, isClosed -> onMeditationClosed(isClosed));

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(
                    R.anim.sa_none,
                    R.anim.sa_none,
                    R.anim.sa_none,
                    R.anim.sa_none
            ).add(R.id.fragment_container, new MeditationFragment()).commit();
        }

        // Runs on every onCreate, including recreation, and needs the extra to be present, since
        // it reads its ref.
        viewModel.setWatched(getMeditation().ref);
    }
}
