/*
 * The two app lifecycle transitions: going to and returning from background.
 */
package app.navigation.lifecycle

enum class LifecycleEvent {
    GO_TO_BACKGROUND,
    COME_FROM_BACKGROUND
}
