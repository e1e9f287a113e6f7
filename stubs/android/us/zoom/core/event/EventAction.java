/*
 * Stand-in of the meeting SDK's deferred UI action, for building and running without the SDK. A
 * named piece of work that an activity's event task manager runs on its UI element.
 */
package us.zoom.core.event;

public abstract class EventAction {

    private final String mName;

    public EventAction() {
        this(null);
    }

    public EventAction(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public abstract void run(IUIElement ui);
}
