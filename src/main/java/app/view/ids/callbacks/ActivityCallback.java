/*
 * Marker interface with no methods; MainActvity.GameClickCallback implements it and
 * MainActivityRef holds one.
 */
package app.view.ids.callbacks;

public interface ActivityCallback {
}
