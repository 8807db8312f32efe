/*
 * A FutureTask that can be ordered in a sorted queue. Tasks flagged priority come before the
 * others. Within each group, the lower sequence number, taken from the executor's shared counter
 * at construction, comes first. Failures are logged through the owner's error logger before being
 * stored in the future.
 */
package com.gardavio.mypolice;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PriorityTask<V> extends FutureTask<V> implements Comparable {
    public final TaskExecutor owner;

    public final boolean priority;

    public final long sequenceNumber;

    public final String description;

    @Override
    public final void setException(Throwable throwable) {
        owner.app.getServices().getErrorLogger().error(description, throwable);
        super.setException(throwable);
    }

    @Override
    public final int compareTo(Object o) {
        PriorityTask<?> other = (PriorityTask) o;
        // A priority task compares as smaller, so it sorts ahead; between tasks of the same kind,
        // creation order decides.
        if (priority != other.priority) {
            return priority ? -1 : 1;
        }
        if (sequenceNumber < other.sequenceNumber) {
            return -1;
        } else if (sequenceNumber > other.sequenceNumber) {
            return 1;
        } else {
            // Each task takes its own counter value, so matching numbers are logged as a warning
            // before the method returns 0.
            owner.app.getServices().getWarningLogger().error("Two tasks share the same index. index", Long.valueOf(sequenceNumber));
            return 0;
        }
    }

    public PriorityTask(TaskExecutor owner, Runnable runnable, boolean priority, String description) {
        // Runnable tasks complete with a null result.
        super(runnable, null);
        this.owner = owner;
        ArgumentChecks.checkNotNull(description);

        this.sequenceNumber = TaskExecutor.getIndexCounter().getAndIncrement();
        this.description = description;
        this.priority = priority;

        // Reaching Long.MAX_VALUE is logged, because the counter's next value would overflow and
        // break creation order.
        if (sequenceNumber == Long.MAX_VALUE) {
            owner.app.getServices().getErrorLogger().error("Tasks index overflow");
        }
    }

    public PriorityTask(TaskExecutor owner, Callable callable, boolean priority, String description) {
        super(callable);
        this.owner = owner;
        ArgumentChecks.checkNotNull("Task exception on worker thread");
        this.sequenceNumber = TaskExecutor.getIndexCounter().getAndIncrement();
        // callable tasks always use this fixed description
        this.description = "Task exception on worker thread";
        this.priority = priority;

        if (sequenceNumber == Long.MAX_VALUE) {
            owner.app.getServices().getErrorLogger().error("Tasks index overflow");
        }
    }
}
