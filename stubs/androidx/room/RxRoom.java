/*
 * Replacement for androidx.room.RxRoom of room-rxjava2, which no reachable registry serves.
 * Only createFlowable, the member that the committed WallpaperDAO_Impl calls: it runs the query
 * when subscribed and again after each change that the InvalidationTracker reports for the given
 * tables, and emits nothing for a null result.
 */
package androidx.room;

import androidx.annotation.NonNull;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.Maybe;

import java.util.Set;
import java.util.concurrent.Callable;

public class RxRoom {

    public static <T> Flowable<T> createFlowable(final RoomDatabase database,
            final String[] tableNames, final Callable<T> callable) {
        Flowable<Object> changes = Flowable.create(emitter -> {
            final FlowableEmitter<Object> serial = emitter.serialize();
            final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    serial.onNext(tables);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            serial.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            serial.onNext(tableNames);
        }, BackpressureStrategy.LATEST);
        return changes.concatMapMaybe(change -> Maybe.fromCallable(callable));
    }
}
