/*
 * Holds one poll response as an immutable value: the question, the chosen answer and a free-text
 * observation, with value equality, hashing and a readable string form. The question must be
 * non-null, while the answer and observation may be null and are compared and hashed with null
 * treated as its own value.
 */
package app.poll;

import icebreaker.ToStrings;

import app.workout.ui.KotlinIntrinsics;

import com.zalnerix.common.entities.api.polls.Answer;
import com.zalnerix.common.entities.api.polls.Question;

public final class CustomPollItem {
    public final Question question;
    public final Answer answerSelected;
    public final String observation;

    /**
     * The question is checked here and the constructor throws if it is null; answer and str are
     * stored as given, so null stands for no answer or no observation.
     */
    public CustomPollItem(Question question, Answer answer, String str) {
        KotlinIntrinsics.checkNotNullParameter(question, "question");
        this.question = question;
        this.answerSelected = answer;
        this.observation = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomPollItem)) {
            return false;
        }
        CustomPollItem customPollItem = (CustomPollItem) obj;
        if (!KotlinIntrinsics.areEqual(this.question, customPollItem.question)) {
            return false;
        }
        Answer answer = this.answerSelected;
        Answer answer2 = customPollItem.answerSelected;
        // A null answer equals only another null answer; otherwise areEqual decides, and the
        // observation below follows the same rule.
        if (answer == null) {
            if (answer2 != null) {
                return false;
            }
        } else if (!KotlinIntrinsics.areEqual(answer, answer2)) {
            return false;
        }
        String str = this.observation;
        String str2 = customPollItem.observation;
        if (str == null) {
            if (str2 != null) {
                return false;
            }
        } else if (!KotlinIntrinsics.areEqual(str, str2)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as h * 31 + field hash, with 0 for a null answer or observation,
        // so items that are equal by equals also hash alike.
        int hashCode = this.question.hashCode() * 31;
        Answer answer = this.answerSelected;
        int hashCode2 = (hashCode + (answer == null ? 0 : answer.hashCode())) * 31;
        String str = this.observation;
        return hashCode2 + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder r = new StringBuilder("CustomPollItem(question=").append(this.question).append(", answerSelected=");
        r.append(this.answerSelected);
        r.append(", observation=");
        return ToStrings.finish(r, this.observation, ")");
    }
}
