/*
 * A shared no-argument lambda whose invocation has no effect.
 */
package app.activityresult

val EmptyCallback = { }
