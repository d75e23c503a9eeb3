/*
 * Marks banking protection as a FeatureStatusSource and adds no members of its own.
 */
package app.core;

public interface BankingProtection extends FeatureStatusSource {}
