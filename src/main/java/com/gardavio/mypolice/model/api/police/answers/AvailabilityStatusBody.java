package com.gardavio.mypolice.model.api.police.answers;

/**
 * Whether a quick SOS may be sent now, and the message to show when it may not.
 */
public class AvailabilityStatusBody {
    public boolean isAllowed;
    public String message;

    public boolean isAllowed() {
        return isAllowed;
    }

    public String getMessage() {
        return message;
    }
}
