/*
 * Declares an empty abstract class for subclasses to extend.
 */
package c1.p

abstract class i
