package com.gardavio.mypolice.model.api.police.feedback;

/**
 * The text of a feedback message.
 */
public class FeedbackBody {
    public String text;

    public FeedbackBody(String text) {
        this.text = text;
    }
}
