/*
 * Declares a source that hands items of type T to a subscriber.
 */
package app.reactive;

public interface Publisher<T> {
    public void subscribe(Subscriber<? super T> subscriber);
}
