/*
 * Exception that carries a numeric code next to its message; getMessage returns the stored message
 * field.
 */
package cn.com.elrotor.mobile.base.mvvm.model;

/**
 * A failed request: code is the server's error id (0 when there was no usable response),
 * errorcode the response's errorcode.
 */
public class ResponseThrowable extends Exception {
    public int code;
    /**
     * Stays -1 unless it is set after construction; the constructor only sets code.
     */
    public int errorcode = -1;
    public String message;

    public ResponseThrowable(String message, Throwable cause, int code) {
        super(message, cause);
        this.message = message;
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
