package tasks;

import com.google.android.gms.tasks.Task;

/** Told when a task has finished, with the task (successful or not). */
public interface TaskResultListener {
    void onTaskComplete(Task task);
}
