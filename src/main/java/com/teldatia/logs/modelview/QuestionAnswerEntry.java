/*
 * A subject and input pair shown with the question-answer layout and reported as the
 * QUESTION_ANSWER entry type.
 */
package com.teldatia.logs.modelview;

import com.teldatia.R;

public class QuestionAnswerEntry extends SubjectInputListItemEntry {

  public QuestionAnswerEntry(String item, String input) {
    super(item, input);
  }

  @Override public int getLayout() {
    return R.layout.question_answer_entry;
  }

  @Override
  public Entry.Type getType() {
    return Entry.Type.QUESTION_ANSWER;
  }
}
