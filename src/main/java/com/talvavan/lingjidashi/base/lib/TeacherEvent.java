package com.talvavan.lingjidashi.base.lib;

/**
 * Handler the app registers in event.AppConfig; it is stored and handed back as given.
 */
public interface TeacherEvent {
}
