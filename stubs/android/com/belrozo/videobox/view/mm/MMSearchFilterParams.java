/*
 * Stand-in of the meeting SDK's file search filters, for building and running without the SDK:
 * the filter kinds on (a bit per kind), the file type, and whether the selected session is
 * ignored.
 */
package com.belrozo.videobox.view.mm;

public class MMSearchFilterParams {

    private int filtersType;
    private int fileType;
    private boolean ignoreSelectedSession;

    public int getFiltersType() {
        return filtersType;
    }

    public void setFiltersType(int filtersType) {
        this.filtersType = filtersType;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public boolean getIgnoreSelectedSession() {
        return ignoreSelectedSession;
    }

    public void setIgnoreSelectedSession(boolean ignoreSelectedSession) {
        this.ignoreSelectedSession = ignoreSelectedSession;
    }

    /** How many filter kinds are on. */
    public int getFiltersCount() {
        return Integer.bitCount(filtersType);
    }

    @Override
    public String toString() {
        return "MMSearchFilterParams{filtersType=" + filtersType + ", fileType=" + fileType
                + ", ignoreSelectedSession=" + ignoreSelectedSession + "}";
    }
}
