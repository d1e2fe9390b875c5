/*
 * Pairs a response code and name with a message for display. Instances built from a ResponseType
 * have kind 1 and print as "<name>: message", and the no-argument form falls back to Object's
 * toString.
 */
package billing;

import protocol.ResponseType;

public final class FormattedMessage {
    // 1 when built from a response type and a message, 0 otherwise
    public final int kind;
    public int code;
    public String name;
    public String message;

    public FormattedMessage() {
        kind = 0;
        code = 0;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            // For example, name "OK" and message "done" give "<OK>: done".
            case 1: {
                return '<' + this.name + ">: " + this.message;
            }
            default:
                return super.toString();
        }
    }

    public FormattedMessage(ResponseType response, String message) {
        kind = 1;
        this.code = response.getCode();
        this.name = response.getName();
        this.message = message;
    }

    public FormattedMessage(ResponseType response, String format, Object[] args) {
        this.kind = 1;
        this.code = response.getCode();
        this.name = response.getName();
        // This is String.format, so format "id %d" with args {5} gives "id 5".
        String s = format.format(format, args);
        message = s;
    }
}
