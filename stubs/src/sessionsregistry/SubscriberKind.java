/* Stand-in for Firebase Sessions' SessionSubscriber.Name: compile-only. */
package sessionsregistry;

public enum SubscriberKind {
    CRASHLYTICS
}
