/*
 * Keeps one SubscribedClasses reference in a final field set by the constructor; nothing else
 * happens here.
 */
package app.topics;

import com.alrevia.kipslms.bottomBar.menu.liveLecture.SubscribedClasses;

public final class SubscribedClassesHolder {
    public final SubscribedClasses subscribedClasses;

    public SubscribedClassesHolder(SubscribedClasses subscribedClasses) {
        this.subscribedClasses = subscribedClasses;
    }
}
