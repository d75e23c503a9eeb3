/*
 * Two scopes: every operator, or only the own operator.
 */
package app.core;

public enum OperatorScope {
    ALL_OPERATORS,
    OWN_OPERATOR_ONLY
}
