/*
 * Callbacks a subscriber gets: its subscription, each item, an error, or completion.
 */
package app.reactive;

public interface Subscriber<T> {
    public void onSubscribe(Subscription subscription);
    public void onNext(T t);
    public void onError(Throwable t);
    public void onComplete();
}
