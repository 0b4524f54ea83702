package app;

/** The companion of NotificationServiceExtension; nothing is called on it. */
public final class NotificationServiceCompanion {
}
