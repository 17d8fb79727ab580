// Stand-in of the host API.
package org.jkiss.dbeaver.model.exec;

public class DBCStatistics {
    private String queryText;
    private long executeTime;
    private long rowsFetched;

    public void setQueryText(String queryText) {
        this.queryText = queryText;
    }

    public void setExecuteTime(long executeTime) {
        this.executeTime = executeTime;
    }

    public void setRowsFetched(long rowsFetched) {
        this.rowsFetched = rowsFetched;
    }

    @Override
    public String toString() {
        return queryText + ": " + rowsFetched + " rows, " + executeTime + " ms";
    }
}
