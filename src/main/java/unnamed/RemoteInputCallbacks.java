/*
 * One interface that joins both input callback sets.
 */
package unnamed;

public interface RemoteInputCallbacks
	extends BaseInputCallbacks, ExtraInputCallbacks {}
