/*
 * Immutable FAQ entry. Both strings are fixed at construction and only read afterwards.
 */
package com.gardavio.mypolice.model.faq;

/**
 * A FAQ entry: the question and its answer.
 */
public class Question {
    public final String question;
    /**
     * Holds the answer text shown for the question.
     */
    public final String description;

    public Question(String question, String description) {
        this.question = question;
        this.description = description;
    }

    public String getQuestion() {
        return question;
    }

    public String getDescription() {
        return description;
    }
}
