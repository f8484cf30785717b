package app.client.main.ui.common

/**
 * What a dialog hands its action callbacks when one of its buttons is used; the callbacks in
 * unnamed/ take it and ignore it.
 */
class DialogEvent
