package timers;

import android.os.CountDownTimer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Counts down a visitor's wait for an operator on one chat, each second, telling its listeners. */
public final class WaitingTimer extends CountDownTimer {
    /** Told of each second left, and when the wait is over. */
    public interface Listener {
        void onWaitingTick(String chid, long secondsLeft);

        void onWaitingFinished(String chid);
    }

    public final String chid;
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public WaitingTimer(String chid, long millis) {
        super(millis, 1000);
        this.chid = chid;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        for (Listener listener : listeners) {
            listener.onWaitingTick(chid, millisUntilFinished / 1000);
        }
    }

    @Override
    public void onFinish() {
        for (Listener listener : listeners) {
            listener.onWaitingFinished(chid);
        }
    }
}
