/*
 * Abstract subtype of BaseListener that adds no members of its own.
 */
package app.analytics;

public abstract class BaseEventListener extends BaseListener {
}
