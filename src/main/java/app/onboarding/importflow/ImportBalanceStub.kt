/*
 * Declares an empty class with no members or behaviour.
 */
package app.onboarding.importflow

class ImportBalanceStub
