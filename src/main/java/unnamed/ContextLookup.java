/*
 * get returns the element under the key, or null when the context holds none, and wraps a Job in a
 * LaunchedJob.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/** A coroutine context as the bodies read it: get(key) is the element under the key, a job as a JobHandle. */
public final class ContextLookup {
    public final CoroutineContext context;

    public ContextLookup(CoroutineContext context) {
        this.context = context;
    }

    public Object get(CoroutineContext.Key key) {
        Object element = context.get(key);
        // Each call builds a fresh wrapper, so two lookups of the same Job give different objects.
        return element instanceof Job ? new LaunchedJob((Job) element) : element;
    }
}
