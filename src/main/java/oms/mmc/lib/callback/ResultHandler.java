/*
 * Consumer of a typed result, used by DefaultCallback to receive each submitted value.
 */
package oms.mmc.lib.callback;

public interface ResultHandler<T> {
    void deliver(T result);

    void complete();
}
