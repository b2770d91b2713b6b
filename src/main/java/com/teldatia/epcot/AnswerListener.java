package com.teldatia.epcot;

import java.util.List;

/**
 * Told the answers of a page once all its questions are answered.
 */
public interface AnswerListener {
    void onAnswered(List<Question> questions);
}
