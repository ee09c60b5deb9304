/*
 * Decides, as an RxJava retryWhen handler, whether a failed stream is subscribed again. Each
 * incoming error is paired with its attempt number. Connection and timeout errors are answered
 * with a timer whose tick triggers the retry. Any other error, or an error past the limit, is
 * emitted again as an error and ends the stream.
 */
package app.network2;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
    /**
     * 最大重试次数
     */
    private int maxRetries = 3;
    /**
     * 重试等待时间
     */
    private long initialDelay = 3000;
    /**
     * 重试递增之间
     */
    private long delayIncrement = 3000;


    public RetryWithDelay() {
    }

    /**
     * Keeps the default delayIncrement of 3000 ms.
     */
    public RetryWithDelay(int maxRetries, long initialDelay) {
        this.maxRetries = maxRetries;
        this.initialDelay = initialDelay;
    }

    public RetryWithDelay(int maxRetries, long initialDelay, long delayIncrement) {
        this.maxRetries = maxRetries;
        this.initialDelay = initialDelay;
        this.delayIncrement = delayIncrement;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> attempts) throws Exception {
        // range(1, maxRetries + 1) numbers the errors 1 to maxRetries + 1; with the defaults the
        // waits are 3000, 6000 and 9000 ms for errors 1 to 3, and the fourth error, numbered 4,
        // fails the check below and is passed on.
        return attempts.zipWith(
                Observable.range(1, maxRetries + 1),
                (Throwable t, Integer i) -> new RetryAttempt(t, i)
        ).flatMap((Function<RetryAttempt, Observable<?>>) attempt -> {
            if (attempt.throwable instanceof ConnectException
                    || attempt.throwable instanceof SocketTimeoutException
                    || attempt.throwable instanceof TimeoutException) {
                //在重试次数内就进行重试
                if (attempt.retryCount < maxRetries + 1) {
                    return Observable.timer(
                            initialDelay + (attempt.retryCount - 1) * delayIncrement,
                            TimeUnit.MILLISECONDS);


                }
            }

            return Observable.error(attempt.throwable);
        });
    }

    static class RetryAttempt {
        private int retryCount;//重试次数
        private Throwable throwable;

        public RetryAttempt(Throwable throwable, int retryCount) {
            this.retryCount = retryCount;
            this.throwable = throwable;
        }
    }
}
