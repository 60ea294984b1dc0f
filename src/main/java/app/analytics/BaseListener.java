package app.analytics;

/**
 * The root of the event listeners; it has no members.
 */
public abstract class BaseListener {
}
