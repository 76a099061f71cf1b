package kotlinx.coroutines;

/** A job that its owner completes or cancels ({@link CompletableJob}), under the app's name. */
public class i0_2 implements h0_2 {
    public final CompletableJob job;

    public i0_2(Job parent) {
        this.job = JobKt.Job(parent);
    }

    @Override
    public Job getJob() {
        return job;
    }
}
