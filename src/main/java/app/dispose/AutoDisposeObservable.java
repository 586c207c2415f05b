package app.dispose;

import io.reactivex.Observer;

/** A lifecycle-bound call; see app.rx.ObservableWrapper. */
public interface AutoDisposeObservable<T> {
    void subscribe(Observer<? super T> observer);
}
