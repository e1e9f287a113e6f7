/*
 * Stand-in of the meeting SDK's chat link launch result codes, for building and running without
 * the SDK.
 */
package com.belrozo.videobox.ptapp;

public enum UrlLaunchErrorCode {
    UrlLaunchError_OK,
    UrlLaunchError_InValidProtocol,
    UrlLaunchError_InValidNonce,
    UrlLaunchError_WebRequestFailed,
    UrlLaunchError_UrlParse,
    UrlLaunchError_SessionNotFound,
    UrlLaunchError_MessageNotFound
}
