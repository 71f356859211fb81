/*
 * Unchecked exception that carries only a message, so throwers need no throws clause.
 */
package com.lanvovo.dashi.pay;

public class PayException extends RuntimeException {
    public PayException(String message) {
        super(message);
    }
}
