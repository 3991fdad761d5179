// Stand-in for com.apollographql.apollo.rx2.Rx2Apollo (apollo-rx2-support 1.0.2 is not served), written from its
// callers: only from(ApolloCall), over the real ApolloCall enqueue/cancel and RxJava 2.
package com.apollographql.apollo.rx2;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class Rx2Apollo {
  private Rx2Apollo() {
  }

  /**
   * Each subscription runs its own copy of the call: every response is emitted, the stream completes
   * when the call reports COMPLETED and fails on the call's failure. Disposing cancels the call.
   */
  public static <T> Observable<Response<T>> from(final ApolloCall<T> call) {
    if (call == null) {
      throw new NullPointerException("call == null");
    }
    return Observable.create(new ObservableOnSubscribe<Response<T>>() {
      @Override
      public void subscribe(final ObservableEmitter<Response<T>> emitter) {
        final ApolloCall<T> running = call.clone();
        emitter.setCancellable(running::cancel);
        running.enqueue(new ApolloCall.Callback<T>() {
          @Override
          public void onResponse(Response<T> response) {
            if (!emitter.isDisposed()) {
              emitter.onNext(response);
            }
          }

          @Override
          public void onFailure(ApolloException e) {
            if (!emitter.isDisposed()) {
              emitter.tryOnError(e);
            }
          }

          @Override
          public void onStatusEvent(ApolloCall.StatusEvent event) {
            if (event == ApolloCall.StatusEvent.COMPLETED && !emitter.isDisposed()) {
              emitter.onComplete();
            }
          }
        });
      }
    });
  }
}
