/*
 * Holds child room components keyed by their tag and passes visibility, activity-result and
 * back-press events down to them. The map keeps the order in which children were added, and that
 * order is the order of delivery. Every child gets the visibility flag. Activity results and back
 * presses stop at the first child that reports it handled the event, so children added earlier
 * take priority.
 */
package com.lanvovo.dashi.live.room.ui.component.base;

import android.content.Intent;

import androidx.annotation.CallSuper;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BaseRoomComponent2 implements RoomComponent {

    /**
     * Insertion order is kept, so the first child added is the first to see each event.
     */
    private Map<String, RoomComponent> components = new LinkedHashMap<>();

    @Override
    public RoomComponent findComponent(String tag) {
        return components.get(tag);
    }

    @Override
    public void removeComponent(RoomComponent component) {
        if (component == null) {
            return;
        }
        // Removal goes by tag, so whatever entry holds that tag is dropped, even if it is a
        // different instance.
        components.remove(component.getTag());
    }

    @CallSuper
    @Override
    public void dispatchVisibility(boolean visibility) {
        for (Map.Entry<String, RoomComponent> entry : components.entrySet()) {
            entry.getValue().dispatchVisibility(visibility);
        }
    }

    @Override
    public void addComponent(RoomComponent component) {
        if (component == null) {
            return;
        }
        // A repeated tag throws instead of replacing, so a child can never be silently
        // overwritten.
        if (components.containsKey(component.getTag())) {
            throw new IllegalArgumentException("Component的Tag重复，请检查Component的Tag是否唯一");
        }
        components.put(component.getTag(), component);
    }

    @CallSuper
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        for (Map.Entry<String, RoomComponent> entry : components.entrySet()) {
            // A true result returns at once, and later children never see this result.
            if (entry.getValue().onActivityResult(requestCode, resultCode, data)) {
                return true;
            }
        }
        return false;
    }

    @CallSuper
    @Override
    public boolean onBackPressed() {
        for (Map.Entry<String, RoomComponent> entry : components.entrySet()) {
            if (entry.getValue().onBackPressed()) {
                return true;
            }
        }
        return false;
    }

}
