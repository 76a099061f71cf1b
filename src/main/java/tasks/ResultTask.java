package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.function.Function;

/**
 * A Play task whose result is handed on in the app's own form: a listener is told, once the task
 * has finished, with a finished task holding the converted result (or the task's failure).
 */
public final class ResultTask<R, T> {
    public final Task<R> task;
    private final Function<R, T> convert;

    public ResultTask(Task<R> task, Function<R, T> convert) {
        this.task = task;
        this.convert = convert;
    }

    public ResultTask<R, T> addOnSuccessListener(TaskResultListener listener) {
        task.addOnCompleteListener(done -> listener.onTaskComplete(done.isSuccessful()
                ? Tasks.forResult(convert.apply(done.getResult()))
                : Tasks.forException(done.getException())));
        return this;
    }
}
