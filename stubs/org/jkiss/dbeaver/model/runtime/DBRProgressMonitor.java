// Stand-in of the host API.
package org.jkiss.dbeaver.model.runtime;

/**
 * This stub never reports a cancel and drops subtask names, where a real monitor tracks both.
 */
public interface DBRProgressMonitor {
    default void subTask(String name) {
    }

    default boolean isCanceled() {
        return false;
    }
}
