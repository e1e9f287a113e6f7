/*
 * Stand-in of the meeting SDK's annotation UI controller, for building and running without the
 * SDK. It answers as an engine with no document open: there is no current user and no page, the
 * document is not saved to the cloud, no share scope is offered, and tool, color, zoom, history
 * and collaborator commands find no document to act on.
 */
package com.belrozo.annotate;

import com.belrozo.annotate.protos.AnnotationProtos;

import java.util.ArrayList;
import java.util.List;

public class AnnoUIControllerMgr {

    public void setAnnoTool(int annoToolType) {
    }

    public void setColor(int color) {
    }

    public void setPenWidth(int width) {
    }

    public void setShapeColor(int color) {
    }

    public void setShapeTransparency(int fillMode) {
    }

    public void undo() {
    }

    public void redo() {
    }

    public void zoomIn() {
    }

    public void zoomOut() {
    }

    public void resetScale() {
    }

    public List<AnnotationProtos.AnnoWbPageInfo> getPageInfoList() {
        return new ArrayList<>();
    }

    public AnnotationProtos.UserInfoAndPrivilege getCDCUser() {
        return null;
    }

    public boolean getCloudSavingSetting() {
        return false;
    }

    public boolean getShareScopeOptions(int scope) {
        return false;
    }

    public void asyncRequestChangingDASUserRole(List<AnnotationProtos.CloudWBUser> users) {
    }

    public void asyncRequestDASUserRemove(List<AnnotationProtos.CloudWBUser> users) {
    }
}
