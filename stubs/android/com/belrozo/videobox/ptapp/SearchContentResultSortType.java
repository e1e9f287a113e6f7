/*
 * Stand-in of the meeting SDK's search result sort orders, for building and running without the
 * SDK.
 */
package com.belrozo.videobox.ptapp;

public enum SearchContentResultSortType {
    MOST_RELEVANT,
    MOST_RECENTLY_ADDED,
    NAME_A_TO_Z
}
