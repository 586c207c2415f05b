package app.lifecycle;

import io.reactivex.Observer;

/** A lifecycle-bound call; see app.rx.ObservableWrapper. */
public interface BoundObservable<T> {
    void subscribe(Observer<? super T> observer);
}
