/*
 * Stand-in of the meeting SDK's collaborator list response event, for building and running
 * without the SDK. Only the engine posts it.
 */
package com.belrozo.annotate.event;

import com.belrozo.annotate.protos.AnnotationProtos;

import java.util.List;

public class AsyncRespondDASUserListEvent {

    public int rspCode;
    public List<AnnotationProtos.AnnoUserInfo> userInfoList;
    public String accountName;
}
