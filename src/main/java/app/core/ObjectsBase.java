package app.core;

/**
 * Has no members; Objects2 extends it.
 */
class ObjectsBase {
    ObjectsBase() {
    }
}
