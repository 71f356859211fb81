package com.lanvovo.dashi.livestream;

/**
 * Codes the IM server answers a refused operation with.
 */
public final class OperationProvider {
    /** A message was refused because it contains a blocked word (the word is in the error text). */
    public static final int ERROR_CODE_BEAT_WORD = 80001;

    private OperationProvider() {
    }
}
