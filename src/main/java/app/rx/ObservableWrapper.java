/*
 * Wraps an upstream Observable so each subscription stops once the view's lifecycle reports
 * ON_DESTROY; until then, upstream events pass to the observer as they are.
 */
package app.rx;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.dispose.AutoDisposeObservable;
import app.lifecycle.BoundObservable;
import app.lifecycle.LifecycleView;

/**
 * A call bound to a view's lifecycle: the subscription is disposed when the view is destroyed,
 * so no result reaches a closed screen.
 */
public final class ObservableWrapper<T> extends Observable<T>
        implements BoundObservable<T>, AutoDisposeObservable<T> {

    public final LifecycleView view;
    public final Observable<T> upstream;

    public ObservableWrapper(LifecycleView view, Observable<T> upstream) {
        this.view = view;
        this.upstream = upstream;
    }

    /**
     * Raw-typed factory, so the caller receives an unchecked wrapper of any element type.
     */
    public static ObservableWrapper bindToLifecycle(LifecycleView view, Observable observable) {
        return new ObservableWrapper(view, observable);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // takeUntil subscribes to the stop signal, and only then is the lifecycle observer
        // registered, on the main thread; its ON_DESTROY emission disposes the upstream and
        // completes the observer.
        upstream.takeUntil(Observable.create(emitter -> view.getLifecycle().addObserver(
                (LifecycleEventObserver) (owner, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        emitter.onNext(true);
                    }
                })).subscribeOn(AndroidSchedulers.mainThread()))
                .subscribe(observer);
    }
}
