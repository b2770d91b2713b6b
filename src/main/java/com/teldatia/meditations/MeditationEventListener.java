package com.teldatia.meditations;

import com.teldatia.jsonmapped.meditation.Meditation;

/**
 * What the meditation dialog reports to the screen that opened it.
 */
public interface MeditationEventListener {
    void meditationAdded(Meditation meditation);

    void onEdit(String ref, Meditation meditation);

    void meditationDeleted(String ref);
}
