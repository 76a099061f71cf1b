package com.rennero.sellquick.stagedChanges.data.repository;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Cart changes staged while a checkout step runs: applied together by the use case, or dropped by reset. */
public final class StagedChangesRepository {
    private final List<Runnable> changes = new ArrayList<>();

    public void stage(Runnable change) {
        changes.add(change);
    }

    public int size() {
        return changes.size();
    }

    /** Drops the staged changes. */
    public Object reset(Continuation<?> continuation) {
        changes.clear();
        return Unit.INSTANCE;
    }

    /** Applies the staged changes in order, then drops them; answers how many ran. */
    public static final class UseCase {
        public final StagedChangesRepository repository;

        public UseCase(StagedChangesRepository repository) {
            this.repository = repository;
        }

        public Object execute(Continuation<?> continuation) {
            List<Runnable> staged = new ArrayList<>(repository.changes);
            repository.changes.clear();
            for (Runnable change : staged) {
                change.run();
            }
            return staged.size();
        }
    }
}
