/*
 * Provider that builds an Uploader from seven injected providers. get() pulls the current value
 * from each provider and passes them to createRuntime, which calls the Uploader constructor with
 * the same arguments in the same order.
 */
package com.gardavio.mypolice;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Each get() pulls a value from all seven providers and builds a new Uploader, so this class caches
 * nothing between calls.
 */
public final class TransportRuntimeFactory implements tk<Uploader> {

    public final c72<Context> context;
    public final c72<ik> clock;
    public final c72<em> eventStore;
    public final c72<bm> schedulerConfig;
    public final c72<Executor> executor;
    public final c72<TimeSource> guard;
    public final c72<ln> workScheduler;

    /**
     * The parameter order differs from the field order, with workScheduler before guard. Callers
     * must pass arguments in this order, or two providers of different types end up swapped.
     */
    public TransportRuntimeFactory(
            c72<Context> context,
            c72<ik> clock,
            c72<em> eventStore,
            c72<bm> schedulerConfig,
            c72<Executor> executor,
            c72<ln> workScheduler,
            c72<TimeSource> guard
    ) {
        this.context = context;
        this.clock = clock;
        this.eventStore = eventStore;
        this.schedulerConfig = schedulerConfig;
        this.executor = executor;
        this.workScheduler = workScheduler;
        this.guard = guard;
    }

    public static TransportRuntimeFactory create(
            c72<Context> context,
            c72<ik> clock,
            c72<em> eventStore,
            c72<bm> schedulerConfig,
            c72<Executor> executor,
            c72<ln> workScheduler,
            c72<TimeSource> guard
    ) {
        return new TransportRuntimeFactory(context, clock, eventStore, schedulerConfig, executor, workScheduler, guard);
    }

    /**
     * Builds an Uploader from plain values without going through providers, using the same
     * argument order as the constructor above.
     */
    public static Uploader createRuntime(
            Context context,
            ik clock,
            em eventStore,
            bm schedulerConfig,
            Executor executor,
            ln workScheduler,
            TimeSource guard
    ) {
        return new Uploader(context, clock, eventStore, schedulerConfig, executor, workScheduler, guard);
    }

    @Override
    public Uploader get() {
        return createRuntime(
                context.get(),
                clock.get(),
                eventStore.get(),
                schedulerConfig.get(),
                executor.get(),
                workScheduler.get(),
                guard.get()
        );
    }
}
