/*
 * Implements x8.a_2 while declaring no members of its own.
 */
package app.callbacks;

public final class NoOpSubscriber implements x8.a_2 {
}
