/*
 * Tracks started and destroyed state and broadcasts each change to registered listeners. start,
 * stop and destroy first set their flag, then call every listener in the list that
 * Util.getSnapshot returns for the set, not the live set. addListener replays the current
 * state to a newcomer, so a late registrant is in step at once. Once destroyed is set, nothing
 * here clears it.
 */
package lifecycle;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

public final class LifecycleManager implements LifecycleRegistry {
	public final Set listeners;
	public boolean started;
	public boolean destroyed;

	public LifecycleManager() {
		// Listeners are held weakly, so one no longer referenced elsewhere drops out of the set
		// without a call to removeListener.
		listeners = Collections.newSetFromMap(new WeakHashMap());
	}

	public void destroy() {
		List it;
		LifecycleListener l2;
		destroyed = true;

		it = Util.getSnapshot(listeners);
		for (int i = 0; i < it.size(); i++) {
			l2 = (LifecycleListener) it.get(i);
			l2.onDestroy();
		}
	}

	public void start() {
		List it;
		LifecycleListener l2;
		started = true;

		it = Util.getSnapshot(listeners);
		for (int i = 0; i < it.size(); i++) {
			l2 = (LifecycleListener) it.get(i);
			l2.onStart();
		}
	}

	public void stop() {
		List it;
		LifecycleListener l2;
		started = false;

		it = Util.getSnapshot(listeners);
		for (int i = 0; i < it.size(); i++) {
			l2 = (LifecycleListener) it.get(i);
			l2.onStop();
		}
	}

	@Override
	public void removeListener(LifecycleListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void addListener(LifecycleListener listener) {
		listeners.add(listener);
		// Destroyed outranks started, and a manager that was never started sends onStop.
		if (destroyed) {
			listener.onDestroy();
		} else if (started) {
			listener.onStart();
		} else {
			listener.onStop();
		}
	}
}
