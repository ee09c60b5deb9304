/*
 * Immutable rejection reason: all fields are final, and title has no getter and is read as a
 * field.
 */
package app.picker;

/**
 * Why a picture cannot be selected: a code (3 = the count limit), a title and a message for the
 * user. A null ValidationResult means the picture may be selected.
 */
public class ValidationResult {

    public final int code;
    public final String title;
    public final String message;

    public ValidationResult(int code, String title, String message) {
        this.code = code;
        this.title = title;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
