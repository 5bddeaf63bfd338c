/*
 * Declares an empty public final class with no fields or methods.
 */
package app.report;

public final class b$$ExternalSyntheticBackport0 {}
