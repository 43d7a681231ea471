// Stand-in for androidx.datastore:datastore-rxjava2's RxDataStore (artifact not served): data() and updateDataAsync() over DataStore.
package androidx.datastore.rxjava2;

import androidx.datastore.core.DataStore;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.rx2.RxAwaitKt;
import kotlinx.coroutines.rx2.RxConvertKt;
import kotlinx.coroutines.rx2.RxSingleKt;

/**
 * Java stand-in for androidx.datastore:datastore-rxjava2's RxDataStore (that artifact is not served
 * by the registry here). Same two methods the app uses: data() and updateDataAsync().
 */
public final class RxDataStore<T> {
    private final DataStore<T> delegate;
    private final CoroutineScope scope;

    public RxDataStore(DataStore<T> delegate, CoroutineScope scope) { this.delegate = delegate; this.scope = scope; }

    public Flowable<T> data() {
        return RxConvertKt.asFlowable(delegate.getData(), EmptyCoroutineContext.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    public Single<T> updateDataAsync(Function<T, Single<T>> transform) {
        // suspend functions called from Java in continuation-passing style: each call hands on the continuation it got.
        return RxSingleKt.rxSingle(kotlinx.coroutines.Dispatchers.getIO(), (coroutineScope, cont) ->
                delegate.updateData((t, c2) -> {
                    Single<T> next;
                    try { next = transform.apply((T) t); } catch (Exception e) { throw new RuntimeException(e); }
                    return RxAwaitKt.await(next, (kotlin.coroutines.Continuation<? super T>) c2);
                }, (kotlin.coroutines.Continuation<? super T>) cont));
    }

    public void dispose() { CoroutineScopeKt.cancel(scope, null); }
}
