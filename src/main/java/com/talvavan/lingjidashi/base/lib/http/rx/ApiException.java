package com.talvavan.lingjidashi.base.lib.http.rx;

/**
 * Maps a request failure to the LocalException the observers show (ExceptionMapper's mapping).
 */
public class ApiException extends ExceptionMapper {

    public static LocalException handleException(Throwable throwable) {
        return toLocalException(throwable);
    }
}
