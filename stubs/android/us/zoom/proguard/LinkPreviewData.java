/*
 * Stand-in of the meeting SDK's link preview, for building and running without the SDK: the link
 * and the title and description read from its page.
 */
package us.zoom.proguard;

public class LinkPreviewData {

    private final String path;
    private final String title;
    private final String description;

    public LinkPreviewData(String path, String title, String description) {
        this.path = path;
        this.title = title;
        this.description = description;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
