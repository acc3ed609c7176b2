/*
 * Mutable holder for one ActivityCallback, which MainActvity fills with its GameClickCallback.
 */
package app.game.listeners;

import app.view.ids.callbacks.ActivityCallback;

public class MainActivityRef {
    public ActivityCallback callback;
}
