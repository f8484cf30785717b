/*
 * Two possible outcomes, OK or ERROR, with an empty companion object.
 */
package app.navigation

enum class Outcome {
    OK,
    ERROR;

    companion object {
    }
}
