/*
 * Marks a use case that runs in the background and reports through its callbacks.
 */
package com.cyletec.framework.interactors;

public interface Interactor {
}
