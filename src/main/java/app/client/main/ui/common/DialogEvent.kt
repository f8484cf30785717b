package app.client.main.ui.common

/**
 * What a dialog hands to its callbacks; the settings and wallet refresh handlers only take it in.
 */
class DialogEvent
