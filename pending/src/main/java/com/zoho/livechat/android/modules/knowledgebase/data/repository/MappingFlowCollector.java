/*
 * Adapts an upstream flow so that each value passes through one of six repository-bound collectors
 * before it reaches the downstream collector. The integer given to the constructor picks the
 * collector once, at each call to collect, and the same repository instance is handed to whichever
 * collector is built. Nothing is collected until collect is called, and every call starts a fresh
 * upstream collection with a new wrapping collector.
 */
package com.zoho.livechat.android.modules.knowledgebase.data.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow that collects the upstream flow through the repository's mapping collector selected by {@code mapping}.
 */
public final class MappingFlowCollector implements Flow {
    /**
     * Values 0 to 4 each select their own collector; every other value, including negatives, falls
     * through to the default branch.
     */
    public final int mapping;
    public final Flow upstream;
    /**
     * Passed unchanged into the wrapping collector, so every collector built by this flow shares
     * this one repository.
     */
    public final KnowledgeBaseRepository repository;

    public MappingFlowCollector(Flow upstream, KnowledgeBaseRepository repository, int mapping) {
        this.mapping = mapping;
        this.upstream = upstream;
        this.repository = repository;
    }

    /**
     * Returns COROUTINE_SUSPENDED when the upstream collection suspends, so the caller resumes
     * through the continuation; otherwise returns Unit once the upstream completes.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Any non-suspended upstream result is replaced by this value, so callers never see what
        // upstream.collect returned.
        Object unit = Unit.INSTANCE;
        switch (mapping) {
            case 0:
                {
                    Object result = upstream.collect(new MappingCollector0(collector, repository), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 1:
                {
                    Object result = upstream.collect(new MappingCollector1(collector, repository), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 2:
                {
                    Object result = upstream.collect(new MappingCollector2(collector, repository), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 3:
                {
                    Object result = upstream.collect(new MappingCollector3(collector, repository), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            case 4:
                {
                    Object result = upstream.collect(new MappingCollector4(collector, repository), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
            // Mapping 5 and any out-of-range value such as 9 or -1 both land here.
            default:
                {
                    Object result = upstream.collect(new MappingCollector5(collector, repository), continuation);
                    return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
                }
        }
    }
}
