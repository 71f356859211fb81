/*
 * Unchecked exception for invalid stream option values, carrying the caller's message.
 */
package com.lanvovo.dashi.livestream.exception;

public class IllegalityOptionsException extends IllegalArgumentException {

    private static final long serialVersionUID = -7319129538810729327L;

    public IllegalityOptionsException(String s) {
        super(s);
    }

}
