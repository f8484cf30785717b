/*
 * Link between a subscriber and its source, used to request n more items or to cancel.
 */
package app.reactive;

public interface Subscription {
    public void request(long n);
    public void cancel();
}
