package completion;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/** Told when a Play services task completes. */
public interface CompletionListener extends OnCompleteListener<Object> {
    void onTaskComplete(Task task);

    @Override
    default void onComplete(Task<Object> task) {
        onTaskComplete(task);
    }
}
