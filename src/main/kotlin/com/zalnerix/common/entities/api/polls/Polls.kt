package com.zalnerix.common.entities.api.polls

/** A poll for the user, with its questions. */
data class PollDataItem(val idPoll: Int = 0, val title: String? = null, val questions: List<Question> = emptyList())

/**
 * A poll's question; answers default to an empty list, never null.
 */
data class Question(val idQuestion: Int = 0, val text: String? = null, val answers: List<Answer> = emptyList())

data class Answer(val idAnswer: Int = 0, val text: String? = null)
