/*
 * Stand-in of the meeting SDK's whiteboard page list contract, for building and running without
 * the SDK: what the tablet popup and the phone dialog that list pages have in common.
 */
package com.belrozo.annotate.popup.pages;

public interface IBasePages {
}
