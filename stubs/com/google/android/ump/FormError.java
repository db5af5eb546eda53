// Stand-in for Google User Messaging Platform (UMP consent SDK), written for this project's callers.
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
