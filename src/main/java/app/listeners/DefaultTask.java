/*
 * Subclass of CategoryLoadListener that adds no members and keeps every inherited behavior.
 */
package app.listeners;

import app.api.CategoryLoadListener;

public final class DefaultTask extends CategoryLoadListener {
}
