/*
 * Empty implementation of b_2: construction and a() both do nothing.
 */
package app.listeners;

import u3.b_2;

public final class ImageShareCallback implements b_2 {

    public ImageShareCallback() {}

    @Override
    public final void a() {}
}
