/*
 * Callback that AnswerAdapter implements to receive a picked answer row.
 */
package com.elnodex.pingovc.adapter;

import com.elnodex.pingovc.model.AnswerModel;

public interface AnswerListener {
    void onAnswerSelected(AnswerModel question);
}
