/*
 * Declares a package-private class TreeSupport that has no fields or methods.
 */
package melsazo.settings;

class TreeSupport {

    
}
