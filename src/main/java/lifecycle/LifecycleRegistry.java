/*
 * Contract for registering and unregistering listeners that receive lifecycle callbacks.
 */
package lifecycle;

import com.bumptech.glide.manager.LifecycleListener;

public interface LifecycleRegistry {

	public void addListener(LifecycleListener listener);

	public void removeListener(LifecycleListener listener);
}
