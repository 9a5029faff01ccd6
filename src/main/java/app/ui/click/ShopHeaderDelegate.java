/*
 * Marker interface extending ShopHeaderCallbacks without adding members.
 */
package app.ui.click;

import callbacks.ShopHeaderCallbacks;

public interface ShopHeaderDelegate extends ShopHeaderCallbacks {
}
