package app.rx;

import io.reactivex.Observer;

/** A lifecycle-bound call; see app.rx.ObservableWrapper. */
public interface SubscribeTarget<T> {
    void subscribe(Observer<? super T> observer);
}
